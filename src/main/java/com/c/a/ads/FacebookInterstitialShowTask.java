/*
 * Runnable that shows the adapter's Facebook interstitial on whatever thread the task is posted
 * to.
 */
package com.c.a.ads;

final class FacebookInterstitialShowTask implements Runnable {

    final FbInterstitialAdapter adapter;

    FacebookInterstitialShowTask(FbInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.interstitialAd.show();
    }
}
