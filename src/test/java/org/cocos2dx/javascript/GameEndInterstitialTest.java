/*
 * Starts the full activity and plays the script's game-end interstitial slots, counting shows of
 * any game-end unit, to check that the NextLevel gate lets through at most one show per minute.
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
public class GameEndInterstitialTest {

    @Test
    public void theScriptsGameEndSlotShowsOnceAMinute() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Unity is up at 2 s, before the splash pool shows at 5 s.
        runFor(2500);

        // Slot 5 goes to the game-end pool and its show is counted; callbackAds still reports
        // STATE_READY after the interstitial.
        AdvertisingBox.showAds(5);
        runFor(800);
        assertEquals(1, gameEndShows());
        assertEquals(AdvertisingBox.STATE_READY, AdvertisingBox.callbackAds());

        // Closed and still ready, but within the NextLevel gate's minute.
        AdvertisingBox.showAds(6);
        runFor(800);
        assertEquals(1, gameEndShows());
        // Both requests are logged as trigger events, even though only the first one showed.
        assertEquals(2, Logs.countEvents("quizmania_ad_trigger_show {entry=1}"));
    }

    private static long gameEndShows() {
        // Matches the game-end unit of any source by its ad id, which must be followed by a comma
        // or a brace so that a longer id cannot match.
        return Logs.events().stream().filter(line -> line.startsWith("trackEvent quizmania_interstitial_show")
                && line.matches(".*ad_id=(gameend|2000000000000003|1000000003)[,}].*")).count();
    }
}
