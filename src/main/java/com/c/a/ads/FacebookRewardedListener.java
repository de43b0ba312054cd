/*
 * Receives Facebook rewarded-video callbacks for one adapter and updates that adapter's shared
 * fields. Completion grants the reward through AdManager and logs the amount. Close releases the
 * ad, schedules a reload in 2 s, notifies AdManager and cancels the forced destroy. On error, a
 * network failure retries through NetworkManager, another error reloads after 60 s, and no fill
 * schedules nothing, leaving the next load to canShow. A successful load clears loading and the
 * failure count.
 */
package com.c.a.ads;

import com.app.sdk.ads.network.NetworkManager;
import com.sdk.core.ads.type.AdErrorType;
import com.sdk.core.util.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

final class FacebookRewardedListener implements RewardedVideoAdListener {

    final FacebookRewardedAdapter proxy;

    FacebookRewardedListener(FacebookRewardedAdapter proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onRewardedVideoCompleted() {
        Logger.debug("FbRewardedVideoAdProxy", "onRewardedVideoCompleted: ");
        // rewarding is true only while AdManager.onRewardVideoReward runs.
        proxy.rewarding = true;
        AdManager.onRewardVideoReward();
        proxy.rewarding = false;
        // entry is overwritten with the reward amount, and the map is reused, so the value stays
        // until the next reward.
        proxy.rewardParams.put("entry", AdManager.rewardAmount + "");
        Analytics.getInstance().trackEvent(EventNames.getVideoRewardEventName(),proxy.rewardParams);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Logger.debug("FbRewardedVideoAdProxy", "onLoggingImpression: ");
    }

    @Override
    public final void onRewardedVideoClosed() {
        if (proxy.rewardedVideoAd != null) {
            proxy.rewardedVideoAd.destroy();
            proxy.rewardedVideoAd = null;
        }
        Logger.debug("FbRewardedVideoAdProxy", "onRewardedVideoClosed: ");
        proxy.scheduleLoad(2000);
        AdManager.onRewardVideoClose();
        // The pending forced destroy is cancelled because the ad has already been released above.
        proxy.handler.removeCallbacks(proxy.destroyTask);
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // This feeds the cap of 3 in loadAd. For example, three errors with no success block
        // further loads until canShow or a successful load resets the count.
        proxy.loadFailCount++;
        proxy.loading = false;
        Logger.debug("FbRewardedVideoAdProxy", "onError: " + error.getErrorMessage() + " erorCode : " + error.getErrorCode());
        proxy.errorParams.put("ad_cause", error.getErrorCode() + "");
        Analytics.getInstance().trackEvent(EventNames.getAdFillEventName(), proxy.errorParams);
        AdErrorType errorType = AdErrorType.fromCode(AdPlatform.FACEBOOK, error.getErrorCode());
        if (AdErrorType.NETWORK_ERROR == errorType) {
            // The retry goes through onLoad and loadAd, so the failure cap and the loading guard
            // still apply.
            NetworkManager.getInstance().postWithDelay(new FacebookRetryLoadTask(this));
        } else if (AdErrorType.OTHER_ERROR == errorType) {
            proxy.scheduleLoad(60000);
        } else if (AdErrorType.NO_FILL == errorType) {
            // No reload is scheduled; the next attempt comes from canShow after 60 s.
            Logger.info("FbRewardedVideoAdProxy", " no fill dothing ");
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Logger.debug("FbRewardedVideoAdProxy", "onAdLoaded: ");
        AdManager.notifyPendingShow();
        Analytics.getInstance().trackEvent(EventNames.getAdFillEventName(), proxy.loadParams);
        proxy.loading = false;
        // Clearing the count means the next error starts again from one.
        proxy.loadFailCount = 0;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Logger.debug("FbRewardedVideoAdProxy", "onAdClicked: ");
        Analytics.getInstance().trackEvent(EventNames.getAdClickEventName(), proxy.loadParams);
    }
}
