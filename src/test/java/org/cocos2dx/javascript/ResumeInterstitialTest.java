/*
 * Takes the activity through several resumes and checks the overlay view and the resume
 * interstitial. Nothing shows at start or on the return from the splash ad; on the next real
 * return the overlay appears, then the resume ad shows and the overlay is removed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static testsupport.DeviceState.runFor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Logs;

@RunWith(RobolectricTestRunner.class)
public class ResumeInterstitialTest {

    @Test
    public void comingBackShowsTheOverlayThenTheResumeAdButNotAtStartNorBackFromAnAd() {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        // Finds the overlay's view id by its name; findViewById gives null while the overlay is
        // not in the layout.
        int circleImage = game.get().getResources().getIdentifier("circleImage", "id", game.get().getPackageName());
        assertNull(game.get().findViewById(circleImage));

        // The splash ad shows at 5 s; the next resume is the return from it.
        runFor(5500);
        // The first resume after the splash counts as the return from that ad, so there is no
        // overlay and no resume show.
        game.pause().resume();
        assertNull(game.get().findViewById(circleImage));
        runFor(700);
        assertEquals(0, Logs.countEvents("quizmania_interstitial_show {ad_source=FACEBOOK, ad_id=2000000000000002}"));

        game.pause().resume();
        // This resume adds the overlay at once; within 700 ms the overlay is gone again and the
        // resume unit has been shown once.
        assertNotNull(game.get().findViewById(circleImage));
        runFor(700);
        assertNull(game.get().findViewById(circleImage));
        assertEquals(1, Logs.countEvents("quizmania_interstitial_show {ad_source=FACEBOOK, ad_id=2000000000000002}"));
    }
}
