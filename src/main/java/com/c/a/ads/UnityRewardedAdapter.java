/*
 * Adapts one Unity rewarded placement to AdStateListener. The constructor builds the analytics
 * maps and registers UnityRewardedListener, so callbacks arrive from construction on. canShow
 * requires an initialized SDK and a ready placement, and onShow checks readiness again before
 * playing.
 */
package com.c.a.ads;

import com.app.sdk.ads.listener.AdStateListener;
import com.sdk.core.util.Logger;
import com.unity3d.ads.UnityAds;

import java.util.Date;
import java.util.HashMap;

/**
 * Unity rewarded source; Unity loads ads on its own, so onLoad does nothing, and onClose only
 * stops this adapter's callbacks.
 */
public final class UnityRewardedAdapter implements AdStateListener {

    String adId = null;

    HashMap<String, Object> loadParams = new HashMap<>();
    HashMap<String, Object> errorParams = new HashMap<>();
    HashMap<String, Object> rewardParams = new HashMap<>();
    private HashMap<String, Object> showParams = new HashMap<>();
    private final UnityRewardedListener listener = new UnityRewardedListener(this);

    UnityRewardedAdapter(String adId) {
        this.adId = adId;
        Logger.info("UnityAdMgr", "unity ad id "+adId);
        loadParams.put("ad_source", "unity");
        loadParams.put("ad_id", this.adId);
        // showParams is copied before "entry", so show events omit it; error and reward maps carry
        // entry "2".
        showParams.putAll(loadParams);
        loadParams.put("entry", "2");
        errorParams.putAll(loadParams);
        rewardParams.putAll(loadParams);
        UnityAds.addListener(listener);
    }

    @Override
    public final void onLoad() {

    }

    @Override
    public final boolean canShow() {
        // This stays false until UnityInitTask has initialized the SDK.
        if (!UnityAds.isInitialized()) {
            Logger.info("UnityAdMgr", "initialize failed");
            return false;
        }
        return UnityAds.isReady(adId);
    }

    @Override
    public final void onShow() {
        // If the placement is no longer ready, nothing is shown and no events are sent.
        if (UnityAds.isReady(adId)) {
            AdManager.skipFirstResume = true;
            AdManager.lastNextLevelTime = new Date();
            UnityAds.show(ActivityUtils.getActivity(), adId);
            loadParams.put("ad_id",adId);
            Analytics.getInstance().trackEvent(EventNames.getAdShowEventName(), loadParams);
            Analytics.getInstance().trackEvent(EventNames.getVideoShowEventName(), showParams);
            Analytics.getInstance().trackEvent(EventNames.getUnAdShowEventName(), loadParams);
        }
    }

    @Override
    public final void onClose() {
        UnityAds.removeListener(listener);
    }

}
