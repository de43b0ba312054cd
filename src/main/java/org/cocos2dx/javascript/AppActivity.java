package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.sdk.ads.callback.InterstitialListener;
import com.c.a.ads.AdManager;
import com.sdk.core.ads.listener.RewardVideoListener;

/**
 * The game's main activity. The game engine's view is not part of this project; the activity
 * starts the ad layer and hands its lifecycle on, and takes the ad callbacks for the game script.
 */
public class AppActivity extends Activity implements RewardVideoListener, InterstitialListener {
    private static final String TAG = "keke-android";

    /**
     * Ads on; with ads off every video slot succeeds at once.
     */
    public static boolean isOpenAD = true;
    /**
     * Null until the first onCreate; each recreated activity replaces it.
     */
    public static Handler mainHandler;

    public static void myLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainHandler = new Handler(Looper.getMainLooper());
        // Runs on every onCreate, so a recreated activity starts the ad layer again.
        AdManager.init(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.onPause(this);
    }

    @Override
    protected void onDestroy() {
        AdManager.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void rewardVideoReward() {
        // The script reads the reward as success through callbackAds.
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_SUCCEEDED);
    }

    @Override
    public void rewardVideoClose() {
        // A close without a reward leaves the closed state, and a skipped Unity video ends here as
        // well.
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_CLOSED);
    }

    @Override
    public void onInterstitialAdStarted() {
        myLog(TAG, "interstitial started");
    }

    @Override
    public void onInterstitialAdClosed() {
        myLog(TAG, "interstitial closed");
    }
}
