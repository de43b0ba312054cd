/*
 * Handles playback callbacks for a shown AdMob rewarded ad. It relays the reward and the close to
 * the current activity through AdManager and schedules the next load.
 */
package com.c.a.ads;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.sdk.core.util.Logger;

final class RewardedAdListener extends RewardedAdCallback {
    final AdMobRewardedProxy proxy;

    RewardedAdListener(AdMobRewardedProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        Logger.debug("RewardedVideoAdProxy", "onUserEarnedReward ");
        AdManager.onRewardVideoReward();
        // entry is overwritten with the reward amount in rewardParams only, so loadParams keeps
        // "2".
        proxy.rewardParams.put("entry", "" + AdManager.rewardAmount);
        Analytics.getInstance().trackEvent(EventNames.getVideoRewardEventName(), proxy.rewardParams);
    }

    @Override
    public final void onRewardedAdOpened() {
        super.onRewardedAdOpened();
        Logger.debug("RewardedVideoAdProxy", "onRewardedAdOpened ");

    }

    @Override
    public final void onRewardedAdClosed() {
        super.onRewardedAdClosed();
        Logger.debug("RewardedVideoAdProxy", "onRewardedAdClosed ");
        // A new request is scheduled 2000 ms after close, before the activity is told.
        proxy.retryLoadDelayed(2000);
        AdManager.onRewardVideoClose();
    }
}
