/*
 * Drives interstitial and rewarded ads from static state. init stores the activity, registers the
 * network receiver, starts the config and SDKs, and builds the rewarded adapters. It then adds
 * three InterstitialAdPool slots in the order splash, resume, game end. showAd uses the int show
 * point directly as an index into that list. The host must forward onResume, onPause and
 * onDestroy; onDestroy clears the lists and resets initialized so init can run again.
 */
package com.c.a.ads;

import android.app.Activity;
import android.content.Context;

import com.app.sdk.ads.listener.AdStateListener;
import com.app.sdk.ads.network.NetworkReceiverRegistry;
import com.game.sdk.ads.listener.AdListener;
import com.sdk.core.ads.listener.RewardVideoListener;
import com.sdk.core.ads.type.ShowPoint;
import com.sdk.core.util.Logger;
import com.sdk.core.util.TaskScheduler;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Static entry point that wires the ad sources, the three interstitial slots and the rewarded
 * adapters to one activity. All state is static, so there is one ad setup at a time.
 */
public class AdManager {

    public static boolean enabled;
    static int rewardAmount;
    /**
     * Starts true so the first resume check after launch shows nothing, and shouldShow clears it
     * on that check. Ad units set it back to true when they display, so the resume that follows
     * closing an ad is skipped. Analytics also reads it.
     */
    static boolean skipFirstResume = true;
    /**
     * Set by AdMobRewardedProxy.onShow; NextLevel shows are refused for 60 s after it.
     */
    public static java.util.Date lastNextLevelTime;
    private static boolean initialized;
    private static List<InterstitialAdPool> adSlots = new ArrayList<>();
    static AdListener listener;
    /**
     * notifyPendingShow only fires when this is true and a listener is set.
     */
    static boolean pendingShow = false;
    /**
     * These are soft references, so the garbage collector may clear them under memory pressure,
     * after which getContext returns null.
     */
    private static SoftReference<Activity> activityRef;
    private static SoftReference<Context> contextRef;
    static List<AdStateListener> adAdapters = new LinkedList<>();

    public static void init (Activity activity, boolean debug) {
        // On a null activity, initialized stays false, so showAd, showRewardedAd and the lifecycle
        // ad work all return early.
        if (activity == null) {
            new Exception(" AdMgr init failed... ").printStackTrace();
            return;
        }

        // This must come first, because FbAdsHelper and MobileAds.initialize call
        // ActivityUtils.getActivity, which throws before init.
        ActivityUtils.init(activity);
        activityRef = new SoftReference<>(activity);
        contextRef = new SoftReference<>(activity.getBaseContext());

        NetworkReceiverRegistry.register(getContext());
        AdConfigManager.init(activity.getApplicationContext(), debug);
        FbAdsHelper.initFbAds();
        com.google.android.gms.ads.MobileAds.initialize(ActivityUtils.getActivity());
        // Unity startup is deferred 2000 ms after the other SDKs.
        TaskScheduler.postDelayed(new UnityInitTask(), 2000);

        createAdapters();

        // Only the splash pool shows at start.
        adSlots.add(new InterstitialAdPool(activity, AdConfigManager.getSplashList(), true));
        // Index 0 is splash, 1 is resume and 2 is game end; showAd depends on this order.
        adSlots.add(new InterstitialAdPool(activity, AdConfigManager.getResumeList()));
        adSlots.add(new InterstitialAdPool(activity, AdConfigManager.getGameEndList()));

        // Set last, so the show methods stay no-ops until every slot exists.
        initialized = true;
    }

    private static Context getContext() {
        return contextRef.get();
    }

    private static void createAdapters() {
        List<AdSourceConfig> adList = AdConfigManager.getRewardVideoList();

		// Source names are matched case-insensitively, and unknown names are skipped. Loads are
		// staggered by position: entry i loads after i*500 ms, so the third entry starts at 1000
		// ms. Skipped entries still use up their slot in this timing.
		for (int i = 0; i < adList.size(); i++) {
            AdSourceConfig adInfo = adList.get(i);
            AdStateListener adapter = null;
            String sourceName = adInfo.getSourceName();
            if (sourceName.equalsIgnoreCase(AdPlatform.FACEBOOK.getLabel())) {
                adapter = new FacebookRewardedAdapter(getContext(), adInfo.getAdUnitId());
            } else if (sourceName.equalsIgnoreCase(AdPlatform.ADMOB.getLabel())) {
                adapter = new AdMobRewardedProxy(getContext(), adInfo.getAdUnitId());
            } else if (sourceName.equalsIgnoreCase(AdPlatform.UNITY.getLabel())) {
                adapter = new UnityRewardedAdapter(adInfo.getAdUnitId());
            }

            if (adapter != null) {
                adAdapters.add(adapter);
                TaskScheduler.postDelayed(new AdLoadTask(adapter), i * 500);
            }
        }
    }

