/*
 * Shows a vivo splash ad at launch, then starts UnityPlayerActivity and finishes itself. onCreate
 * must call fetchSplashAd before loadAd, because loadAd builds its parameters from the builder
 * that fetchSplashAd creates. The canJump flag ties ad dismissal to the activity lifecycle: next
 * leaves only when canJump is already true, onPause clears it, and onResume retries next, so the
 * game is not started while the splash is in the background. When no ad is available, onNoAD
 * closes the ad and leaves at once, without checking canJump.
 */
package com.bj.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

public class SplashActivity extends Activity {
    private FrameLayout mSplashContainer;
    /**
     * Set true at the end of each onResume and cleared by onPause. If a dismissal arrives while
     * paused, next sets it to true so that the following onResume completes the jump.
     */
    public boolean canJump = false;
    /**
     * Static reference to the latest instance; toNextActivity starts the game screen from it.
     */
    private static Activity mActivity;
    private static final String TAG = "AccountInfo";
    private static final String splashId = "YOUR_SPLASH_POSITION_ID";
    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    private int mStartedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_splash);
        Log.d(TAG,"闪屏");
        mSplashContainer = findViewById(R.id.splash_container);

        fetchSplashAd(mActivity);
        loadAd(mActivity, mSplashAdListener);

    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    /**
     * 获取开屏信息
     * @param activity
     */
    protected void fetchSplashAd(Activity activity) {
        // A new builder on each call; loadAd reads it through builder.build(), so this method must
        // run first.
        builder = new SplashAdParams.Builder(splashId);
        //设置最大请求时长，广告开始请求开始计时；如果广告请求和广告的下载时长超过该时间，会回调开屏广告被关闭，建议range为3000~5000；
        builder.setFetchTimeout(3000);
        //设置应用名称，开屏底部应用名称展示；
        builder.setAppTitle("战争与荣耀");
        //设置应用简介，开屏底部应用简介的展示；
        builder.setAppDesc("和平战场");
        //设置背板跳转链接；
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12","test"));
        //设置开屏方向
        builder.setSplashOrientation(2);
    }


    /**
     * 广告加载
     * @param activity
     * @param splashAdListener
     */
    protected void loadAd(Activity activity, SplashAdListener splashAdListener) {
        // Kept in a field so that onNoAD can close the ad.
        vivoSplashAd = new VivoSplashAd(activity, splashAdListener, builder.build());
        vivoSplashAd.loadAd();
    }

    /**
     * 开屏广告的回调
     */
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
            showTip("广告展示成功");

        }

        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
            showTip("广告消失");
            next();// 广告结束直接跳转

        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
            showTip("广告被点击");

        }

        @Override
        public void onNoAD(AdError adError) {
            VOpenLog.d(TAG, "onNoAD:" + adError.getErrorMsg());
            showTip("没有广告：" + adError.getErrorMsg());

            // vivoSplashAd is assigned only after the constructor returns, so a callback fired
            // during construction would see null here.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }

            // Calls toNextActivity directly, bypassing canJump, so the jump happens even if the
            // activity is paused.
            toNextActivity(); // 没有广告直接跳转
        }

    };

    /**
     * Left empty; every listener callback calls it, so adding a toast or a log here surfaces all
     * ad events.
     */
    protected void showTip(String tip) {

    }

    /**
     * Example: a dismissal while resumed (canJump true) jumps at once. A dismissal while paused
     * (canJump false) only sets canJump to true, and the next onResume calls next again, which
     * then jumps.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }


    private void toNextActivity() {
        // finish closes this instance after the game activity is started, so back navigation
        // cannot return to the splash.
        mActivity.startActivity(new Intent(mActivity, UnityPlayerActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key-downs are consumed so the splash cannot be left by key; all other keys
        // get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked before the unconditional set below, so only a dismissal that arrived while
        // paused triggers the jump here; the first resume after onCreate sees false.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    public boolean needStatistics(boolean isNeed) {
        return true;
    }
}
