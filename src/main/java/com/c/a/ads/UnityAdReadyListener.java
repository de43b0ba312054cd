package com.c.a.ads;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Records every ready placement that is not in the configured Unity id list.
 */
final class UnityAdReadyListener implements IUnityAdsListener {

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    @Override
    public final void onUnityAdsReady(String s) {
        // The same placement can be added more than once if it becomes ready again before the
        // report is sent.
        if (!AdConfigManager.unityAdIds.contains(s)) {
            AdConfigManager.abnormalUnityIds.add(s);
        }
    }

    @Override
    public final void onUnityAdsStart(String s) {

    }

    @Override
    public final void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }
}
