package com.c.a.ads;

import android.app.Activity;
import android.content.Context;

import com.app.sdk.ads.base.AdUnit;
import com.sdk.core.util.Logger;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;

/**
 * Unity interstitial; loading only registers a listener, and the ad is shown through onDisplay.
 */
public final class UnityInterstitialAdapter extends AdUnit {

    private String tag = "UnityInterstitialProxy";

    HashMap<String, Object> params = new HashMap<>();
    private UnityInterstitialListener listener;

    public UnityInterstitialAdapter(Activity activity, com.app.sdk.ads.base.AdManager manager, String placementId, int position) {
        super(activity, manager, placementId, position);
        source = AdPlatform.UNITY;
        Logger.info(tag, "unity interstitial ad id "+placementId);
        // attachListener runs before params is filled, so the listener sees an empty map until the
        // constructor finishes.
        attachListener();
        params.put("ad_source",source.toString());
        params.put("ad_id",placementId);
        params.put("entry","1");
    }

    /**
     * Each call adds one more listener to UnityAds; only the last one is removed at destroy.
     */
    @Override
    protected final void attachListener() {
        listener = new UnityInterstitialListener(this);
        UnityAds.addListener(listener);
    }

    @Override
    public final void load() {
    }

    /**
     * The unit is being destroyed, so Unity stops calling it.
     */
    @Override
    public final void onContextChanged(Context context) {
        UnityAds.removeListener(listener);
        super.onContextChanged(context);
    }

    @Override
    protected final boolean isExpired() {
        // Unity ads are never treated as expired here.
        return false;
    }

    @Override
    public final boolean isReady() {
        Logger.info(tag, " show " + placementId);
        return UnityAds.isReady(placementId);
    }

    @Override
    public final void onDisplay() {
        AdManager.skipFirstResume = true;
        Logger.info(tag, " show " + placementId);
        UnityAds.show(activity, placementId);
    }

}
