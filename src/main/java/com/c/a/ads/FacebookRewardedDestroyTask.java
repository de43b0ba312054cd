/*
 * Fallback that destroys the adapter's rewarded ad if it is still held when the task runs; onShow
 * posts it 100 s after showing, and the close callback removes it.
 */
package com.c.a.ads;

import com.sdk.core.util.Logger;

final class FacebookRewardedDestroyTask implements Runnable {
    final FacebookRewardedAdapter proxy;

    FacebookRewardedDestroyTask(FacebookRewardedAdapter proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void run() {
        // By this point the close callback may already have released and nulled the ad.
        if (proxy.rewardedVideoAd != null) {
            Logger.info("FbRewardedVideoAdProxy", " 强制销毁 facebook 激励视频 ");
            proxy.rewardedVideoAd.destroy();
            proxy.rewardedVideoAd = null;
        }
    }
}
