/*
 * Sets up the process-wide application. It installs MultiDex before anything else runs, then
 * builds a device summary string and starts the tracking libraries in onCreate.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.c.a.ads.Analytics;

public class CustomApplicationClass extends Application {

    public static String UserInformation = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext so the extra dex files are loaded before onCreate touches
        // classes that live in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UserInformation = getUserInformation();

        //Appsflyer
        myAppsFlyer.getInstance().init(this);

        Analytics.init(getApplicationContext(), false);
    }

    private String getUserInformation() {
        String id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        String screen = dm.widthPixels + "*" + dm.heightPixels;

        // The fields are joined with commas. For example, id a1 on a 1080 by 2340 screen gives
        // "a1,1080*2340," followed by the model name and the OS release.
        return id + "," + screen + "," + Build.MODEL + "," + Build.VERSION.RELEASE;
    }
}
