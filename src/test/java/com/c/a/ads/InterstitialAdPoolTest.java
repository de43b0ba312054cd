/*
 * Drives InterstitialAdPool directly, outside the activity's ad start, with pools built from
 * platform and unit-id pairs. Request, fill and show events then show three things: which show
 * requests wait for a load, which configs become units, and how a closed or expired unit reloads.
 */
package com.c.a.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.DeviceState.runFor;
import static testsupport.DeviceState.runUntil;

import android.app.Activity;
import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.Logs;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdPoolTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Created only, so that the ad layer is not started by the activity.
        activity = Robolectric.buildActivity(AppActivity.class).get();
        ActivityUtils.init(activity);
    }

    @Test
    public void onlyTheGamesRequestWaitsForTheNextLoad() {
        // Both pools are asked to show before any of their units has loaded.
        InterstitialAdPool game = pool("FB", "1000000000000001_11");
        InterstitialAdPool inner = pool("FB", "1000000000000001_12");
        // show(false) is the game's request, which waits for the load; the show(true) request is
        // not kept, so unit 12 is never shown even after it fills, while unit 11 is shown once it
        // fills.
        game.show(false);
        inner.show(true);

        // Waits for unit 12's fill, then allows another 500 ms so that any show still waiting has
        // time to run.
        runUntil(() -> fills("12") == 1);
        runFor(500);
        assertEquals(1, Logs.countEvents("quizmania_interstitial_show {ad_source=FACEBOOK, ad_id=11}"));
        assertEquals(0, Logs.countEvents("quizmania_interstitial_show {ad_source=FACEBOOK, ad_id=12}"));
    }

    @Test
    public void invalidIdsAndUnknownPlatformsTakeNoUnitAndAClosedUnitReloadsTwoSecondsLater() {
        // The pairs are FB with a blank id, an unknown platform "Other", and FB with a valid id;
        // only the last pair becomes a unit, so only ad id 13 is ever requested.
        InterstitialAdPool pool = pool("FB", " ", "Other", "x", "FB", "1000000000000001_13");
        runUntil(() -> fills("13") == 1);
        // A single request so far, which is the one unit's first load.
        assertEquals(1, requests("13"));

        pool.show(false);
        runFor(500);
        assertEquals(1, Logs.countEvents("quizmania_interstitial_show {ad_source=FACEBOOK, ad_id=13}"));
        // Once shown, the unit counts as closed, and its reload comes two seconds later, which
        // raises the request count to 2.
        runFor(2000);
        assertEquals(2, requests("13"));
    }

    @Test
    public void anExpiredUnitIsReloadedInsteadOfShown() {
        InterstitialAdPool pool = pool("FB", "1000000000000001_14");
        runUntil(() -> fills("14") == 1);
        // Moves the main looper clock 61 minutes past the fill, beyond the point where the loaded
        // unit counts as expired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));

        // showNext returns false for the expired unit and starts a reload instead, which gives a
        // second request and no show event.
        assertFalse(pool.showNext());
        runFor(200);
        assertEquals(2, requests("14"));
        assertEquals(0, Logs.countEvents("quizmania_interstitial_show {ad_source=FACEBOOK, ad_id=14}"));
    }

    /**
     * The comma after the id makes the match exact, so one unit's id cannot match as the prefix of
     * a longer id.
     */
    private static long requests(String adId) {
        return Logs.countEvents("quizmania_ad_request {entry=1, ad_id=" + adId + ",");
    }

    private static long fills(String adId) {
        return Logs.countEvents("quizmania_ad_fill {entry=1, ad_id=" + adId + ",");
    }

    /**
     * A pool of the given platform and id pairs.
     */
    private InterstitialAdPool pool(String... platformsAndIds) {
        // Reads the arguments in pairs: an even index holds the source name and the odd index
        // after it holds the unit id.
        List<AdSourceConfig> configs = new ArrayList<>();
        for (int i = 0; i < platformsAndIds.length; i += 2) {
            AdSourceConfig config = new AdSourceConfig();
            config.setSourceName(platformsAndIds[i]);
            config.setAdUnitId(platformsAndIds[i + 1]);
            configs.add(config);
        }
        return new InterstitialAdPool(activity, configs);
    }
}
