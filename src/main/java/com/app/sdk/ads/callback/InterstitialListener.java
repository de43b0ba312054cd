package com.app.sdk.ads.callback;

/**
 * Implemented by the activity that shows interstitials.
 */
public interface InterstitialListener {
    void onInterstitialAdStarted();

    /**
     * AppActivity only logs these, so the game script is never told.
     */
    void onInterstitialAdClosed();
}
