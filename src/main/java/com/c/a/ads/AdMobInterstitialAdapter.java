package com.c.a.ads;

import android.app.Activity;

import com.app.sdk.ads.base.AdUnit;
import com.sdk.core.util.Logger;

import java.util.HashMap;

/**
 * AdMob interstitial unit. The field loading means a request is in flight, while isLoaded means an
 * ad is ready to display.
 */
public final class AdMobInterstitialAdapter extends AdUnit {

	com.google.android.gms.ads.InterstitialAd interstitial;
    boolean isLoaded;
    HashMap<String, Object> params = new HashMap<>();

	AdMobInterstitialAdapter(Activity activity, com.app.sdk.ads.base.AdManager manager, String unitId, int index) {
		super(activity, manager, unitId, index);

		interstitial = new com.google.android.gms.ads.InterstitialAd(activity);
		interstitial.setAdUnitId(placementId);
		attachListener();
		this.source = AdPlatform.ADMOB;
        // The unit id must contain a slash. The part after the first slash becomes the reporting
        // id, and an id without a slash throws.
        this.unitId = placementId.split("/")[1];

        params.put("ad_source", source.toString());
        params.put("ad_id", this.unitId);
        params.put("entry", "1");
    }

    /**
     * Only attaches the listener; the request itself is sent by load through AdMobLoadTask.
     */
    @Override
    protected final void attachListener() {
        interstitial.setAdListener(new AdMobInterstitialListener(this));
    }

    /**
     * Starts a load. It is skipped after three failures in a row, or while a request is pending.
     */
    @Override
    public final void load() {
        if (loadFailCount >= 3 || loading){
            return;
        }

        Logger.debug("AdMobInterstitialAdapter", " load ");
        activity.runOnUiThread(new AdMobLoadTask(this));
    }

	@Override
	public final boolean isReady() {
        Logger.debug("AdMobInterstitialAdapter", "  isReady  " + isLoaded);
        boolean ready = false;
        if (isLoaded) {
            ready = true;
        } else if (!interstitial.isLoaded()) {
            // A unit that is not ready and was last requested more than a minute ago has its
            // failure count reset and is requested again.
            if ((System.currentTimeMillis() - loadTime) > 60000) { // 1 min
                loadFailCount = 0;
                load();
            }
        }
        return ready;
    }

    /**
     * Any unit that is not loaded counts as expired.
     */
    @Override
    protected final boolean isExpired() {
        return !isLoaded;
    }

	/**
	 * Sets the skip flag so returning from the ad does not trigger a resume interstitial.
	 */
	@Override
	public final void onDisplay() {
        Logger.debug("AdMobInterstitialAdapter", " show " + unitId + "; index " + position);
        AdManager.skipFirstResume = true;
	    activity.runOnUiThread(new AdMobShowTask(this));
    }
}
