package com.c.a.ads;

import android.app.Activity;
import android.content.Context;

import com.app.sdk.ads.base.AdUnit;
import com.sdk.core.util.Logger;
import com.facebook.ads.InterstitialAd;

import java.util.HashMap;

/**
 * Facebook interstitial unit. Readiness and expiry come straight from the SDK object.
 */
public final class FbInterstitialAdapter extends AdUnit {

    InterstitialAd interstitialAd;
    HashMap<String, Object> params = new HashMap<>();
    FbInterstitialAdapter(Activity activity, InterstitialAdPool manager, String unitId, int index) {
        super(activity, manager, unitId, index);
        interstitialAd = new InterstitialAd(activity, unitId);
        attachListener();

        this.source = AdPlatform.FACEBOOK;
        // The unit id must contain an underscore; the part after the first one becomes the
        // reporting id.
        this.unitId = unitId.split("_")[1];

        params.put("ad_source", source.toString());
        params.put("ad_id", this.unitId);
        params.put("entry", "1");
    }

    @Override
    protected final void attachListener() {
        interstitialAd.setAdListener(new FacebookInterstitialListener( this ));
    }

    /**
     * Starts a load. It is skipped after three failures, while a request is pending, or once the
     * ad is destroyed.
     */
    @Override
    public final void load() {
        if (interstitialAd == null || loadFailCount >= 3 || loading) {
            return;
        }

        Logger.debug("FbInterstitialAdapter", "load ");
        activity.runOnUiThread(new FacebookInterstitialLoadTask(this));
    }

    @Override
    public final boolean isReady() {
        if (interstitialAd == null) {
            return false;
        }
        Logger.debug("FbInterstitialAdapter", " isReady: " + interstitialAd.isAdLoaded());
        return interstitialAd.isAdLoaded();
    }

    @Override
    protected final boolean isExpired() {

        return interstitialAd.isAdInvalidated();
    }

    /**
     * Sets the skip flag so returning from the ad shows no resume interstitial.
     */
    @Override
    public final void onDisplay() {
        Logger.debug("FbInterstitialAdapter", "  show " + unitId + "; index " + position);
        AdManager.skipFirstResume = true;
        activity.runOnUiThread(new FacebookInterstitialShowTask(this));
    }

    /**
     * A request is in flight.
     */
    final void markLoading() {
        loading = true;
    }

    /**
     * The request filled: none in flight, no failures in a row.
     */
    final void adPrepared() {
        loading = false;
        loadFailCount = 0;
    }

    /**
     * Audience Network invalidates a loaded ad after an hour; a new one is requested then.
     */
    final void scheduleRefresh() {
        scheduleLoad(60 * 60 * 1000);
    }

    /**
     * The request failed and is over, so the next scheduled load may start one.
     */
    final void markLoadFailed() {
        loading = false;
    }

    /**
     * The SDK ad is destroyed and nulled before the base class switches context; the unit then
     * neither loads nor counts as ready.
     */
    @Override
    public final void onContextChanged(Context context) {

        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        super.onContextChanged(context);
    }
}
