/*
 * Wraps one AdMob rewarded unit as an AdStateListener. onLoad requests a fresh RewardedAd, and
 * RewardedLoadListener later updates isAdLoading and loadErrorTimes. canShow reports readiness and
 * may restart loading, and onShow displays the ad with RewardedAdListener. Three maps hold the
 * analytics params for the load, error and reward events.
 */
package com.c.a.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.app.sdk.ads.listener.AdStateListener;
import com.sdk.core.util.Logger;

import java.util.Date;
import java.util.HashMap;

public final class AdMobRewardedProxy implements AdStateListener {

    private Context context;
    private String adUnitId;
    private Handler mainHandler;
    private RewardedAd rewardedAd;
    private HashMap<String, Object> showParams;
    HashMap<String, Object> loadParams;
    HashMap<String, Object> errorParams;
    HashMap<String, Object> rewardParams;
    /**
     * Failures in a row, counted by RewardedLoadListener. It is reset by a successful load, or by
     * canShow after a 60 s wait.
     */
    int loadErrorTimes = 0;
    boolean isAdLoading = false;
    private long lastLoadTime = 0;

    AdMobRewardedProxy(Context context, String unitId) {
        mainHandler = new Handler(Looper.getMainLooper());
        showParams = new HashMap<>();
        loadParams = new HashMap<>();
        errorParams = new HashMap<>();
        rewardParams = new HashMap<>();

        this.context = context;
        adUnitId = unitId;
        // The unit id must contain '/'. The part after the first slash is reported, so "a/b/c"
        // gives "b", and an id without a slash throws ArrayIndexOutOfBoundsException.
        String id = unitId.split("/")[1];

        loadParams.put("ad_source", "Admob");
        loadParams.put("ad_id", id);
        // showParams holds only the source and id, with no entry key.
        showParams.putAll(loadParams);

        loadParams.put("entry", "2");
        // The failure copy and the reward copy start from the same values, so their later
        // per-event keys do not leak into loadParams.
        errorParams.putAll(loadParams);
        rewardParams.putAll(loadParams);
    }

    public final void retryLoadDelayed(int delay) {
        // The handler uses the main looper, so the delayed onLoad runs on the main thread.
        mainHandler.postDelayed( new RewardedLoadTask(this), delay);
    }

    @Override
    public final void onLoad() {
        Logger.debug("RewardedVideoAdProxy","load: loadErrorTimes " + loadErrorTimes + "; isAdLoading: " + isAdLoading);
        // Three failures in a row, or a request already in flight, stop a new request.
        if (loadErrorTimes >= 3 || isAdLoading) {
            return;
        }

        Logger.debug("RewardedVideoAdProxy","start Loading ");
        isAdLoading = true;
        lastLoadTime = System.currentTimeMillis();
        // Each load creates a new RewardedAd, and the field is replaced only after the request is
        // sent.
        RewardedAd rewardedAd = new RewardedAd(context, adUnitId);
        rewardedAd.loadAd(new AdRequest
                        .Builder()
                        .addTestDevice("A81C4ABE877D5F22A50B9E8EB2969F2D").build()
                , new RewardedLoadListener(this));
        this.rewardedAd = rewardedAd;
        Analytics.getInstance().trackEvent(EventNames.getAdRequestEventName(), loadParams);
    }

    @Override
    public final boolean canShow() {
        boolean ready = rewardedAd.isLoaded();
        if (!ready && !isAdLoading) {
            // When no ad is ready, none is loading, and at least 60000 ms have passed since the
            // last load started, the count is reset and a load starts. So after three failures,
            // the unit recovers on the first canShow a minute later.
            if ((System.currentTimeMillis() - lastLoadTime) >= 60000) {

                loadErrorTimes = 0;
                onLoad();
            }
        }
        Logger.debug("RewardedVideoAdProxy", "isReady " + ready);
        return ready;
    }

    @Override
    public final void onClose() {

    }

    @Override
    public final void onShow() {
        // Shows on the ActivityUtils activity. It then sets the resume skip and stamps the
        // NextLevel cooldown.
        rewardedAd.show(ActivityUtils.getActivity(), new RewardedAdListener(this));

        AdManager.skipFirstResume = true;
        AdManager.lastNextLevelTime = new Date();

        // Three events are sent: the generic show and the AdMob show carry loadParams with entry
        // 2, and the video show carries showParams with no entry.
        Analytics.getInstance().trackEvent(EventNames.getAdShowEventName(), loadParams);
        Analytics.getInstance().trackEvent(EventNames.getVideoShowEventName(), showParams);
        Analytics.getInstance().trackEvent(EventNames.getAmAdShowEventName(), loadParams);
    }
}
