/*
 * Drives UnityPlayerActivity against SDK classes that record requests in static fields: MlyAd
 * keeps the last place and callback, VivoUnionSDK the account callback, and UnityPlayer logs each
 * call. The helpers reset or read that shared state and advance the main looper, since the
 * activity's delayed and posted work runs only when it advances.
 */
package com.bj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.manlgame.sdk.adinit.MlyAd;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    private static UnityPlayerActivity start() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private static void runFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Presetting -1 makes -1 afterwards mean no ad was asked; idling lets work the call posted run
     * before the place is read.
     */
    private static int askedPlace(Runnable call) {
        MlyAd.lastPlace = -1;
        call.run();
        shadowOf(Looper.getMainLooper()).idle();
        return MlyAd.lastPlace;
    }

    private static List<String> playerLog() {
        return ShadowLog.getLogsForTag("UnityPlayer").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void logsInOnceAfterOneSecond() {
        UnityPlayerActivity activity = start();
        // The login request is not made during setup but only once the clock has moved one second.
        String login = "login: no account service, answering cancel";
        assertFalse(AppLaunchTest.logged("VivoUnionSDK", login));
        runFor(1);
        assertTrue(AppLaunchTest.logged("VivoUnionSDK", login));

        // Acts as a successful login; the activity then reports a role, printed as five fields
        // joined by slashes.
        VivoUnionSDK.accountCallback.onVivoAccountLogin("player", "uid-1", "token");
        assertTrue(AppLaunchTest.logged("VivoUnionSDK", "reportRoleInfo 角色ID/角色等级/角色名称/区服ID/区服名称"));
        // The cleared log lets the empty check cover only the repeated login, which only shows a
        // toast.
        ShadowLog.clear();
        activity.loginVivoAccount();
        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("VivoUnionSDK").isEmpty());
    }

    @Test
    public void scenesAskForTheirAdPlace() {
        UnityPlayerActivity activity = start();
        // Scene i asks place i + 1, so 枪支界面 asks 1 and 游戏暂停界面 asks 6; a scene not in the list asks
        // nothing and leaves -1.
        String[] scenes = {"枪支界面", "选择小地图界面", "人物界面", "地图场景界面", "进入选择关卡", "游戏暂停界面"};
        for (int i = 0; i < scenes.length; i++) {
            String scene = scenes[i];
            assertEquals(scene, i + 1, askedPlace(() -> activity.showADS(scene)));
        }
        assertEquals(-1, askedPlace(() -> activity.showADS("主界面")));
    }

    @Test
    public void rewardedVideoPausesThePlayerAndRewardsTheTarget() {
        UnityPlayerActivity activity = start();
        // These two reasons ask places 7 and 8, and the reward then reaches the later target,
        // Hero.OnRevive; video start pauses the player and the reward resumes it and sends success
        // there.
        assertEquals(7, askedPlace(() -> activity.showADS("Gun", "OnAmmo", "子弹用光")));
        assertEquals(8, askedPlace(() -> activity.showADS("Hero", "OnRevive", "复活")));
        ShadowLog.clear();
        MlyAd.lastCallback.onVivoVideoStart();
        MlyAd.lastCallback.onreward();
        assertEquals(List.of("pause", "resume", "Hero.OnRevive(success)"), playerLog());

        // An unknown reason asks no ad yet replaces the target: the callback from the place 8
        // request now rewards Box.OnOpen, so the target is read at reward time.
        assertEquals(-1, askedPlace(() -> activity.showADS("Box", "OnOpen", "宝箱")));
        ShadowLog.clear();
        MlyAd.lastCallback.onreward();
        assertEquals(List.of("resume", "Box.OnOpen(success)"), playerLog());
        activity.pay("Shop", "OnPaid", "gold");
        MlyAd.lastCallback.onreward();
        assertTrue(playerLog().contains("Shop.OnPaid(success)"));
    }

    @Test
    public void scriptThreadWithoutLooperStillGetsItsAd() {
        UnityPlayerActivity activity = start();
        // A plain Thread has no Looper, as a script thread may not; joining and then idling lets
        // any work the call posted reach MlyAd.
        Thread script = new Thread(() -> activity.showADS("Gun", "OnAmmo", "子弹用光"));
        assertEquals(7, askedPlace(() -> {
            script.start();
            try {
                script.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void timedAdsRepeatAfterEachClose() {
        // times is static and set before start; the finally restores 0 for the other tests.
        UnityPlayerActivity.times = 5;
        try {
            start();
            MlyAd.lastPlace = -1;
            // With times at 5 the first timed ad asks place 0 after 5 seconds; after onClose the
            // next comes 5 seconds later, not at 4.
            runFor(5);
            assertEquals(0, MlyAd.lastPlace);
            MlyAd.lastPlace = -1;
            MlyAd.lastCallback.onClose();
            runFor(4);
            assertEquals(-1, MlyAd.lastPlace);
            runFor(1);
            assertEquals(0, MlyAd.lastPlace);
        } finally {
            UnityPlayerActivity.times = 0;
        }
    }

    @Test
    public void withoutTimesOnlyThePlaceSixAdComesAtFortySeconds() {
        start();
        MlyAd.lastPlace = -1;
        // At times 0 no ad is asked in the first 39 seconds; at 40 the place 6 ad is.
        runFor(39);
        assertEquals(-1, MlyAd.lastPlace);
        runFor(1);
        assertEquals(6, MlyAd.lastPlace);
    }

    @Test
    public void exitPromptCancelKeepsTheGameRunning() {
        UnityPlayerActivity activity = start();
        activity.exitGame("back");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The negative button, 取消, calls onExitCancel; the activity logs quxiao under AccountInfo
        // and keeps running.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppLaunchTest.logged("AccountInfo", "quxiao"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showToastShowsTheTextLong() {
        UnityPlayerActivity activity = start();
        activity.showToast("金币不足");
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        activity.showToast(null);
        assertEquals("null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showPrivacyOpensTheBundledPolicy() throws Exception {
        UnityPlayerActivity activity = start();
        // The page is the bundled asset dbzd_privacy.html; the last check opens that asset to
        // confirm it exists and mentions vivo.
        activity.showPrivacy("");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        WebView webView = privacy.findViewById(R.id.webView);
        assertEquals("file:///android_asset/dbzd_privacy.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = privacy.getAssets().open("dbzd_privacy.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("vivo"));
        }
    }

    @Test
    public void hostsThePlayerAndHandsItEvents() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The activity's static mUnityPlayer is the first child of the content view, and creating
        // it set UnityPlayer.currentActivity to this activity.
        assertSame(UnityPlayerActivity.mUnityPlayer, content.getChildAt(0));
        assertSame(activity, UnityPlayer.currentActivity);

        ShadowLog.clear();
        // Exactly these four lines, in order: pause and resume forwarded, then the key and touch
        // events handed to injectEvent, whose true answer dispatch returns.
        controller.pause().resume();
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertEquals(List.of("pause", "resume", "injectEvent key " + KeyEvent.KEYCODE_BACK, "injectEvent ACTION_DOWN"), playerLog());
    }
}
