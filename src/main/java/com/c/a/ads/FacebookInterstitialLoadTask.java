package com.c.a.ads;

import com.sdk.core.ads.base.InterstitialManager;

/**
 * Starts one interstitial request and reports it; it touches the adapter, so it must run where the
 * ad object may be used.
 */
final class FacebookInterstitialLoadTask implements Runnable {

    final FbInterstitialAdapter adapter;

    FacebookInterstitialLoadTask(FbInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.updateWaitTime();
        // The load start time is stamped before loadAd so it is set even if the callback arrives
        // quickly.
        adapter.loadTime = System.currentTimeMillis();
        adapter.interstitialAd.loadAd();
        InterstitialManager.reportAdRequest(adapter.source, adapter.unitId);
    }

}
