/*
 * Builds SplashActivity against a VivoSplashAd that answers onNoAD inside loadAd, then uses the
 * listener it keeps to act as a shown and dismissed ad. No ad closes the ad, starts
 * UnityPlayerActivity and finishes; a dismissal while paused starts the game only after resume;
 * Back and Home are consumed.
 */
package com.bj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.vivo.ad.splash.SplashAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void noAdClosesTheAdAndOpensTheGame() {
        // setup runs through onResume and loadAd answers onNoAD synchronously, so the game intent
        // is already queued when setup returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppLaunchTest.logged("VivoSplashAd", "close"));
        assertOpenedGame(shadowOf(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dismissedAdOpensTheGameOnlyWhileResumed() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowActivity splash = shadowOf(controller.get());
        // Discards the intent from the immediate onNoAD so that later checks see only starts
        // caused by the dismissals.
        splash.getNextStartedActivity();
        SplashAdListener ad = controller.get().vivoSplashAd.listener;

        ad.onADPresent();
        ad.onADDismissed();
        assertOpenedGame(splash);

        controller.pause();
        ad.onADDismissed();
        // A dismissal while paused starts nothing; the pending start happens on resume, as the
        // next check shows.
        assertNull(splash.getNextStartedActivity());
        controller.resume();
        assertOpenedGame(splash);
    }

    @Test
    public void swallowsBackAndHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks a new start; no
     * start gives a NullPointerException.
     */
    private static void assertOpenedGame(ShadowActivity splash) {
        assertEquals(UnityPlayerActivity.class.getName(),
                splash.getNextStartedActivity().getComponent().getClassName());
    }
}
