/*
 * Follows a device's launch chain: resolve the launcher entry, build the splash activity, take the
 * intent it started, build the game activity from it, then advance the main looper past delayed
 * startup work. The final checks read what the SDK classes recorded during startup: log lines, the
 * registered order handler and the last ad place; logged is shared with this package's other
 * tests.
 */
package com.bj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.manlgame.sdk.adinit.MlyAd;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app's start: launches it as a launcher does, from the manifest's MAIN/LAUNCHER entry, and
 * prints the app's and the stand-ins' log lines. Run it with {@code mvn -B test -Dtest=AppLaunchTest}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @BeforeClass
    public static void printLog() {
        // Robolectric copies each Log call to this stream; resetting it after the class stops
        // later test classes from printing.
        ShadowLog.stream = System.out;
    }

    @AfterClass
    public static void stopPrintingLog() {
        ShadowLog.stream = null;
    }

    @Test
    public void launchesLikeALauncher() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // resolveActivity gives null when nothing matches, so a missing launcher entry fails on
        // the next line with a NullPointerException rather than an assertion.
        ResolveInfo entry = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplashActivity.class.getName(), entry.activityInfo.name);
        Class<? extends Activity> splashClass =
                Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(UnityPlayerActivity.class, next).setup();
        // The place 6 ad is requested 40 seconds after start, so idling 41 seconds lets that
        // delayed task run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));

        assertTrue(logged("VivoAdManager", "init mediaId=" + MyApplication.MediaID));
        assertTrue(logged("VivoUnionSDK", "initSdk appId=" + MyApplication.APPID + " debug=false"));
        assertNotNull(VivoUnionSDK.orderHandler);
        assertEquals(6, MlyAd.lastPlace);
    }

    /**
     * Matches the whole message text under the exact tag, so a prefix or a different tag does not
     * count.
     */
    static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }
}
