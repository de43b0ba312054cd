/*
 * Checks that attribution data cached in shared preferences by an earlier launch wins over this
 * launch's answer, whether that answer is an organic install or a network failure. The answer is
 * posted to the main looper, so each test idles the looper before it reads the myAppsFlyer log and
 * the event counts.
 */
package os.sdk.usersource.usersourcesdk.AppsFlyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.DeviceState.setOnline;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import os.sdk.usersource.usersourcesdk.util.SharePreferencesProxy;
import testsupport.Logs;

/**
 * A later launch: an earlier one cached its Non-organic answer before this launch's answer came.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionCacheTest {

    @Before
    public void cacheAnEarlierNonOrganicAnswer() {
        // The map is stored before the looper is idled, so it is already cached when the posted
        // answer arrives.
        Map<String, String> earlier = new HashMap<>();
        earlier.put("af_status", "Non-organic");
        earlier.put("media_source", "network_a");
        SharePreferencesProxy.putCachedMap(earlier, RuntimeEnvironment.getApplication());
    }

    @Test
    public void theCachedNonOrganicDataIsReportedInsteadOfALaterLaunchsAnswer() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("conversion data: " + cached(), "status: Non-organic"),
                Logs.messages("myAppsFlyer"));
        assertEquals(1, Logs.countEvents("quizmania_af_succ"));
    }

    @Test
    public void aFailureFallsBackToTheCache() {
        // Offline, the answer is a failure. The cached map is still logged, but the event reports
        // af_fail instead.
        setOnline(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("conversion data: " + cached(), "status: Non-organic"),
                Logs.messages("myAppsFlyer"));
        assertEquals(1, Logs.countEvents("quizmania_af_fail"));
    }

    private static String cached() {
        // Reading the map back, rather than rebuilding it, makes the expected text match its
        // toString whatever the HashMap's entry order.
        return SharePreferencesProxy.getCachedMap(RuntimeEnvironment.getApplication()).toString();
    }
}
