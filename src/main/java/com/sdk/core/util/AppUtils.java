package com.sdk.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * Device and build facts that the ad layer and its analytics decide on.
 */
public final class AppUtils {
    /**
     * Debug builds of the ad layer load Audience Network ads whatever isLoadAllowed says.
     */
    public static final boolean DEBUG = false;

    /**
     * The Facebook app's package; whether it is present gates Audience Network loads.
     */
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public static long now() {
        // Wall-clock time, so changing the device clock shifts every age measured with it.
        return System.currentTimeMillis();
    }

    /**
     * Test ads only in a debuggable build.
     */
    public static boolean isTestModeAllowed(Context context) {
        return isDebuggable(context);
    }

    /**
     * A debuggable build sends no events to attribution; a missing context does not stop them.
     */
    public static boolean isTrackingDisabled(Context context) {
        return context != null && isDebuggable(context);
    }

    /**
     * Audience Network fills only where the Facebook app is installed.
     */
    public static boolean isLoadAllowed(Context context) {
        return isFbInstall(context);
    }

    /**
     * Any installed version counts. Only a missing package gives false, and a null context throws.
     */
    public static boolean isFbInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whitespace-only ids count as invalid, so an id of " " gets no unit.
     */
    public static boolean isInvalidId(String id) {
        return id == null || id.trim().isEmpty();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * A device that reports none gives an empty string: the user event cannot carry a null.
     */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Width and height in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Index 0 is the width and index 1 the height.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private static boolean isDebuggable(Context context) {
        // Reads the manifest's debuggable flag, so a release build gives false.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
