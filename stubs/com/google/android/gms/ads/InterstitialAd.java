/*
 * Stand-in for Google Mobile Ads' interstitial: a plain stand-in that lets the project's ad code
 * run. A load fills when the device has a network and fails with 2 (network error) when it has
 * none; a show opens and closes, and uses the ad up.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.Device;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The stand-in serves every unit alike.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Device.post(() -> {
            if (Device.isOnline(context)) {
                loaded = true;
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Opens and closes at once; a real ad waits for the user.
        Device.post(() -> listener.onAdOpened());
        Device.post(() -> listener.onAdClosed());
    }
}
