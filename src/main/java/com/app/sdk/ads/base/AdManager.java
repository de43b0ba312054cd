/*
 * Keeps an ordered list of ad units and manages their loading, showing and analytics reporting.
 * loadAll gives each unit a staggered first load. showNext walks the list and shows the first unit
 * whose tryShow succeeds, recording its position in showingIndex; when nothing is ready, the
 * pendingShow flag lets the next onAdLoaded callback try again. Callbacks from units report
 * request, fill, show and click events to Analytics and pick a retry path by error type. ads must
 * be filled before loadAll, which schedules only the units present at that moment.
 */
package com.app.sdk.ads.base;

import android.app.Activity;
import android.content.Context;

import com.c.a.ads.ActivityUtils;
import com.c.a.ads.Analytics;
import com.c.a.ads.AdPlatform;
import com.c.a.ads.EventNames;
import com.app.sdk.ads.network.NetworkManager;
import com.app.sdk.ads.callback.InterstitialListener;
import com.sdk.core.ads.type.AdErrorType;
import com.sdk.core.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告管理器，统一控制所有广告的展示、加载
 */
public abstract class AdManager {
    protected Activity activity;
    protected boolean enabled;

    /**
     * Order matters: showNext tries units from index 0 upward, and onAdError and onAdClosed
     * address units by their index in this list.
     */
    protected List<AdUnit> ads = new ArrayList<AdUnit>();
    /**
     * Set when a game-side show finds nothing ready; cleared by a successful show, by
     * cancelPendingShow, or by onAdLoaded before it retries.
     */
    protected boolean pendingShow;
    /**
     * One more than the index of the unit that showNext has shown, until onAdClosed; 0 while none
     * is showing.
     */
    protected int showingIndex = 0;
    /**
     * Static, so every AdManager shares it and it is never reset; each unit that loadAll schedules
     * takes the next value.
     */
    private static int sequence;
    private String logTag = "AdProxy";

    protected AdManager(final Activity activity) {
        this.activity = activity;
        this.enabled = true;
        this.pendingShow = false;
    }

    protected final void loadAll() {
        if (hasAds()) {
            for (int i = 0; i < ads.size(); i++) {
                // Delays keep growing across calls: on a fresh sequence, three units get 2500,
                // 3000 and 3500 ms, and a later loadAll continues at 4000.
                int defaultDelay = ++sequence * 500;
                ads.get(i).scheduleLoad(2000 + defaultDelay);
            }
        }
    }

