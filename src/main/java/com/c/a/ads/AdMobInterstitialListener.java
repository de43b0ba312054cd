/*
 * Receives AdMob interstitial callbacks for one AdMobInterstitialAdapter and writes the results
 * into its fields. Load results update loading, isLoaded and loadFailCount, which the adapter's
 * load and isReady read. Open, close and click are passed to the adapter's manager or reported.
 */
package com.c.a.ads;

import com.sdk.core.util.Logger;

final class AdMobInterstitialListener extends com.google.android.gms.ads.AdListener {
    final AdMobInterstitialAdapter adapter;

    AdMobInterstitialListener(AdMobInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

	@Override
    public final void onAdLoaded() {
        Logger.debug("AdMobInterstitialAdapter", "onAdLoaded " + adapter.position);
        // Success resets the fail count, so a unit that failed twice keeps loading. fillTime
        // records when the ad filled.
        adapter.loadFailCount = 0;
        adapter.loading = false;
        adapter.isLoaded = true;
        adapter.fillTime = System.currentTimeMillis();
        // The manager is told only after the fields are updated, so it already sees the unit as
        // ready.
        adapter.manager.onAdLoaded(adapter.source, adapter.unitId);
    }

    @Override
    public final void onAdFailedToLoad(int error) {
        Logger.debug("AdMobInterstitialAdapter", "onAdFailedToLoad " + error);
        // Each failure counts. At 3, load stops issuing requests until isReady resets the count.
        adapter.loadFailCount++;
        adapter.loading = false;
        adapter.manager.onAdError(adapter.source, adapter.unitId, error, adapter.position);
    }

	@Override
    public final void onAdImpression() {

    }

	@Override
    public final void onAdOpened() {
        super.onAdOpened();
        // Cleared on open, so a shown ad makes isReady false and isExpired true.
        adapter.isLoaded = false;

        com.app.sdk.ads.base.AdManager.reportAdShow(adapter.source, adapter.unitId);
        Analytics.getInstance().trackEvent(EventNames.getAmAdShowEventName(), adapter.params);
    }

	@Override
    public final void onAdLeftApplication() {

    }

	@Override
    public final void onAdClosed() {

        // Only the slot position is passed on; no reload is started here.
        adapter.manager.onAdClosed(adapter.position);
    }

	@Override
    public final void onAdClicked() {
        com.app.sdk.ads.base.AdManager.reportAdClick(adapter.source, adapter.unitId);
    }
}
