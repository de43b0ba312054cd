package com.sdk.core.util;

import android.util.Log;

/**
 * Log front for the ad layer: debug lines only while debug is on, info lines always.
 */
public final class Logger {
    /**
     * Off until setDebug(true), and shared by every caller in the process.
     */
    private static boolean debug;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
