/*
 * Handles the result of one AdMob rewarded load for its proxy. Success clears the failure state
 * and completes any pending listener. Failure counts the error and chooses a retry path by error
 * type.
 */
package com.c.a.ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.app.sdk.ads.network.NetworkManager;
import com.sdk.core.ads.type.AdErrorType;
import com.sdk.core.util.Logger;

final class RewardedLoadListener extends RewardedAdLoadCallback {
    final AdMobRewardedProxy proxy;

    RewardedLoadListener(AdMobRewardedProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onRewardedAdLoaded() {
        super.onRewardedAdLoaded();
        Logger.debug("RewardedVideoAdProxy", "onRewardedAdLoaded");
        // Completes a listener that is waiting for a rewarded fill.
        AdManager.notifyPendingShow();
        Analytics.getInstance().trackEvent(EventNames.getAdFillEventName(), proxy.loadParams);

        // Clearing both fields lets the next onLoad send a request.
        proxy.loadErrorTimes = 0;
        proxy.isAdLoading = false;
    }

    @Override
    public final void onRewardedAdFailedToLoad(int errorCode) {
        super.onRewardedAdFailedToLoad(errorCode);
        Logger.debug("RewardedVideoAdProxy", "onRewardedAdFailedToLoad " + errorCode);
        proxy.isAdLoading = false;
        proxy.loadErrorTimes++;

        // ad_cause is overwritten on each failure, so only the latest code is reported.
        proxy.errorParams.put("ad_cause", String.valueOf(errorCode));
        Analytics.getInstance().trackEvent(EventNames.getAdFillEventName(), proxy.errorParams);

        AdErrorType errorType = AdErrorType.fromCode(AdPlatform.ADMOB, errorCode);
        // A network error retries through NetworkManager, and other errors retry after 60000 ms.
        // On no fill nothing is scheduled, so canShow's 60 s check restarts loading. After a third
        // failure, a retry's onLoad returns at once until canShow resets the count.
        if (AdErrorType.NETWORK_ERROR == errorType) {
            NetworkManager.getInstance().postWithDelay(new RetryLoadTask(this));
        } else if (AdErrorType.OTHER_ERROR == errorType) {
            proxy.retryLoadDelayed(60000);
        } else if(AdErrorType.NO_FILL == errorType) {
            Logger.debug("RewardedVideoAdProxy", " no fill dothing ");
        }
    }
}
