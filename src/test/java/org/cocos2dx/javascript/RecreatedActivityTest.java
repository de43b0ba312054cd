package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static testsupport.DeviceState.runFor;
import static testsupport.DeviceState.setOnline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Logs;

@RunWith(RobolectricTestRunner.class)
public class RecreatedActivityTest {

    @Test
    public void aRecreatedActivityShowsAndRewardsThroughItsOwnAdsOnly() {
        // Offline, the network sources cannot fill.
        setOnline(false);
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        runFor(500);
        // Recreated early, so the first activity's scheduled loads fall due after it is gone.
        game.recreate();
        // Unity is up, and the first activity's Audience Network units were due to load at 2.5 s.
        runFor(2500);

        // Each resume ad closes in the pool that showed it, so the next one shows as well.
        for (int shown = 1; shown <= 2; shown++) {
            game.pause().resume();
            runFor(700);
            assertEquals(shown, Logs.countEvents("quizmania_interstitial_show {ad_source=UNITY, ad_id=resume}"));
            // The return from the ad.
            game.pause().resume();
            runFor(700);
        }

        // Slot 8 must succeed through the recreated activity's callbacks.
        AdvertisingBox.showAds(8);
        runFor(1500);
        assertEquals(AdvertisingBox.STATE_SUCCEEDED, AdvertisingBox.callbackAds());
        // Exactly one reward, so the destroyed activity sends none.
        assertEquals(1, Logs.countEvents("quizmania_video_reward"));
    }
}
