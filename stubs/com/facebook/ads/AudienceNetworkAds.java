/*
 * Stand-in for Audience Network's start-up: a plain stand-in that lets the project's ad code run.
 * It needs no set-up and runs no process of its own.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
