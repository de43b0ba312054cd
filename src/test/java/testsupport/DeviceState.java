package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The device around the game under Robolectric: its network, the Facebook app, and time.
 */
public final class DeviceState {
    /**
     * Each step sleeps and advances the looper by this much; runFor(700) is 35 steps. The loop
     * rounds up, so runFor(10) still runs one whole 20 ms step.
     */
    private static final long STEP_MS = 20;

    /**
     * Lets real time and the main looper's clock run together: java.util.Timer work runs on its
     * own threads in real time, posted and delayed main-thread work on the looper's clock.
     */
    public static void runFor(long millis) {
        for (long passed = 0; passed < millis; passed += STEP_MS) {
            try {
                // Sleeping lets java.util.Timer threads move on in real time; the looper is then
                // moved on by the same amount, so the two clocks stay roughly together.
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        }
    }

    /**
     * Runs as runFor until the condition holds, for ten seconds at most.
     */
    public static void runUntil(BooleanSupplier condition) {
        // The condition is checked before each step. After 10000 ms this returns without failing,
        // so the caller must assert the condition itself.
        for (long passed = 0; passed < 10000 && !condition.getAsBoolean(); passed += STEP_MS) {
            runFor(STEP_MS);
        }
    }

    /**
     * Connects or disconnects the mobile network and broadcasts the change.
     */
    public static void setOnline(boolean online) {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Subtype 0 and available true; connected or not depends only on the state passed in.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, state);
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // A null active network is what the ad and attribution code reads as offline.
        shadowOf(manager).setActiveNetworkInfo(online ? mobile : null);
        // The broadcast lets receivers that listen for connectivity changes react at once.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Adds or removes the Facebook app's package in the shadow package manager.
     */
    public static void setFacebookInstalled(boolean installed) {
        Application app = RuntimeEnvironment.getApplication();
        if (installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.facebook.katana";
            shadowOf(app.getPackageManager()).installPackage(info);
        } else {
            shadowOf(app.getPackageManager()).removePackage("com.facebook.katana");
        }
    }
}
