/*
 * Calls proxy.onLoad. retryLoadDelayed posts it on a main-looper handler after close and after
 * other errors.
 */
package com.c.a.ads;

final class RewardedLoadTask implements Runnable {
    final AdMobRewardedProxy proxy;

    RewardedLoadTask(AdMobRewardedProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void run() {
        proxy.onLoad();
    }
}
