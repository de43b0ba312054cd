/*
 * Runnable that starts a Facebook interstitial load: it marks the adapter loading, stamps
 * loadTime, calls loadAd and reports the request.
 */
package com.c.a.ads;

final class FacebookInterstitialLoadTask implements Runnable {

    final FbInterstitialAdapter adapter;

    FacebookInterstitialLoadTask(FbInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.markLoading();
        // loadTime is taken just before the request is issued.
        adapter.loadTime = System.currentTimeMillis();
        adapter.interstitialAd.loadAd();
        com.app.sdk.ads.base.AdManager.reportAdRequest(adapter.source, adapter.unitId);
    }

}
