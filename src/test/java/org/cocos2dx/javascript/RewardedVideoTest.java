/*
 * Plays rewarded-video slots through AdvertisingBox and checks the state that callbackAds then
 * reads. runFor advances real time and the main looper together, so delayed start-up, ad loads and
 * show callbacks all run before a result is read.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.DeviceState.runFor;
import static testsupport.DeviceState.setOnline;

import com.c.a.ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Logs;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    @Test
    public void videoSlotFailsWhenNoSourceIsReadyThenRewardsThroughTheFirstReadyOne() {
        // Offline, the network loads fail, which leaves Unity as the only source that can show,
        // since it is ready once initialized whatever the network.
        setOnline(false);
        Robolectric.buildActivity(AppActivity.class).setup();
        runFor(1000);

        // Offline, and Unity starts two seconds after init: no source can show.
        assertEquals(AdvertisingBox.STATE_FAILED, play(0));

        // This brings the run to 4.5 seconds after setup (1000 + 1500 + 2000), past Unity's start,
        // before slot 8 is played.
        runFor(2000);
        assertEquals(AdvertisingBox.STATE_SUCCEEDED, play(8));
        assertTrue(Logs.events().contains("trackEvent quizmania_ad_trigger_show {entry=2}"));
        assertEquals(1, Logs.countEvents("quizmania_video_show {ad_source=unity, ad_id=rewardedVideo}"));
        assertEquals(1, Logs.countEvents("quizmania_video_reward"));
        assertNotNull(AdManager.lastNextLevelTime);
    }

    @Test
    public void adsOffSucceedAtOnce() {
        AppActivity.isOpenAD = false;
        try {
            AdvertisingBox.showAds(0);
            assertEquals(AdvertisingBox.STATE_SUCCEEDED, AdvertisingBox.callbackAds());
        } finally {
            // isOpenAD is static, so it is restored even when an assertion fails, which keeps ads
            // on for the other tests.
            AppActivity.isOpenAD = true;
        }
    }

    @Test
    public void aCloseAfterTheRewardKeepsSuccessAndACloseAloneIsClosed() {
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_START);
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_CLOSED);
        assertEquals(AdvertisingBox.STATE_CLOSED, AdvertisingBox.callbackAds());

        // Reward callbacks are posted before the close callback, so the close that follows must
        // not overwrite the success.
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_SUCCEEDED);
        AdvertisingBox.setAdsState(AdvertisingBox.STATE_CLOSED);
        assertEquals(AdvertisingBox.STATE_SUCCEEDED, AdvertisingBox.callbackAds());
    }

    private static int play(int slot) {
        AdvertisingBox.showAds(slot);
        // The 1.5 seconds let the posted start, reward and close callbacks run before the state is
        // read.
        runFor(1500);
        return AdvertisingBox.callbackAds();
    }
}
