/*
 * Wraps one Facebook rewarded video for the reward-video flow. loadAd creates a fresh
 * RewardedVideoAd with a FacebookRewardedListener, which clears loading, counts failures and
 * schedules retries. canShow reports readiness and can itself start reloads. onShow plays the ad
 * and posts a forced destroy 100 s later; the listener's close callback cancels that task and
 * schedules a reload 2 s later. loading, loadFailCount and rewardedVideoAd are shared with the
 * listener and tasks; tasks posted through handler run on the main looper.
 */
package com.c.a.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.sdk.ads.listener.AdStateListener;
import com.sdk.core.util.AppUtils;
import com.sdk.core.util.Logger;
import com.facebook.ads.RewardedVideoAd;

import java.util.Date;
import java.util.HashMap;

public final class FacebookRewardedAdapter implements AdStateListener {

    /**
     * Facebook广告Id
     */
    private String unitId;
    /**
     * The part of unitId after the first underscore, used as ad_id in analytics.
     */
    private String adId;

    private Context context;

    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Failures since the last successful load; loadAd stops at 3. It is reset by a successful load
     * or by canShow.
     */
    int loadFailCount = 0;

    RewardedVideoAd rewardedVideoAd;

    boolean loading = false;

    boolean rewarding = false;

    HashMap<String, Object> loadParams = new HashMap<>();
    HashMap<String, Object> errorParams = new HashMap<>();
    HashMap<String, Object> rewardParams = new HashMap<>();

    HashMap<String, Object> showParams = new HashMap<>();

    /**
     * Starts at 0, so the first canShow with no ad passes the 60 s check and triggers a load.
     */
    private long lastLoadTime = 0;

    Runnable destroyTask = new FacebookRewardedDestroyTask(this);

    FacebookRewardedAdapter(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
        // unitId must contain an underscore. For example, "123_456" gives adId "456"; without an
        // underscore, index 1 does not exist and this line throws.
        adId = this.unitId.split("_")[1];
        loadParams.put("ad_source", "facebook");
        loadParams.put("ad_id", adId);
        // showParams is copied before "entry" is added, so show events carry only ad_source and
        // ad_id. Error and reward maps get entry "2", which their own events later replace.
        showParams.putAll(loadParams);
        loadParams.put("entry", "2");
        errorParams.putAll(loadParams);
        rewardParams.putAll(loadParams);
    }

    /**
     * Each call posts a new task, so several loads can be pending; the loading guard in loadAd
     * stops overlapping requests.
     */
    public void scheduleLoad(int delayMillis) {
        handler.postDelayed(new FacebookRewardedLoadTask(this), delayMillis);
    }

    /**
     * Checks run in order: the permission gate (skipped in debug), then the failure cap and the
     * in-flight flag. The old ad is destroyed first, so at most one RewardedVideoAd is held, and
     * it is created with the current activity from ActivityUtils.
     */
    final void loadAd() {
        if (!AppUtils.DEBUG && !AppUtils.isLoadAllowed(context)) {
            return;
        }
        if (loadFailCount >= 3 || loading) return;
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        rewardedVideoAd = new RewardedVideoAd(ActivityUtils.getActivity(), unitId);
        rewardedVideoAd.setAdListener(new FacebookRewardedListener(this));
        loading = true;
        lastLoadTime = System.currentTimeMillis();
        Log.i("FbRewardedVideoAdProxy", "load Video");
        rewardedVideoAd.loadAd(false);
        Analytics.getInstance().trackEvent(EventNames.getAdRequestEventName(), loadParams);
    }

    @Override
    public final void onLoad() {
        loadAd();
    }

    @Override
    public final boolean canShow() {
        // Three outcomes. Loaded but invalidated: the fail count is reset, a reload starts and
        // false is returned. Loaded and valid: true. Not loaded: false, but a reload starts if
        // none is in flight and at least 60,000 ms have passed since the last one. For example,
        // last load at t=0 and a check at t=61,000 reloads with the cap reset.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            if (rewardedVideoAd.isAdInvalidated()) {
                loadFailCount = 0;
                loadAd();
                return false;
            }
            return true;
        } else {
            if (!loading && System.currentTimeMillis() - lastLoadTime >= 60 * 1000) {
                loadFailCount = 0;
                loadAd();
            }
            return false;
        }
    }

    @Override
    public final void onShow() {
        Logger.debug("FbRewardedVideoAdProxy", "show Video");
        // Needs a loaded ad; callers check canShow first.
        rewardedVideoAd.show();
        AdManager.skipFirstResume = true;
        AdManager.lastNextLevelTime = new Date();
        Analytics.getInstance().trackEvent(EventNames.getAdShowEventName(), loadParams);
        Analytics.getInstance().trackEvent(EventNames.getVideoShowEventName(), showParams);
        Analytics.getInstance().trackEvent(EventNames.getFbAdShowEventName(), loadParams);
        // 如果在广告显示后100秒还没有关闭，强制释放
        handler.postDelayed(destroyTask, 100000);
    }

    @Override
    public final void onClose() {
        // The null check is needed because the forced destroy task or the listener's close
        // callback may already have released the ad.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }
}
