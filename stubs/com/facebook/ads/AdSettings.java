/*
 * Stand-in for Audience Network's settings: a plain stand-in that lets the project's ad code run.
 * The stand-in's ads behave the same in every mode.
 */
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    public static void setDebugBuild(boolean debugBuild) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
