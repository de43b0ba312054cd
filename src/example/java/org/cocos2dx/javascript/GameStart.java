package org.cocos2dx.javascript;

import static testsupport.DeviceState.runFor;
import static testsupport.DeviceState.setFacebookInstalled;
import static testsupport.DeviceState.setOnline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start, not a test: Robolectric starts the manifest's application and AppActivity,
 * and this plays the game script's part, calling AdvertisingBox and polling callbackAds, while the
 * device loses its network before the activity starts and gets it back, and the Facebook app comes
 * and goes. The log and the states are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void play() {
        say("application started online; attribution answers");
        // Lets the application's own start run online before the network is cut.
        runFor(200);
        say("device offline, Facebook app installed; starting AppActivity");
        setOnline(false);
        setFacebookInstalled(true);
        // setup runs create, start and resume, so the ad layer starts while offline.
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        runFor(1000);

        say("video slot 0 (no source can fill yet) -> state " + playVideo(0));
        runFor(2500);
        say("interstitial slot 5 -> game end pool");
        AdvertisingBox.showAds(5);
        runFor(1000);
        say("video slot 1 (offline) -> state " + playVideo(1));

        say("network back");
        setOnline(true);
        // Twelve seconds gives queued network retries time to load and fill.
        runFor(12000);
        say("video slot 2 (Facebook app installed) -> state " + playVideo(2));

        setFacebookInstalled(false);
        runFor(2500);
        say("video slot 3 (no Facebook app) -> state " + playVideo(3));

        say("back from the ad, then away from the game and back");
        // Each pause and resume is a resume show point; the first stands for the return from the
        // ad.
        game.pause().resume();
        runFor(1000);
        game.pause().resume();
        runFor(2000);
        game.pause().stop().destroy();
    }

    /**
     * Polls the way the script does, every 100 ms for at most 3 s, and returns the first final
     * state or else the last one seen.
     */
    private static int playVideo(int slot) {
        AdvertisingBox.showAds(slot);
        int state = AdvertisingBox.STATE_READY;
        for (int polls = 0; polls < 30; polls++) {
            runFor(100);
            state = AdvertisingBox.callbackAds();
            if (state == AdvertisingBox.STATE_SUCCEEDED || state == AdvertisingBox.STATE_FAILED
                    || state == AdvertisingBox.STATE_CLOSED) {
                break;
            }
        }
        return state;
    }

    private static void say(String line) {
        System.out.println("==> " + line);
    }
}
