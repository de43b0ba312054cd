/*
 * Turns Unity callbacks for one rewarded placement into AdManager reward-video events. Click,
 * ready, start and finish are filtered by the adapter's id. Ready notifies AdManager and logs a
 * fill; a COMPLETED finish grants the reward, logs it and closes; any other finish only closes.
 * Errors are not filtered.
 */
package com.c.a.ads;

import com.sdk.core.util.Logger;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashMap;

final class UnityRewardedListener implements IUnityAdsExtendedListener {

    final UnityRewardedAdapter adapter;

    UnityRewardedListener(UnityRewardedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onUnityAdsClick(String placementId) {
        // Click and ready compare ids ignoring case, while start and finish compare them exactly.
        if (placementId.equalsIgnoreCase(adapter.adId)) {
            // A copy is made so that putting ad_id does not change loadParams.
            HashMap<String, Object> clickParams = new HashMap<>(adapter.loadParams);
            clickParams.put("ad_id", placementId);
            Analytics.getInstance().trackEvent(EventNames.getAdClickEventName(), clickParams);
        }
    }

    @Override
    public final void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

    }

    @Override
    public final void onUnityAdsReady(String placementId) {
        Logger.info("UnityAdMgr", " onUnityAdsReady  " + placementId);

        if (placementId.equalsIgnoreCase(adapter.adId)) {
            AdManager.notifyPendingShow();
            Analytics.getInstance().trackEvent(EventNames.getAdFillEventName(),
                    adapter.loadParams);
        }
    }

    @Override
    public final void onUnityAdsStart(String placementId) {
        if (placementId.equals(adapter.adId)) {
            Logger.info("UnityAdMgr", "onUnityAdsStart " + placementId);
        }
    }

    @Override
    public final void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        Logger.info("UnityAdMgr", "onUnityAdsFinish " + placementId);
        // Only a COMPLETED finish grants the reward; skipped or errored finishes only send close.
        if (finishState == UnityAds.FinishState.COMPLETED) {
            if (placementId.equals(adapter.adId)) {
                Logger.info("UnityAdMgr", "onUnityAdsFinish () rewardedVidowReward");
                AdManager.onRewardVideoReward();
                // entry is overwritten with the reward amount, and the value persists in the
                // reused map.
                adapter.rewardParams.put("entry", AdManager.rewardAmount + "");
                Analytics.getInstance().trackEvent(EventNames.getVideoRewardEventName(), adapter.rewardParams);
                AdManager.onRewardVideoClose();
            }
        } else if (placementId.equals(adapter.adId)) {
            AdManager.onRewardVideoClose();
        }
    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        // Every rewarded adapter's listener logs each Unity error, whatever the placement;
        // String.valueOf writes "null" for a null error.
        adapter.errorParams.put("ad_cause", String.valueOf(unityAdsError));
        Analytics.getInstance().trackEvent(EventNames.getAdFillEventName(), adapter.errorParams);
    }
}
