/*
 * Reads an encrypted "adInfo.json" asset, decrypts it and keeps the resulting JSON. init then
 * reads either the test or the production section, storing the app ids and four ad source lists
 * (splash, resume, game end, reward video). Static state is shared with other classes: parseAdList
 * collects Unity ids into unityAdIds, UnityAdReadyListener adds unknown ready placements to
 * abnormalUnityIds, and init records an AdMob id mismatch in abnormalParams. loadAdInfo must run
 * before init, because init reads configJson. reportAbnormal sends whatever has been collected as
 * one analytics event and then clears it.
 */
package com.c.a.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.sdk.core.util.AppUtils;
import com.sdk.core.util.AssetReader;
import com.sdk.core.util.Decryptor;
import com.unity3d.ads.UnityAds;

import java.lang.ref.SoftReference;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigManager {

    /**
     * A soft reference lets the context be collected under memory pressure; getContext then
     * returns null.
     */
    private static SoftReference<Context> contextRef;

    /**
     * Set by loadAdInfo and read by init; it keeps its previous value when decryption or parsing
     * throws.
     */
    private static JSONObject configJson;

    private static String unityAppId;
    private static String admobAppId;

    /**
     * Every adId whose adPlatform matches the Unity label, across all four lists. Duplicates are
     * kept, and each parseAdList call appends to it.
     */
    static List<String> unityAdIds = new LinkedList<>();
    /**
     * Findings keyed by event parameter name; reportAbnormal sends them and then empties the map.
     */
    private static Map<String, Object> abnormalParams = new HashMap<>();
    /**
     * Unity placement ids reported ready that are not in unityAdIds; entries are added by
     * UnityAdReadyListener.
     */
    static List<String> abnormalUnityIds = new LinkedList<>();

    /**
     * One shared instance, so the object added in init is the same one reportAbnormal removes.
     */
    private static final UnityAdReadyListener unityListener = new UnityAdReadyListener();

    private static List<AdSourceConfig> splashList;
    private static List<AdSourceConfig> resumeList;
    private static List<AdSourceConfig> gameEndList;
    private static List<AdSourceConfig> rewardVideoList;

    /**
     * Starts true; init replaces it with the debug flag and then forces it false when AppUtils
     * disallows test mode. UnityInitTask passes it to UnityAds.initialize.
     */
    static boolean testMode = true;

    static void loadAdInfo(Context context) {
        String content = AssetReader.readAsset(context, "adInfo.json");
        try {
            String data = Decryptor.decrypt(content);
            configJson = new JSONObject(data);
            String appName;
            // isNull is true both for a missing key and for an explicit JSON null; either case
            // falls back to the name from AppUtils, which is not lowercased, unlike the configured
            // name.
            if (configJson.isNull("appName")) {
                appName = AppUtils.getAppName(context);
            } else {
                appName = configJson.optString("appName", "").toLowerCase();
            }
            // The prefix is set only when decryption and parsing both succeed.
            EventNames.setPrefix(appName);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Test mode needs both isDebug and AppUtils permission. For example, isDebug true but not
     * allowed gives false, so the "adInfo" section is read.
     */
    static void init(Context context, boolean isDebug) {
        contextRef = new SoftReference<>(context);

        testMode = isDebug;
        if (!AppUtils.isTestModeAllowed(getContext())) {
            testMode = false;
        }

        JSONObject json;

        if (testMode) {
            json = configJson.optJSONObject("adInfo_test");
        } else {
            json = configJson.optJSONObject("adInfo");
        }

        // optString yields an empty string for a missing key, so these ids are never null after
        // this point.
        unityAppId = json.optString("unityAppId");
        admobAppId = json.optString("admobAppId");

        JSONArray splashArray = json.optJSONArray("interstitialSplash");
        JSONArray resumeArray = json.optJSONArray("interstitialResume");
        JSONArray gameEndArray = json.optJSONArray("interstitialGameend");
        JSONArray videoArray = json.optJSONArray("rewardVideo");

        // Each call appends Unity ids to unityAdIds, so running init again would add them a second
        // time.
        splashList = parseAdList(splashArray);
        resumeList = parseAdList(resumeArray);
        gameEndList = parseAdList(gameEndArray);
        rewardVideoList = parseAdList(videoArray);

        try {
            ApplicationInfo appInfo = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            // A manifest without meta-data has no AdMob id to compare.
            String admobAppIdInManifest = appInfo.metaData == null ? null
                    : appInfo.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            // The mismatch is recorded only when the manifest has an AdMob id that differs,
            // ignoring case, from the configured one.
            if (admobAppIdInManifest != null
                    && !admobAppIdInManifest.equalsIgnoreCase(admobAppId)) {
                putAbnormal("abnormalAdmobUnitId", admobAppIdInManifest);
            }
            // The Unity listener is registered only when the package lookup succeeds; it stays
            // registered until reportAbnormal removes it.
            UnityAds.addListener(unityListener);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void putAbnormal(String key, Object value) {
        abnormalParams.put(key, value);
    }

    static List<AdSourceConfig> getRewardVideoList() {
        return rewardVideoList;
    }

    static List<AdSourceConfig> getSplashList() {
        return splashList;
    }

    static List<AdSourceConfig> getResumeList() {
        return resumeList;
    }

    static List<AdSourceConfig> getGameEndList() {
        return gameEndList;
    }

    static String getUnityAppId() {
        return unityAppId;
    }

    private static Context getContext() {
        return contextRef.get();
    }

    /**
     * A null array gives an empty list. Each entry maps "adId" to the unit id and "adPlatform" to
     * the source name, and missing keys become empty strings.
     */
    private static List<AdSourceConfig> parseAdList(JSONArray jsonArray) {
        List<AdSourceConfig> list = new LinkedList<>();
        if (jsonArray == null) return list;
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.optJSONObject(i);
            AdSourceConfig config = new AdSourceConfig();
            config.setAdUnitId(object.optString("adId"));
            config.setSourceName(object.optString("adPlatform"));
            list.add(config);
            // The platform is matched against the label "Unity" ignoring case, so "unity" also
            // counts.
            if (config.getSourceName().equalsIgnoreCase(AdPlatform.UNITY.getLabel())) {
                unityAdIds.add(config.getAdUnitId());
            }
        }
        return list;
    }

    /**
     * Nothing is sent when both collections are empty. The Unity id list itself is put into the
     * parameters. The listener is removed only when unknown Unity ids were found. Both collections
     * are cleared, so a later call sends nothing until new findings arrive.
     */
    static void reportAbnormal() {
        if (abnormalParams.size() > 0 || abnormalUnityIds.size() > 0) {
            if (abnormalUnityIds.size() > 0)
                putAbnormal("abnormalUnityUnitId", abnormalUnityIds);
            Analytics.getInstance().trackEvent(EventNames.getAbnormalIdsEventName(), abnormalParams);
            if (abnormalUnityIds.size() > 0) UnityAds.removeListener(unityListener);
            abnormalUnityIds.clear();
            abnormalParams.clear();
        }
    }

}
