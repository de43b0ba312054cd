/*
 * Checks the rewarded sources one at a time. AdMob and Audience Network stop loading after three
 * failures in a row until an idle minute passes, and an invalidated Audience Network ad reloads
 * instead of showing. Unity is ready only once initialized, a skipped Unity video closes with no
 * reward, and a readiness query with no callback asks for no show.
 */
package com.c.a.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.DeviceState.setFacebookInstalled;
import static testsupport.DeviceState.setOnline;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.ads.UnityAds;

import org.cocos2dx.javascript.AdvertisingBox;
import org.cocos2dx.javascript.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import testsupport.Logs;

@RunWith(RobolectricTestRunner.class)
public class RewardedSourcesTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.init(activity);
    }

    @Test
    public void threeFailedLoadsInARowStopLoadingUntilTheOneMinuteIdleRetry() throws Exception {
        // Offline, every load fails, and four onLoad calls produce only three requests because the
        // third failure in a row stops further loads.
        setOnline(false);
        AdMobRewardedProxy proxy = new AdMobRewardedProxy(activity, "ca-app-pub-0000000000000000/1000000004");
        for (int i = 0; i < 4; i++) {
            proxy.onLoad();
            idle();
        }
        assertEquals(3, Logs.countEvents("quizmania_ad_request"));

        // canShow sends no reload while the last load is less than a minute old.
        proxy.canShow();
        assertEquals(3, Logs.countEvents("quizmania_ad_request"));

        Field lastLoadTime = AdMobRewardedProxy.class.getDeclaredField("lastLoadTime");
        lastLoadTime.setAccessible(true);
        // Sets the private lastLoadTime back a full minute by reflection, so the next canShow
        // counts as the idle retry and sends the fourth request.
        lastLoadTime.setLong(proxy, System.currentTimeMillis() - 60 * 1000);
        proxy.canShow();
        assertEquals(4, Logs.countEvents("quizmania_ad_request"));

        setFacebookInstalled(true);
        FacebookRewardedAdapter facebook = new FacebookRewardedAdapter(activity, "1000000000000001_2000000000000004");
        // Audience Network behaves the same way: four loads give three requests, 4 + 3 = 7, and
        // canShow adds none because the last load is recent.
        for (int i = 0; i < 4; i++) {
            facebook.onLoad();
            idle();
        }
        facebook.canShow();
        assertEquals(7, Logs.countEvents("quizmania_ad_request"));
    }

    @Test
    public void aLoadedButInvalidatedAudienceNetworkAdReloadsInsteadOfShowing() {
        setFacebookInstalled(true);
        FacebookRewardedAdapter adapter = new FacebookRewardedAdapter(activity, "1000000000000001_2000000000000004");
        adapter.onLoad();
        idle();
        assertTrue(adapter.canShow());

        // After 61 minutes the loaded ad counts as invalidated, so canShow is false and starts a
        // reload, the second request; once the looper idles the ad is ready again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertFalse(adapter.canShow());
        assertEquals(2, Logs.countEvents("quizmania_ad_request"));
        idle();
        assertTrue(adapter.canShow());
    }

    @Test
    public void unityIsNotReadyUntilInitialized() {
        UnityRewardedAdapter adapter = new UnityRewardedAdapter("rewardedVideo");
        // The adapter is not ready before UnityAds.initialize and is ready right after it, with no
        // load step in between.
        assertFalse(adapter.canShow());

        UnityAds.initialize(activity, "1000001", null, false);
        assertTrue(adapter.canShow());
    }

    @Test
    public void aSkippedUnityVideoClosesWithoutAReward() {
        ActivityUtils.init(Robolectric.buildActivity(AppActivity.class).get());
        UnityRewardedListener listener = new UnityRewardedListener(new UnityRewardedAdapter("rewardedVideo"));
        listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        // A SKIPPED finish leaves callbackAds at 3, the closed state, and logs no reward event.
        assertEquals(3, AdvertisingBox.callbackAds());
        assertEquals(0, Logs.countEvents("quizmania_video_reward"));
    }

    @Test
    public void aReadinessQueryWithoutACallbackAsksForNoShow() {
        // The listener is registered as null; after the main looper runs, pendingShow is still
        // false.
        AdManager.registerListener(null);
        idle();
        assertFalse(AdManager.pendingShow);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
