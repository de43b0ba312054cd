/*
 * Checks the analytics events that the ad layer writes as log lines: the start events with the
 * user event's device fields, and the abnormal-id report sent on leaving. Each event is read back
 * through Logs, which collects the trackEvent lines.
 */
package com.c.a.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.DeviceState.runUntil;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.Logs;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void theApplicationsStartSendsPrefixedEventsWithTheDeviceInfo() {
        // Waits until the single user event from the application's start has been logged, and then
        // looks for the other start events among the same lines.
        runUntil(() -> Logs.countEvents("quizmania_user ") == 1);
        List<String> events = Logs.events();
        assertTrue(events.contains("trackEvent quizmania_app_start"));
        assertTrue(events.contains("trackEvent quizmania_fb_install {install=0}"));
        assertTrue(events.contains("trackEvent quizmania_app_live {live=0}"));
        // The user event must carry each device field's key; only the keys are checked, not their
        // values.
        String user = events.stream().filter(line -> line.startsWith("trackEvent quizmania_user ")).findFirst().get();
        for (String key : new String[]{"androidID=", "resolution=", "models=", "osVersion="}) {
            assertTrue(user, user.contains(key));
        }
    }

    @Test
    public void abnormalIdsAreSentOnceOnLeave() {
        Application app = RuntimeEnvironment.getApplication();
        // Writes an AdMob application id into the app's manifest meta-data before init, and the
        // abnormal report is expected to carry this id as abnormalAdmobUnitId.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", "ca-app-pub-1~1");
        AdConfigManager.init(app, false);
        // Gives Unity ready callbacks for a placement named "unconfigured" and for
        // "rewardedVideo"; only the first shows up in abnormalUnityUnitId.
        new UnityAdReadyListener().onUnityAdsReady("unconfigured");
        new UnityAdReadyListener().onUnityAdsReady("rewardedVideo");

        // The app is left twice but only one event is sent, so the report goes out at most once.
        Analytics.onAppLeave();
        Analytics.onAppLeave();
        assertEquals(1, Logs.countEvents("quizmania_abnormal_ids"));
        String abnormal = Logs.events().stream().filter(line -> line.contains("abnormal_ids")).findFirst().get();
        assertTrue(abnormal, abnormal.contains("abnormalAdmobUnitId=ca-app-pub-1~1"));
        assertTrue(abnormal, abnormal.contains("abnormalUnityUnitId=[unconfigured]"));
    }
}
