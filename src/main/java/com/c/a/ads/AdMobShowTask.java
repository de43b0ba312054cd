/*
 * Calls show on the adapter's AdMob interstitial; onDisplay posts it with runOnUiThread.
 */
package com.c.a.ads;

final class AdMobShowTask implements Runnable {
    final AdMobInterstitialAdapter adapter;

    AdMobShowTask(AdMobInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.interstitial.show();
    }
}
