/*
 * Singleton event reporter with two repeating timers. trackEvent logs each event and sends it to
 * AppsFlyer unless tracking is disabled. init must run first: it sets appContext, loads the ad
 * config, builds deviceInfo, and starts the 5-minute user timer and the 30-minute live timer.
 * onAppResume and onAppLeave measure foreground time around AdManager's lifecycle calls.
 */
package com.c.a.ads;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.sdk.core.util.AppUtils;
import com.sdk.core.util.Logger;
import com.sdk.core.util.RepeatTimer;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    /**
     * Starts at 0; LiveReportTask reports it and then sets it to 1.
     */
    static int liveState;
    private static Context appContext;
    private static long startTime;

    static Map<String, Object> deviceInfo;
    private final int userIntervalMs = 300000; // 5min
    static {
        // Set when the class loads, so a leave before any tracked resume measures from that point.
        startTime = AppUtils.now();
    }
    private RepeatTimer userTimer;
    private static RepeatTimer liveTimer;
    private static int liveIntervalMs = 1800000; // 30min

    private static volatile Analytics instance;

    /**
     * Double-checked locking; volatile makes other threads see a fully built instance.
     */
    public static Analytics getInstance() {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    private Analytics() {
    }

    public void trackEvent(String eventName, Map<String, Object> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            StringBuilder builder = new StringBuilder(eventName + "   ");
            for (Map.Entry<String, Object> entry: params.entrySet()) {
                builder.append(entry.getKey());
                builder.append(":");
                builder.append(entry.getValue());
                builder.append("   ");

                // Every value must be non-null, since toString is called on it.
                bundle.putString(entry.getKey(), entry.getValue().toString());
            }
            Logger.debug("AnalyzeMgr", builder.toString());
        } else {
            Logger.debug("AnalyzeMgr", eventName);
        }

        if (!AppUtils.isTrackingDisabled(appContext)) {
            // params may be null here, when the event comes from the one-argument overload.
            AppsFlyerLib.getInstance().trackEvent(appContext, eventName, params);
        }
    }

    public void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    public static void init(Context context, boolean debug) {
        Logger.setDebug(debug);
        appContext = context;
        AdConfigManager.loadAdInfo(appContext);
        deviceInfo = new HashMap<>();
        deviceInfo.put("androidID", AppUtils.getAndroidId(appContext));
        // The two entries are joined with "x", so {1080, 1920} gives "1080x1920".
        int[] resolutions = AppUtils.getScreenSize(appContext);
        String value = resolutions[0] + "x" + resolutions[1];
        deviceInfo.put("resolution", value);
        deviceInfo.put("models", AppUtils.getModel());
        deviceInfo.put("osVersion", AppUtils.getOsVersion());

        Analytics analytics = getInstance();
        // The user timer belongs to the instance, while the live timer is static.
        analytics.userTimer = new RepeatTimer(analytics.userIntervalMs, new UserEventTask(analytics));
        analytics.userTimer.start();

        getInstance().trackEvent(EventNames.getAppStartEventName());

        Map<String, Object> param = new HashMap<>();
        param.put("install", AppUtils.isFbInstall(context) ? "1" : "0");
        getInstance().trackEvent(EventNames.getFbInstallEventName(), param);

        liveTimer = new RepeatTimer(liveIntervalMs, new LiveReportTask());
        liveTimer.start();
    }

    static void onAppResume() {
        // AdManager.onResume runs shouldShow first, which clears the flag when initialized. So
        // this event is dropped only while AdManager is uninitialized and the flag still has its
        // starting value, true.
        if (!AdManager.skipFirstResume) {
            startTime = AppUtils.now();
            getInstance().trackEvent(EventNames.getAppResumeEventName());
        }
    }

    static void onAppLeave() {
        // This is skipped while the flag is true, for example on the pause after an ad display set
        // it. The stay time counts from the last tracked resume, or from class load.
        if (!AdManager.skipFirstResume) {
            long stayTime = AppUtils.now() - startTime;

            Map<String, Object> param = new HashMap<>();
            param.put("time", String.valueOf(stayTime));
            getInstance().trackEvent(EventNames.getAppLeaveEventName(), param);
        }
        // reportAbnormal runs on every leave, whatever the flag.
        AdConfigManager.reportAbnormal();
    }

    static void stopTimer() {
        // Requires init to have created userTimer.
        getInstance().userTimer.stop();
    }
}
