/*
 * Starts the activity offline, so the splash pool's Audience Network unit fails to load with a
 * network error. It then checks that this unit is retried only when the network returns, and that
 * it fills at that point.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static testsupport.DeviceState.runFor;
import static testsupport.DeviceState.setOnline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Logs;

@RunWith(RobolectricTestRunner.class)
public class NetworkRetryTest {
    /**
     * The trailing comma and space keep the match exact for this unit id.
     */
    private static final String SPLASH_FB = "ad_id=2000000000000001, ";

    @Test
    public void aLoadThatFailedOfflineIsRetriedAndFilledWhenTheNetworkComesBack() {
        setOnline(false);
        Robolectric.buildActivity(AppActivity.class).setup();

        // The splash unit's load at 2.5 s fails; its retry enters the queue 10 s later and waits.
        runFor(14000);
        // After 14 seconds offline there is still one request and one fill event with ad_cause
        // 1000, so the queued retry has not been sent.
        assertEquals(1, count("quizmania_ad_request {entry=1, " + SPLASH_FB));
        assertEquals(1, count("quizmania_ad_fill {entry=1, " + SPLASH_FB + "ad_cause=1000"));

        setOnline(true);
        // Going back online lets the queued retry run within a second, which gives a second
        // request and a fill from the FACEBOOK source.
        runFor(1000);
        assertEquals(2, count("quizmania_ad_request {entry=1, " + SPLASH_FB));
        assertEquals(1, count("quizmania_ad_fill {entry=1, " + SPLASH_FB + "ad_source=FACEBOOK}"));
    }

    private static long count(String event) {
        return Logs.countEvents(event);
    }
}
