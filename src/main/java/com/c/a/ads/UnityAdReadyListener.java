/*
 * Watches Unity ready callbacks and records placements missing from AdConfigManager.unityAdIds
 * into abnormalUnityIds for reportAbnormal; the other callbacks are ignored.
 */
package com.c.a.ads;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

final class UnityAdReadyListener implements IUnityAdsListener {

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

    }

    @Override
    public final void onUnityAdsReady(String placementId) {
        // List.contains compares exactly, so case differences count as unknown; the same id is
        // added again on every ready callback.
        if (!AdConfigManager.unityAdIds.contains(placementId)) {
            AdConfigManager.abnormalUnityIds.add(placementId);
        }
    }

    @Override
    public final void onUnityAdsStart(String placementId) {

    }

    @Override
    public final void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

    }
}
