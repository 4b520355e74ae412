/*
 * Hosts the Unity player and bridges game scripts to the vivo union SDK and MlyAd ads. onCreate
 * creates the player, registers the account callback, posts a vivo login after one second,
 * optionally starts a timed interstitial, and shows place 6 after 40 seconds. Script-facing
 * methods such as showADS, pay and exitGame map scene names to numeric ad places and record the
 * Unity object and method that onreward messages with "success". Ad callbacks pause and resume the
 * player around videos, and re-post place 0 on close and place 9 on banner close, which forms
 * repeating loops. Static fields hold the shared player, activity, uid and callback target.
 */
package com.bj.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.manlgame.sdk.adinit.MlyAd;
import com.manlgame.sdk.listener.MlyADCallback;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UnityPlayerActivity extends Activity
 {
	/**
	 * Static so that the static ad helpers and their callbacks can reach the player; each onCreate
	 * replaces it.
	 */
	protected static UnityPlayer mUnityPlayer;
	private static String TAG = "AccountInfo";
	/**
	 * Empty means logged out. onVivoAccountLogin sets it and logout clears it, and
	 * loginVivoAccount checks it to refuse a second login.
	 */
	private static String mUid = "";
	private static Activity mActivity;
	/**
	 * Name of the Unity GameObject and method that receive reward replies. pay or the
	 * three-argument showADS sets them; they are null until one of those runs.
	 */
	private static String mObjTag, mCallBack;

    /**
     * Interstitial interval in seconds. A value of 0 disables the timed place-0 loop, both at
     * startup and after each close.
     */
    public static int times = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// updateUnityCommandLineArguments returns its input here; the result is written back to
		// the intent under the same extra key before the player is created.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);

		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		mActivity = this;
		// 注册vivo账号状态监听器
		VivoUnionSDK.registerAccountCallback(this, mAccountCallback);

		// The login is posted 1000 ms later, after the account callback is registered, so the
		// callback receives the login result.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				loginVivoAccount();
			}
		}, 1000);

		//定时展示插屏广告
		initInterstitial();

		//初始化Banner，设定延迟时间
		initBanner();
	}

    //times 不为 0 时，延迟 times 秒展示插屏广告
    private void initInterstitial() {
		if(times != 0){
			// Example: times = 10 posts showAd(0) after 10 000 ms; onClose for place 0 then
			// schedules the next one, so the interstitial repeats every 10 s.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					showAd(0);
				}
			}, times * 1000);
		}
	}

	private void initBanner(){
		// Place 6 is shown once, 40 000 ms after onCreate, and is not rescheduled here.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				showAd(6);
			}
		}, 40000);
	}

	private static void showAd(final int place) {
		// Posts to the main looper, so game scripts may call this from any thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// The place is captured by the callback so that the close handlers know which slot
				// finished.
				MlyAd.init(mActivity, place, 2, new MlyADCallback() {
					@Override
					public void onSuccess(String msg) {
						Log.d("11111111111111", "展示广告成功");
					}

					@Override
					public void onFail(String msg) {
						// Resumes Unity after a failure, undoing any pause made in
						// onVivoVideoStart.
						mUnityPlayer.resume();
					}

					@Override
					public void onVedioClose() {
						mUnityPlayer.resume();
					}

					@Override
					public void onVivoVideoStart() {
						// Pauses the game while a video plays; onVedioClose, onreward or onFail
						// resumes it.
						mUnityPlayer.pause();
					}

					@Override
					public void onbannerClose() {
						Log.d(TAG, "banner关闭");
						// Only place 9 loops here: closing its banner schedules another place-9
						// show 30 s later.
						if(place == 9){
							//重新触发轮询展示复活广告
							scheduleReviveAd(30);
						}
					}

					@Override
					public void onreward() {
						mUnityPlayer.resume();
						Log.d(TAG, "获得奖励");
						// Replies to the object and method last stored by pay or by the
						// three-argument showADS.
						UnityPlayer.UnitySendMessage(mObjTag, mCallBack, "success");
					}

					@Override
					public void onClose() {
						// Only place 0 with a nonzero times re-arms the interstitial timer, which
						// keeps the loop running.
						if(place == 0){
							if(times != 0){
								Log.d(TAG, "关闭广告");
								scheduleInterstitial(times);
							}

						}
					}

					@Override
					public void onClick(int whichAdPosition) {
					}

					@Override
					public void onInternetFailed() {

					}
				});
			}
		});
    }

	 //开启轮询计时--静态插屏
	private static void scheduleInterstitial(int seconds) {
        // Converts seconds to milliseconds (30 gives 30 000 ms); the Handler uses the calling
        // thread's looper.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showAd(0);
            }
        }, seconds * 1000);
    }

	 //开启轮询计时--复活广告位（place 9）
	private static void scheduleReviveAd(int seconds) {
		new Handler(Looper.myLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				showAd(9);
			}
		}, seconds * 1000);
	}

	// 登录vivo账号
	public void loginVivoAccount() {

		// A non-empty uid means the account callback has already reported a login, so a toast is
		// shown instead of calling login again.
		if (!TextUtils.isEmpty(mUid)) {
			Toast.makeText(UnityPlayerActivity.this, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
			return;
		}

		VivoSignUtils.login(this);
	}

	// vivo账号状态监听
	private VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
		/**
		 * @param username
		 *            用户名
		 * @param uid
		 *            用户id
		 * @param authToken
		 *            加密串
		 **/
		@Override
		public void onVivoAccountLogin(String username, String uid, String authToken) {
			Log.d(TAG, "uid："+uid);
			// Stored statically, so later loginVivoAccount calls, even from a new instance, see
			// the login.
			mUid = uid;

			//上报角色信息
			VivoRoleInfo mVivoRoleInfo = new VivoRoleInfo("角色ID","角色等级","角色名称", "区服ID","区服名称");
			VivoSignUtils.reportRoleInfo(mVivoRoleInfo);
			Log.d(TAG, "登录成功");
		}

		@Override
		public void onVivoAccountLogout(int code) {
			Log.d(TAG, "登出");
			// Clearing the uid lets loginVivoAccount log in again.
			mUid = "";
		}

		@Override
		public void onVivoAccountLoginCancel() {
			// 登录取消
			Log.d(TAG, "登录取消");
		}
	};

	/**
	 *@param objTag 回调对象名称， callBack 回调对象的call back 方法名字， model 支付，只有一个接口
	 */
	public void pay(String objTag, String callBack, String model){
		Log.d("TAG", "pay-->objTag:"+objTag+" , callBack:"+callBack+" , param:"+model);
		// Only records the reply target; no payment request is made here, and model is only
		// logged.
		mObjTag = objTag;
		mCallBack = callBack;
	}

	/**
	 *@param scene 游戏的场景，
	 */
	public boolean isShowADS(String scene) {

		return true;
	}

	/**
	 *@param scene 游戏的场景，来决定展示哪个广告位
	 */
	public void showADS(String scene){
		// Each scene name is tested independently. Place 5 matches by substring through contains,
		// and names that match nothing are only logged.
		if (scene.equals("枪支界面")){
			showAd(1);
		}
		if (scene.equals("选择小地图界面")){
			showAd(2);
		}
		if (scene.equals("人物界面")){
			showAd(3);
		}
		if (scene.equals("地图场景界面")){
			showAd(4);
		}
		if (scene.contains("选择关卡")){
			showAd(5);
		}
		if (scene.equals("游戏暂停界面")){
			showAd(6);
		}
		Log.d(TAG, "插屏:"+scene);
	}




	/**
	 *@param scene 游戏的场景，
	 */
	public void showADS(String objTag, String callBack, String scene){
		Log.d("TAG", "showADS-->objTag:"+objTag+" , callBack:"+callBack+" , param:"+scene);
		// The target is stored before the video is shown, so onreward for place 7 or 8 messages
		// this object and method.
		mObjTag = objTag;
		mCallBack = callBack;
		if (scene.equals("子弹用光")){
			//展示激励视频，看完后回调success
			showAd(7);
		}
		if (scene.equals("复活")){
			//展示激励视频，看完后回调success
			showAd(8);
		}
	}

	public String getPrivacyForVivo(String param){
		return null;
	}

	public boolean isShowPrivacyForVivo(String param){
		return true;
	}

	public String getCustomerForVivo(String param){
		return null;
	}

	public int getFlag(String param){
		return 0;
	}

	public void exitGame(String param){
		// Posts the SDK exit dialog to the UI thread. On confirm, the activity finishes and
		// System.exit(0) ends the process; on cancel, the choice is only logged.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
					@Override
					public void onExitConfirm() {
						mActivity.finish();
						System.exit(0);
					}

					@Override
					public void onExitCancel() {
						Log.d(TAG, "quxiao");
					}
				});
			}
		});
		Log.d("TAG", "exitGame-->msg:"+param);
	}

	public void showToast(String param){
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Concatenating with "" turns a null param into the text "null".
				Toast.makeText(getApplicationContext(), ""+param, Toast.LENGTH_LONG).show();
			}
		});
	}

    public void showPrivacy(String param){
        // Opens PrivacyActivity over the game; param is ignored.
        startActivity(new Intent(UnityPlayerActivity.this, PrivacyActivity.class));
    }

	public void showBanner(String param){
		//暂时不用这个方法
	}

	public void closeBanner(String param){
		//暂时不用这个方法
	}

	// Setup activity layout
	@Override
	protected void onNewIntent(Intent intent) {
		// To support deep linking, we need to make sure that the client can get access to
		// the last sent intent. The clients access this through a JNI api that allows them
		// to get the intent set on launch. To update that after launch we have to manually
		// replace the intent with the one caught here.
		setIntent(intent);
	}

	@Override
	protected void onDestroy() {
		mUnityPlayer.destroy();
		super.onDestroy();
	}

	// Pause Unity
	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
	}
	// Resume Unity
	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
	}

	// This ensures the layout will be correct.
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	// Start Unity
	@Override
	protected void onStart() {
		super.onStart();
		mUnityPlayer.start();
	}

	// Stop Unity
	@Override
	protected void onStop() {
		super.onStop();
		mUnityPlayer.stop();
	}

	// Low Memory Unity
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	// Trim Memory Unity
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only the critical running level is forwarded as low memory; other trim levels are
		// ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			mUnityPlayer.lowMemory();
		}
	}

	// Notify Unity of the focus change.
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	// Pass multiple-key events straight to Unity
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_MULTIPLE events are injected here. Other key events follow normal dispatch
		// to onKeyDown and onKeyUp, which also inject them.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	// Pass any events not handled by (unfocused) views straight to UnityPlayer
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	/*API12*/
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	/**
	 * Returns its input unchanged; a subclass can override it to alter the Unity command line
	 * before the player is created.
	 */
	protected String updateUnityCommandLineArguments(String cmdLine) {
		return cmdLine;
	}

}
