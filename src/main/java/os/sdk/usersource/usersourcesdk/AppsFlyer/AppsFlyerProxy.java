/*
 * Wraps AppsFlyer install attribution for the host app. preInit starts the library with the
 * conversion listener. The listener then prefers a cached non-organic result from
 * SharePreferencesProxy over live data, caches new non-organic data, and sends a success or
 * failure event named after the game. Results reach the host through the single
 * AppsFlyerReturnListener held by the singleton.
 */
package os.sdk.usersource.usersourcesdk.AppsFlyer;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import os.sdk.usersource.usersourcesdk.util.JsonUtil;
import os.sdk.usersource.usersourcesdk.util.LogUtil;
import os.sdk.usersource.usersourcesdk.util.SharePreferencesProxy;
import os.sdk.usersource.usersourcesdk.lintener.AppsFlyerReturnListener;
import os.sdk.usersource.usersourcesdk.params.AppsFlyerReturnParams;

/**
 * AppsFlyerProxy到宿主对外代理类
 */

public class AppsFlyerProxy {
    private static final String TAG = "AppsFlyerProxy";
    private static AppsFlyerProxy sInstance;
    private Context mContext;
    /**
     * 回调接口
     */
    private AppsFlyerReturnListener returnListener;

    /**
     * 是否有缓存数据
     */
    private boolean isGetCache = false;
    /**
     * Used as the prefix of the event names. preInit replaces it, so with the default the success
     * event is "quizmania_af_succ".
     */
    private String gameName = "quizmania";
    private AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {

        @Override
        public void onInstallConversionDataLoaded(Map<String, String> conversionData) {

            // Null or empty data reports nothing and sends no event.
            if (conversionData == null || conversionData.isEmpty()) {
                return;
            }
            //判断 如果有缓存数据 则直接使用缓存数据
            if (SharePreferencesProxy.isGetCache(mContext)) {
                //获取缓存的数据并且返回
                Map<String, String> cacheData = SharePreferencesProxy.getCachedMap(mContext);
                // Once set, this flag is never cleared. It stops every later live status or
                // success callback from reaching the listener for the life of this instance.
                isGetCache = true;
                returnListener.onAppsFlyerReturnSuccess(cacheData);
                returnListener.onAppsFlyerReturnStatus(AppsFlyerReturnParams.int_af_status_Non_organic);
                for (String key : cacheData.keySet()) {
                    LogUtil.log("AppsFlyer_4.8.20", "Cache cacheData.toString()--->"
                            + key + "-----cacheData.gettoString()--->" + cacheData.get(key));
                }
            }

            // Only the af_status entry changes anything. Organic maps to 0 and Non-organic maps to
            // 1, and any other value reports no status.
            for (String attrName : conversionData.keySet()) {
                LogUtil.log("AppsFlyer_4.8.20", "attrName--->af_status--conversionData-->" + conversionData.get(attrName));
                if (attrName.equals(AppsFlyerReturnParams.str_af_status)
                        && conversionData.get(attrName).equals("Organic")) {
                    //自然量
                    if (!isGetCache) {
                        returnListener.onAppsFlyerReturnStatus(AppsFlyerReturnParams.int_af_status_organic);
                    }

                } else if (attrName.equals(AppsFlyerReturnParams.str_af_status)
                        && conversionData.get(attrName).equals("Non-organic")) {
                    //非自然量
                    if (!isGetCache) {
                        returnListener.onAppsFlyerReturnStatus(AppsFlyerReturnParams.int_af_status_Non_organic);
                    }

                    // Non-organic data is written to the cache even when a cached copy already
                    // exists, so the newer data replaces it.
                    LogUtil.log("AppsFlyer_4.8.20", "Cache onInstallConversionDataLoaded: isPutHashMapData--->" + SharePreferencesProxy.putCachedMap(conversionData, mContext));
                }
            }

            // The whole conversion map goes out as one JSON string under the key af_success.
            String json = JsonUtil.toJson(conversionData);
            Map<String, Object> param = new HashMap<>();
            param.put("af_success", json);
            LogUtil.log(TAG, "af_succ------>" + gameName + AppsFlyerReturnParams.af_succ);
            AppsFlyerLib.getInstance().trackEvent(mContext, gameName + AppsFlyerReturnParams.af_succ, param);
            if (!isGetCache) {
                returnListener.onAppsFlyerReturnSuccess(conversionData);
            }
        }

        @Override
        public void onInstallConversionFailure(String errorMessage) {
            // On failure, a cached non-organic result is still delivered as a success, and the
            // failure callback is then suppressed.
            if (SharePreferencesProxy.isGetCache(mContext)) {
                isGetCache = true;
                //获取缓存的数据并且返回
                Map<String, String> cacheData = SharePreferencesProxy.getCachedMap(mContext);
                returnListener.onAppsFlyerReturnSuccess(cacheData);
                returnListener.onAppsFlyerReturnStatus(AppsFlyerReturnParams.int_af_status_Non_organic);
                for (String key : cacheData.keySet()) {
                    LogUtil.log("AppsFlyer_4.8.20", "Cache cacheData.toString()--->"
                            + key + "-----cacheData.gettoString()--->" + cacheData.get(key));
                }
            }
            Map<String, Object> param = new HashMap<>();
            param.put("af_fail", errorMessage);
            LogUtil.log(TAG, "gameName--fail------>" + gameName + AppsFlyerReturnParams.af_fail);
            AppsFlyerLib.getInstance().trackEvent(mContext, gameName + AppsFlyerReturnParams.af_fail, param);
            if (!isGetCache) {
                returnListener.onAppsFlyerReturnFailure(errorMessage);
            }
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> attributionData) {

        }

        @Override
        public void onAttributionFailure(String errorMessage) {

        }
    };

    private AppsFlyerProxy(Context context, AppsFlyerReturnListener listener) {
        mContext = context;
        this.returnListener = listener;
    }

    public static AppsFlyerProxy getsInstance(Context context, AppsFlyerReturnListener listener) {

        // Only the first call creates the instance. Context and listener passed to later calls are
        // ignored.
        if (sInstance == null) {
            synchronized (AppsFlyerProxy.class) {
                sInstance = new AppsFlyerProxy(context, listener);
            }
        }
        return sInstance;
    }


    /**
     * 注册与初始化回调数据
     */
    public void preInit(Application application, String af_devKey, String gamename) {
        // Replaces the constructor's context with the application context. The listener is handed
        // to init and registered again, so it must be ready before this call.
        mContext = application.getApplicationContext();
        gameName = gamename;
        AppsFlyerLib.getInstance().init(af_devKey, conversionDataListener, application);
        AppsFlyerLib.getInstance().startTracking(application);
        AppsFlyerLib.getInstance().registerConversionListener(mContext, conversionDataListener);
    }
}
