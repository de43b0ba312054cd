/*
 * Stand-in for Google Mobile Ads (AdMob), which can't be had here: a plain stand-in that lets the
 * project's ad code run.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
        // The stand-in's ads need no set-up.
    }
}
