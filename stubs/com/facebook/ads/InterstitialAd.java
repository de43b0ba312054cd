/*
 * Stand-in for Audience Network's interstitial: a plain stand-in that lets the project's ad code
 * run (see FullScreenAd). A show is displayed, then dismissed.
 */
package com.facebook.ads;

import android.content.Context;

import standin.Device;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(context);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> listener.onAdLoaded(this), error -> listener.onError(this, error));
    }

    public boolean show() {
        if (!takeForShow()) {
            return false;
        }
        Device.post(() -> listener.onInterstitialDisplayed(this));
        // Dismissed at once; real ads await the user.
        Device.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }
}
