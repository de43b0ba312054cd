/*
 * Passes Facebook interstitial callbacks to the FbInterstitialAdapter and its manager. On load,
 * the adapter is marked prepared, a refresh is scheduled, the fill time is stamped and the manager
 * is told. On error, the fail count rises, the adapter is marked failed and the manager gets the
 * error code and position. Display and click are reported through the base AdManager static
 * methods, dismissal closes the adapter's position, and impression logging is ignored.
 */
package com.c.a.ads;

import com.sdk.core.util.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class FacebookInterstitialListener implements InterstitialAdListener {

    final FbInterstitialAdapter adapter;

    FacebookInterstitialListener(FbInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Logger.info("FbInterstitialAdapter", "onAdLoaded ");
        adapter.adPrepared();
        adapter.scheduleRefresh();
        adapter.fillTime = System.currentTimeMillis();
        // The manager is told last, after adPrepared, scheduleRefresh and the fill time have run.
        adapter.manager.onAdLoaded(adapter.source, adapter.unitId);
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        Logger.info("FbInterstitialAdapter", " onError " + error.getErrorMessage());
        // Each failure raises the fail count by one, so repeated errors keep growing it.
        adapter.loadFailCount++;
        adapter.markLoadFailed();
        // position is the adapter's index in the pool, assigned from ads.size() when
        // InterstitialAdPool built it.
        adapter.manager.onAdError(adapter.source, adapter.unitId, error.getErrorCode(), adapter.position);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        com.app.sdk.ads.base.AdManager.reportAdShow(adapter.source, adapter.unitId);
        Analytics.getInstance().trackEvent(EventNames.getFbAdShowEventName(), adapter.params);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        adapter.manager.onAdClosed(adapter.position);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        com.app.sdk.ads.base.AdManager.reportAdClick(adapter.source, adapter.unitId);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }
}