    static void showAd(int showPoint, boolean fromInner) {
        if (!initialized) {
            return;
        }

        // The trigger event is logged before the shouldShow gate, so it counts refused requests
        // too. An entry of 1 marks the interstitial path, while showRewardedAd uses 2.
        Map<String, Object> param = new HashMap<>();
        param.put("entry", 1);
        Analytics.getInstance().trackEvent(EventNames.getAdTriggerShowEventName(), param);

        if (!shouldShow(showPoint)) {
            return;
        }

        // A show point beyond the slot count is only logged. A slot that is already showing is
        // left alone.
        if (adSlots.size() > showPoint) {
            InterstitialAdPool ads = adSlots.get(showPoint);
            if (!ads.isShowing()) {
                ads.show(fromInner);
            }
        } else {
            Logger.debug("ad inter", " " +showPoint + " is not ready");
        }
    }

    /*
     * only support interstitial Ads
     */
    public static void show(int showPoint) {
        // External callers pass fromInner false; ResumeShowTask passes true.
        showAd(showPoint, false);
    }

    public static synchronized void registerListener(AdListener listener) {
        // Registration is posted through TaskScheduler instead of running inline; synchronized
        // covers only the posting.
        TaskScheduler.post(new ReadyCheckTask(listener));
    }

    static void notifyPendingShow() {
        // One-shot: after onComplete, both fields are cleared, so a registered listener is
        // completed at most once. It is called from RewardedLoadListener when a load succeeds.
        if (listener != null && pendingShow) {
            listener.onComplete();
            pendingShow = false;
            listener = null;
        }
    }

    /**
     * A source is ready and the listener has had its answer, so no later fill is owed to it.
     */
    static void onRewardVideoReady() {
        listener = null;
    }

    public static void setListener(AdListener listener) {
        AdManager.listener = listener;
    }

    public static void showRewardedAd(int rewardAmount) {
        if (!initialized) {
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("entry", 2);
        Analytics.getInstance().trackEvent(EventNames.getAdTriggerShowEventName(), param);

        // Stored statically for RewardedAdListener to report with the reward event. A second call
        // before the reward overwrites it.
        AdManager.rewardAmount = rewardAmount;
        TaskScheduler.post(new ShowReadyAdTask());
    }

    static void onRewardVideoReward() {
        // The current activity must implement RewardVideoListener, or the cast throws
        // ClassCastException.
        RewardVideoListener activity = (RewardVideoListener) ActivityUtils.getActivity();
        if (activity != null) {
            activity.rewardVideoReward();
        }
    }

    static void onRewardVideoClose() {
        RewardVideoListener activity = (RewardVideoListener) ActivityUtils.getActivity();
        if (activity != null) {
            activity.rewardVideoClose();
        }
    }

    private static boolean shouldShow(int showPoint) {
        // Checking a Resume show point consumes the skip. Right after launch the flag is true, so
        // the first check returns false and clears it, and the next check returns true.
        if (showPoint == ShowPoint.Resume.getValue()) {
            if (skipFirstResume) {
                skipFirstResume = false;
                return false;
            } else {
                return true;
            }
        } else if (showPoint == ShowPoint.NextLevel.getValue()) {
            if (lastNextLevelTime == null) {
                return true;
            } else {
                // Only a gap strictly above 60000 ms passes. At 45000 ms, or at exactly 60000 ms,
                // the show is refused.
                return (new java.util.Date().getTime() - lastNextLevelTime.getTime()) > 60000; //1 min
            }
        }
        return true;
    }

    public static void onResume(Activity activity) {
        if (initialized) {
            // On success, the overlay is shown and ResumeShowTask calls showAd 500 ms later. Its
            // second shouldShow check passes, because the flag is already false unless an ad
            // display set it in between.
            if (shouldShow(ShowPoint.Resume.getValue())) {
                ActivityUtils.showLoadingView(activity);
                TaskScheduler.postDelayed(new ResumeShowTask(), 500);
                Map<String, Object> param = new HashMap<>();
                param.put("entry", "1");
                Analytics.getInstance().trackEvent(EventNames.getAdTriggerShowEventName(), param);
            }
            for (int i = 0; i < adSlots.size(); i++) {
                InterstitialAdPool slot = adSlots.get(i);
                // Every slot is resumed on each resume, whether or not an ad was shown.
                slot.resumeAll();
            }
        }
        // Runs even when not initialized.
        Analytics.onAppResume();
    }

    public static void onPause(Context context) {
        if (initialized) {
            // Each slot receives both pauseAll and cancelPendingShow on every pause.
            for (int i = 0; i < adSlots.size(); i++) {
                InterstitialAdPool slot = adSlots.get(i);
                slot.pauseAll();
                slot.cancelPendingShow();
            }
        }
        Analytics.onAppLeave();
    }

    /**
     * Destroys the rewarded adapters, then the slots, then unregisters the network receiver, and
     * drops them all so the next init starts afresh. The analytics timer is stopped even without
     * init.
     */
    public static void onDestroy(Context context) {
        if (initialized) {
            for (AdStateListener adapter :adAdapters) {
                adapter.onClose();
            }

            for (InterstitialAdPool slot : adSlots) {
                slot.dispatchContext(context);
            }
            NetworkReceiverRegistry.unregister();
            adAdapters.clear();
            adSlots.clear();
            // skipFirstResume and lastNextLevelTime are not reset here, so they carry over to the
            // next init.
            initialized = false;
        }
        // Only the user timer is stopped; the live timer keeps running.
        Analytics.stopTimer();
    }
}