    public final boolean showNext() {
        if (hasAds()) {
            // A unit that is ready but expired starts a reload and returns false, so the loop
            // moves on to the next unit.
            for (int i = 0; i < ads.size(); i++) {
                boolean shown = ads.get(i).tryShow();
                if (shown) {
                    showingIndex = i + 1;
                    // Stamps the time of this show into the static lastNextLevelTime of
                    // com.c.a.ads.AdManager.
                    com.c.a.ads.AdManager.lastNextLevelTime = new Date();

                    pendingShow = false;
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isShowing() {
        return showingIndex > 0;
    }

    /**
     * Shows the first ready unit. When none is ready, the game's request (fromInner false) waits
     * for the next load; the SDK's own request is dropped.
     */
    public final void show(boolean fromInner) {
        if (!showNext() && !fromInner) {
            pendingShow = true;
        }
    }

    public final void setPendingShow(boolean shouldShow) {
        pendingShow = shouldShow;
    }

    public final void cancelPendingShow() {
        pendingShow = false;
    }

    private boolean hasAds() {
        return (ads.size() > 0);
    }
    
    public static void reportAdRequest(final AdPlatform adPlatform, final String id) {
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("ad_source", adPlatform.toString());
        properties.put("ad_id", id);
        
        properties.put("entry", "1");
        Analytics.getInstance().trackEvent(EventNames.getAdRequestEventName(), properties);
    }

    public final void onAdLoaded(final AdPlatform adPlatform, final String id) {
        Logger.debug(logTag, " onAdLoaded " + adPlatform);

        // Locking on this makes checking and clearing pendingShow one step, so two onAdLoaded
        // calls at once trigger at most one showNext.
        synchronized (this) {
            if (pendingShow) {
                Logger.debug(logTag, " ad loaded to show " + adPlatform);
                // Cleared before showNext, so if no unit turns out ready the request is dropped
                // instead of waiting for the next load.
                pendingShow = false;
                this.showNext();
            }
        }
        
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("ad_source", adPlatform.toString());
        properties.put("ad_id", id);
        properties.put("entry", "1");
        
        Analytics.getInstance().trackEvent(EventNames.getAdFillEventName(), properties);
    }

    public final void onAdError(final AdPlatform adPlatform, final String id, final int errorCode, final int index) {
        Logger.debug(logTag, " onAdError " + adPlatform);

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("ad_source", adPlatform.toString());
        properties.put("ad_id", id);
        properties.put("entry", "1");
        // Errors go out under the same fill event name as onAdLoaded, with the error code added as
        // ad_cause.
        properties.put("ad_cause", String.valueOf(errorCode));

        Analytics.getInstance().trackEvent(EventNames.getAdFillEventName(), properties);

        // 对于 unity 的广告回调，不进行处理
        if (adPlatform == AdPlatform.UNITY) {
            Logger.debug(logTag, "unity 的广告回调，不进行处理");
            return;
        }

        // A type that matches none of the three checks below falls through with no action.
        AdErrorType errorType = AdErrorType.fromCode(adPlatform, errorCode);
        if (AdErrorType.NETWORK_ERROR == errorType) {
            // After the posting delay the retry waits on NetworkManager's queue, which hands tasks
            // to the main thread only while a connection is reported; RetryTask then reloads
            // ads[index].
            NetworkManager.getInstance()
                    .postWithDelay(
                            new RetryTask(this, index));

            return;
        }

        if (AdErrorType.OTHER_ERROR == errorType) {
            // 60 * 1000 ms is a one-minute wait; index must be a valid position in ads.
            ads.get(index).scheduleLoad(60 * 1000);
            return;
        }

        if (AdErrorType.NO_FILL == errorType) {
            // No fill only logs; no reload is scheduled for the unit here.
            Logger.debug(logTag, " no fill dothing ");
        }
    }
    
    public static void reportAdShow(final AdPlatform adPlatform, final String id) {
        Map<String, Object> emptyProperties = new HashMap<String, Object>();
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("ad_source", adPlatform.toString());
        properties.put("ad_id", id);
        // putAll copies source and id before entry is added, so the interstitial-show event
        // carries only ad_source and ad_id, while the ad-show event also gets entry.
        emptyProperties.putAll(properties);

        properties.put("entry", "1");
        Analytics.getInstance().trackEvent(EventNames.getAdShowEventName(), properties);
        Analytics.getInstance().trackEvent(EventNames.getInterstitialShowEventName(), emptyProperties);
        try {
            // If the current activity does not implement InterstitialListener, the cast throws,
            // the catch prints the exception and the notification is skipped.
            InterstitialListener listener = (InterstitialListener)ActivityUtils.getActivity();
            if (listener != null)
                listener.onInterstitialAdStarted();
        }catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static void reportAdClick(final AdPlatform adPlatform, final String id) {
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("ad_source", adPlatform.toString());
        properties.put("ad_id", id);
        
        properties.put("entry", "1");
        Analytics.getInstance().trackEvent(EventNames.getAdClickEventName(), properties);
    }


    /**
     * Clearing showingIndex makes isShowing false again; the closed unit reloads after 2000 ms,
     * and the activity hears of the close if it implements InterstitialListener.
     */
    public final void onAdClosed(final int index) {
        showingIndex = 0;

        ads.get(index).scheduleLoad(2000);
        try{
            InterstitialListener listener = (InterstitialListener)ActivityUtils.getActivity();
            if (listener != null)
                listener.onInterstitialAdClosed();
        }catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void pauseAll() {
    }

    public final void resumeAll() {
    }

    /**
     * Units ignore the new context unless a subclass overrides onContextChanged.
     */
    public final void dispatchContext(Context newContext) {
        for (AdUnit adUnit : ads) {
            adUnit.onContextChanged(newContext);
        }
    }

}
