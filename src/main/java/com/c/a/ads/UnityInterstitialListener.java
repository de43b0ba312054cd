/*
 * Routes Unity callbacks for one interstitial placement to its adapter's manager. Ready reports a
 * load, start reports a show and sends analytics, and finish, in any state, closes the adapter's
 * position. Errors are ignored.
 */
package com.c.a.ads;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

final class UnityInterstitialListener implements IUnityAdsListener {

    final UnityInterstitialAdapter adapter;

    UnityInterstitialListener(UnityInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onUnityAdsReady(String placementId) {
        // Every registered Unity listener receives all placements' callbacks, so each checks the
        // id, ignoring case.
        if (placementId.equalsIgnoreCase(adapter.placementId)) {
            adapter.manager.onAdLoaded(adapter.source, adapter.placementId);
        }
    }

    @Override
    public final void onUnityAdsStart(String placementId) {
        if (placementId.equalsIgnoreCase(adapter.placementId)) {
            com.app.sdk.ads.base.AdManager.reportAdShow(adapter.source, adapter.placementId);
            Analytics.getInstance().trackEvent(EventNames.getUnAdShowEventName(), adapter.params);
        }
    }

    @Override
    public final void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if (placementId.equalsIgnoreCase(adapter.placementId)) {
            adapter.manager.onAdClosed(adapter.position);
        }
    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

    }
}
