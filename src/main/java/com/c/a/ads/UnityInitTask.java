/*
 * Initializes Unity Ads with the current activity, the configured Unity app id and testMode, with
 * no listener; AdConfigManager.init must have run first.
 */
package com.c.a.ads;

import com.sdk.core.util.Logger;
import com.unity3d.ads.UnityAds;

final class UnityInitTask implements Runnable {

    @Override
    public final void run() {
        Logger.info("Analy","UnityAds  inited");
        UnityAds.initialize(ActivityUtils.getActivity(), AdConfigManager.getUnityAppId(), null, AdConfigManager.testMode);
    }

}
