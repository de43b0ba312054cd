/*
 * Stand-in for AppsFlyer's attribution service, which can't be had here: a plain stand-in that
 * lets the project's attribution code run. trackEvent writes the event to the log; startTracking
 * answers the conversion listener once, on the main looper: a failure when the device has no
 * network, else an organic install.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import standin.Device;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    public void startTracking(Application application) {
        Device.post(() -> {
            if (!Device.isOnline(application)) {
                conversionListener.onInstallConversionFailure("No network");
                return;
            }
            Map<String, String> conversionData = new HashMap<>();
            conversionData.put("af_status", "Organic");
            conversionListener.onInstallConversionDataLoaded(conversionData);
        });
    }

    /**
     * Only logs, where the real library sends the event to its servers; tests read this log.
     */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "trackEvent " + eventName + (eventValues == null ? "" : " " + eventValues));
    }
}
