/*
 * Checks what reaches the myAppsFlyer log and the event log when this launch's attribution answer
 * arrives with nothing cached: an organic install when online, and a No network failure when
 * offline.
 */
package os.sdk.usersource.usersourcesdk.AppsFlyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.DeviceState.setOnline;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import testsupport.Logs;

/**
 * The application's own attribution start, answered by the stand-in, with nothing cached.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    @Test
    public void anOrganicInstallReachesMyAppsFlyerWithItsStatus() {
        // Idling runs the answer that startTracking posted to the main looper. Without it, nothing
        // is logged yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("status: Organic", "conversion data: {af_status=Organic}"),
                Logs.messages("myAppsFlyer"));
        assertEquals(1, Logs.countEvents("quizmania_af_succ {af_success={\"af_status\":\"Organic\"}}"));
    }

    @Test
    public void aFailureWithoutACacheIsReportedAsAFailure() {
        setOnline(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The failure message passes through unchanged to both the log and the af_fail event.
        assertEquals(Arrays.asList("conversion failure: No network"), Logs.messages("myAppsFlyer"));
        assertEquals(1, Logs.countEvents("quizmania_af_fail {af_fail=No network}"));
    }
}
