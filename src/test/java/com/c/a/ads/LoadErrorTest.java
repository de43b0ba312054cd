/*
 * Fails one AdMob and one Audience Network rewarded load at the same time through their listeners.
 * It then moves the main looper clock forward to see when each source retries, which depends on
 * the error type its code maps to.
 */
package com.c.a.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.DeviceState.runFor;
import static testsupport.DeviceState.setFacebookInstalled;

import android.app.Activity;
import android.os.Looper;

import com.facebook.ads.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.Logs;

/**
 * The rewarded sources' failed loads: each fill event carries ad_cause, and the error type picks
 * the retry.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadErrorTest {
    private AdMobRewardedProxy admob;
    private FacebookRewardedAdapter facebook;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.init(activity);
        setFacebookInstalled(true);
        // Both sources are built after the Facebook app is marked as installed, so Audience
        // Network loads are allowed.
        admob = new AdMobRewardedProxy(activity, "ca-app-pub-0000000000000000/1000000004");
        facebook = new FacebookRewardedAdapter(activity, "1000000000000001_2000000000000004");
    }

    @Test
    public void anOtherErrorReloadsAfterAMinute() {
        // AdMob code 0 and Audience Network code 1002 both map to OTHER_ERROR, and each failure
        // logs one fill event with ad_cause set to its code.
        fail(0, 1002);
        assertEquals(1, Logs.countEvents("quizmania_ad_fill {entry=2, ad_id=1000000004, ad_cause=0,"));
        assertEquals(1, Logs.countEvents("quizmania_ad_fill {entry=2, ad_id=2000000000000004, ad_cause=1002,"));

        // At 59 seconds there is no reload yet; two more seconds pass the minute, and each source
        // requests once, for two in all.
        after(Duration.ofSeconds(59));
        assertEquals(0, Logs.countEvents("quizmania_ad_request"));
        after(Duration.ofSeconds(2));
        assertEquals(2, Logs.countEvents("quizmania_ad_request"));
    }

    @Test
    public void noFillWaitsForTheNextRequest() {
        // AdMob 3 and Audience Network 1001 are no-fill codes: two fill events are logged, and
        // five minutes later there is still no request.
        fail(3, 1001);
        assertEquals(2, Logs.countEvents("quizmania_ad_fill"));

        after(Duration.ofMinutes(5));
        assertEquals(0, Logs.countEvents("quizmania_ad_request"));
    }

    @Test
    public void aNetworkErrorIsRetriedThroughTheNetworkQueue() {
        // AdMob 2 and Audience Network 1000 are network errors. Nothing is requested in the first
        // 9 seconds; at 10 seconds the retries enter the network queue, and the extra second of
        // runFor lets the queue send both.
        fail(2, 1000);

        after(Duration.ofSeconds(9));
        assertEquals(0, Logs.countEvents("quizmania_ad_request"));
        after(Duration.ofSeconds(1));
        runFor(1000);
        assertEquals(2, Logs.countEvents("quizmania_ad_request"));
    }

    private void fail(int admobCode, int facebookCode) {
        // Calls each listener directly with its code, in place of a failed SDK load; the Audience
        // Network ad argument is null.
        new RewardedLoadListener(admob).onRewardedAdFailedToLoad(admobCode);
        new FacebookRewardedListener(facebook).onError(null, new AdError(facebookCode, "failed"));
    }

    private static void after(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
