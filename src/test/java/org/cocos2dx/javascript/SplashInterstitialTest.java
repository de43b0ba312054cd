/*
 * Checks that the splash interstitial pool waits about five seconds after the activity starts,
 * then shows exactly one ad from its first ready unit.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static testsupport.DeviceState.runFor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Logs;

@RunWith(RobolectricTestRunner.class)
public class SplashInterstitialTest {

    @Test
    public void theSplashPoolShowsItsFirstReadyUnitFiveSecondsAfterInit() {
        Robolectric.buildActivity(AppActivity.class).setup();
        runFor(4800);
        assertEquals(0, Logs.countEvents("quizmania_interstitial_show"));

        // 4.8 plus 0.7 seconds puts the clock just past five seconds. The second count proves that
        // no other unit showed as well.
        runFor(700);
        assertEquals(1, Logs.countEvents("quizmania_interstitial_show {ad_source=FACEBOOK, ad_id=2000000000000001}"));
        assertEquals(1, Logs.countEvents("quizmania_interstitial_show"));
        assertEquals(java.util.Arrays.asList("interstitial started", "interstitial closed"),
                Logs.messages("keke-android"));
    }
}
