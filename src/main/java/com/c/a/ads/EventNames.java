/*
 * Builds analytics event names by joining a shared prefix, set by setPrefix, with a fixed suffix.
 * Each getter joins them at call time, so after setPrefix("game"), getAdFillEventName returns
 * "game_ad_fill". A name requested before setPrefix starts with "null", because Java string
 * concatenation turns a null reference into that text.
 */
package com.c.a.ads;

public final class EventNames {

    /**
     * Nothing caches the joined names, so changing the prefix renames all events that follow.
     */
    private static String prefix;

    // user
    private static String userSuffix = "_user";

    private static String appStartSuffix = "_app_start";
    private static String appLeaveSuffix = "_app_leave";
    private static String appResumeSuffix = "_app_resume";
    private static String appLiveSuffix = "_app_live";

    // advertisement ads
    private static String adRequestSuffix = "_ad_request";
    /**
     * The fill event is used for both successful and failed rewarded loads; failures add an
     * ad_cause param.
     */
    private static String adFillSuffix = "_ad_fill";
    private static String adShowSuffix = "_ad_show";
    private static String interstitialShowSuffix = "_interstitial_show";
    private static String videoShowSuffix = "_video_show";

    /**
     * Per-network show suffixes; AdMob units use the "_am" one.
     */
    private static String fbAdShowSuffix = "_ad_show_fb";
    private static String amAdShowSuffix = "_ad_show_am";
    private static String unAdShowSuffix = "_ad_show_un";

    private static String adClickSuffix = "_ad_click";

    // af
    private static String afChannelSuffix = "_af_channel";

    // fb
    private static String fbInstallSuffix = "_fb_install";

    /**
     * Logged by AdManager for each show request, with entry 1 for interstitials and 2 for
     * rewarded.
     */
    private static String adTriggerShowSuffix = "_ad_trigger_show";
    private static String videoRewardSuffix = "_video_reward";
    private static String abnormalIdsSuffix = "_abnormal_ids";

    /**
     * Package-private, so only code in this package can set it.
     */
    static void setPrefix(String prefix) {
        EventNames.prefix = prefix;
    }

    // user
    public static String getUserEventName() {
        return prefix + userSuffix;
    }

    public static String getAppStartEventName() {
        return prefix + appStartSuffix;
    }

    public static String getAppLeaveEventName() {
        return prefix + appLeaveSuffix;
    }

    public static String getAppResumeEventName() {
        return prefix + appResumeSuffix;
    }

    public static String getAppLiveEventName() {
        return prefix + appLiveSuffix;
    }

    // advertisement ads
    public static String getAdRequestEventName() {
        return prefix + adRequestSuffix;
    }

    public static String getAdFillEventName() {
        return prefix + adFillSuffix;
    }

    public static String getAdShowEventName() {
        return prefix + adShowSuffix;
    }

    public static String getInterstitialShowEventName() {
        return prefix + interstitialShowSuffix;
    }

    public static String getFbAdShowEventName() {
        return prefix + fbAdShowSuffix;
    }

    public static String getAmAdShowEventName() {
        return prefix + amAdShowSuffix;
    }

    public static String getUnAdShowEventName() {
        return prefix + unAdShowSuffix;
    }

    public static String getVideoShowEventName() {
        return prefix + videoShowSuffix;
    }

    public static String getAdClickEventName() {
        return prefix + adClickSuffix;
    }

    // fb
    public static String getFbInstallEventName() {
        return prefix + fbInstallSuffix;
    }

    public static String getAdTriggerShowEventName() {
        return prefix + adTriggerShowSuffix;
    }

    public static String getVideoRewardEventName() {
        return prefix + videoRewardSuffix;
    }

    public static String getAbnormalIdsEventName() {
        return prefix + abnormalIdsSuffix;
    }
}
