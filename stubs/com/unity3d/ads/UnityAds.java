/*
 * Stand-in for Unity Ads, which can't be had here: a plain stand-in that lets the project's ad
 * code run. Every placement is ready once it is initialized; a show reports start, then finish
 * COMPLETED, to every added listener, on the main looper.
 */
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import standin.Device;

public class UnityAds {
    public enum FinishState {
        COMPLETED, SKIPPED
    }

    /** No value of it is used by the project. */
    public enum UnityAdsError {
    }

    /** No value of it is used by the project. */
    public enum PlacementState {
    }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener,
            boolean testMode) {
        if (listener != null) {
            addListener(listener);
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Ready for any placement once initialized, with no network; real Unity Ads must first fetch
     * an ad.
     */
    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void show(Activity activity, String placementId) {
        Device.post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsStart(placementId);
            }
        });
        Device.post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
