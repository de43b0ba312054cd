/*
 * Sends one AdMob interstitial request for an adapter. load posts it with runOnUiThread, so the
 * request starts on the UI thread.
 */
package com.c.a.ads;

import com.google.android.gms.ads.AdRequest;

final class AdMobLoadTask implements Runnable {
    final AdMobInterstitialAdapter adapter;

    AdMobLoadTask(AdMobInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // loading is set before the request so repeated load calls return early. loadTime restarts
        // the 60 s window after which isReady forces a reload.
        adapter.loading = true;
        adapter.loadTime = System.currentTimeMillis();
        adapter.interstitial.loadAd(new AdRequest
                .Builder()
                .build());

        com.app.sdk.ads.base.AdManager.reportAdRequest(adapter.source, adapter.unitId);
    }
}
