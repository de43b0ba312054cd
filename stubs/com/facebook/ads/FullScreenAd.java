/*
 * Stand-in support for Audience Network's interstitial and rewarded video, not a class of its
 * own: a load fills when the device has a network and fails with 1000 (network error) when it
 * has none; a filled ad is invalidated an hour later, by the device clock; a show uses it up.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.SystemClock;

import java.util.function.Consumer;

import standin.Device;

abstract class FullScreenAd implements Ad {
    private static final long VALID_MILLIS = 60 * 60 * 1000;

    private final Context context;
    private boolean loaded;
    private boolean destroyed;
    private long loadedAt;

    FullScreenAd(Context context) {
        this.context = context;
    }

    void load(Runnable onLoaded, Consumer<AdError> onFailed) {
        Device.post(() -> {
            if (destroyed) {
                return;
            }
            // Fills on every online load, unlike Audience Network, which may answer with no fill.
            if (Device.isOnline(context)) {
                loaded = true;
                loadedAt = SystemClock.elapsedRealtime();
                onLoaded.run();
            } else {
                onFailed.accept(new AdError(AdError.NETWORK_ERROR_CODE, "Network Error"));
            }
        });
    }

    /**
     * Uses the ad up; false when there was none to show.
     */
    boolean takeForShow() {
        if (!loaded || isAdInvalidated()) {
            return false;
        }
        loaded = false;
        return true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed || (loaded && SystemClock.elapsedRealtime() - loadedAt > VALID_MILLIS);
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
