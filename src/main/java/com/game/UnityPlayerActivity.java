/*
 * Hosts the Unity game view and connects it to Android services: ads, social and phone login,
 * Firebase messaging, analytics, store links, clipboard, sharing, encryption and vibration.
 * onCreate wires these in a fixed order: launch analytics, splash, login handlers, network
 * listener and Firebase, then the UnityPlayer content view, ad modules, a timed loading overlay
 * and Facebook events. The game calls the public slidey_ methods, and most of them hop onto the UI
 * thread with runOnUiThread before touching views or SDKs. Results go back to the game through the
 * static UnityPlayer.UnitySendMessage. Lifecycle callbacks are forwarded to UnityPlayer and also
 * reported to the game through unityOnLifecycle.
 */
package com.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import adcache.AdRegistry;

import app.adconfig.AdConfig;
import app.adconfig.AdConfig2;
import app.adconfig.BannerBootstrap;
import app.adconfig.ConfigParser;
import app.adconfig.SdkBootstrap;

import app.ads.AdBannerHolder;
import app.ads.InterstitialAdController;

import app.state.AppConfig;


import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.game.free.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

import crypto.CryptoHelper;

import fullscreen.AdManager;

import mediation.ActivityLifecycleHelper;

import app.login.LoginListener;
import app.login.PhoneLoginHandler;
import app.login.PhoneLoginListener;
import app.login.SocialLoginManager;

import app.model.AccountInfo;

import app.callbacks.NetworkListener;

import offerwall.OfferWallModule;

import splash.SplashHelper;

import codec.StringDecoder;

import app.util.Analytics2;
import app.util.DeviceUtils2;
import app.util.FacebookEventHelper;
import app.util.IntentUtils;
import app.util.VibrationUtils;

import java.util.Locale;
import java.util.Map;

public class UnityPlayerActivity extends Activity {
	/**
	 * Null until slidey_showBannerAdView builds one, and replaced each time a banner is shown;
	 * resetAdConfig destroys it and sets it back to null.
	 */
	private AdBannerHolder bannerAdModule; //banner广告
	/**
	 * Created in initLogin; onActivityResult forwards results to it so its sign-in flows can
	 * finish.
	 */
	public SocialLoginManager mLoginModule;
	private OfferWallModule mOfferWall;
	protected UnityPlayer mUnityPlayer;
	/**
	 * Created in initNetWork; onDestroy unregisters it only when it is non-null.
	 */
	public NetworkChangedReceiver networkChangedReceiver;
	/**
	 * Built in initAd with AdConfig2.sdkKey and rebuilt by resetAdConfig, so code reading this
	 * field later always gets the newest controller.
	 */
	private InterstitialAdController videoAdModule;  //激励视频广告,插屏广告
	/**
	 * Null until initAccountCheck runs in onCreate, which is why onActivityResult checks it before
	 * use.
	 */
	public PhoneLoginHandler accountKitModule = null;
	/**
	 * Log tag shared by the Log calls in this class.
	 */
	private String TAG = StringDecoder.decode(new byte[] {}, "");
	/**
	 * Remembers whether the game last asked for a banner, so resetAdConfig can rebuild it after
	 * tearing the ads down; slidey_showBannerAdView sets it and slidey_hideBannerAdView clears it.
	 */
	private boolean isShowingBanner = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content is set, so this has to come before
		// setContentView further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		//友盟统计游戏
		UMGameAgent.init(this);


		// Records a first-launch or repeat-launch analytics event before the splash is shown.
		calculateLauncherPage();
		SplashHelper.show(this, StringDecoder.decode(new byte[] {}, ""));

		// Registers this activity with AppConfig so other modules can reach it.
		AppConfig.setCurrentActivity(this);

		// 判断是否有网络  初始化登录功能 监听网络变化...
		initLogin();
		initAccountCheck();
		receiverPushMessage(getIntent());
		initNetWork();
		initFireBase();
        //初始化UnityPlayer
		mUnityPlayer = new UnityPlayer(this);
		// The Unity view fills the whole window, and requestFocus lets key events reach it.
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		// 获取渠道信息
		App.sdkChannel = DeviceUtils2.getString(this, StringDecoder.decode(new byte[] {}, "")
				, "");
		// 广告初始化
		initAd();

		// The overlay sits above the Unity view until the delayed task hides it after 10,000 ms
		// (10 s), or until slidey_hideSplashPage hides it earlier; either path ends it.
		LoadingOverlay.getInstance().show(this,mUnityPlayer);
		mUnityPlayer.postDelayed(new Runnable(){
			public void run(){
				LoadingOverlay.getInstance().hide();
			}
		}, 10000);

		// 平台架构
		statisticsOsArch();

		//  Facebook统计
		initFBEvent();
	}

	/**
	 * 初始化Facebook
	 */
	private void initFBEvent() {
		// The SDK is initialised before automatic event logging is enabled and the app is
		// activated.
		FacebookSdk.sdkInitialize(getApplicationContext());
		FacebookSdk.setAutoLogAppEventsEnabled(true);
		AppEventsLogger.activateApp(App.instance);
	}

	private void initAd() {

		// The bootstraps run first, then AdConfig2.initialize; the controller below reads
		// AdConfig2.sdkKey only after initialize has run.
		SdkBootstrap.resetAndStart(this);
		BannerBootstrap.init(this);
		// 初始化广告
		AdConfig2.initialize(this);
		videoAdModule = new InterstitialAdController(this,AdConfig2.sdkKey);
		// Backs the slidey_open offer-wall methods, which do nothing while this is null.
		mOfferWall = new OfferWallModule(this);
	}




	private void initFireBase(){
		// Enables auto-init and subscribes to a topic, then fetches the instance token
		// asynchronously; the token is stored only on success.
		FirebaseMessaging.getInstance().setAutoInitEnabled(true);
		FirebaseMessaging.getInstance().subscribeToTopic(StringDecoder.decode(new byte[] {}, ""));

		FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
			@Override
			public void onSuccess(InstanceIdResult result) {
				handleResult(result);
			}

			// Called from onSuccess; logs the token and writes it to preferences through
			// DeviceUtils2.
			public void handleResult(InstanceIdResult payload) {
				String token = payload.getToken();
				Log.e(TAG, StringDecoder.decode(new byte[] {}, "") + token);
				DeviceUtils2.saveString(UnityPlayerActivity.this, StringDecoder.decode(new byte[] {}, ""), token);
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent makes later getIntent calls return this newer intent, and the push extra is
		// checked again because onCreate only checked the launch intent.
		this.setIntent(intent);
		receiverPushMessage(intent);
	}

	/**
	 * 手机/平台架构统计
	 */
	private void statisticsOsArch() {
		// Starts from one label and switches to another when the device lists 64-bit ABIs.
		// SUPPORTED_64_BIT_ABIS exists only from Lollipop, hence the version check; an exception
		// selects a third label.
		String osArch = StringDecoder.decode(new byte[] {}, "");
		try {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && android.os.Build.SUPPORTED_64_BIT_ABIS.length > 0) {
				osArch = StringDecoder.decode(new byte[] {}, "");
			}
		} catch (Exception e) {
			osArch = StringDecoder.decode(new byte[] {}, "");
		}
		if (!TextUtils.isEmpty(android.os.Build.MODEL)) {
			// The model is appended with no separator, since "" adds nothing, so the result is the
			// label immediately followed by Build.MODEL.
			osArch += "" + android.os.Build.MODEL;
		}
		Analytics2.onEvent(this, StringDecoder.decode(new byte[] {}, ""), osArch);
	}

	private void receiverPushMessage(Intent intent) {
		// getStringExtra returns null when the extra is absent, so ordinary launches log nothing.
		String pushContent = intent.getStringExtra(StringDecoder.decode(new byte[] {}, ""));
		if(pushContent != null){
			Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + pushContent);
		}
	}

	/**
	 * 开始监听网络变化
	 */
	private void initNetWork(){
		networkChangedReceiver = new NetworkChangedReceiver(this);
		// Forwards each network-change string from AppConfig to the game unchanged.
		AppConfig.setMessageListener(new NetworkListener() {
			@Override
			public void onMessage(String net) {
				UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[] {}, "")
						, StringDecoder.decode(new byte[] {}, "")
						, net);
			}
		});
	}

	@Override protected void onDestroy () {
		// The game is told about destruction before quit shuts the player down; the receiver is
		// unregistered after super.onDestroy.
		unityOnLifecycle(StringDecoder.decode(new byte[] {}, ""));
		mUnityPlayer.quit();
		super.onDestroy();
		if(networkChangedReceiver != null){
			unregisterReceiver(networkChangedReceiver);
		}
	}

	@Override protected void onPause() {
		super.onPause();
		// super.onPause runs first, then the game is notified, then the player is paused, then the
		// helper and Umeng are told.
		unityOnLifecycle(StringDecoder.decode(new byte[] {}, ""));
		mUnityPlayer.pause();
		ActivityLifecycleHelper.onPause(this);
		UMGameAgent.onPause(this);
	}

	@Override protected void onResume() {
		super.onResume();
		ActivityLifecycleHelper.onResume(this);
		mUnityPlayer.resume();
		// This mirrors onPause in reverse: the player resumes first and only then is the game
		// notified.
		unityOnLifecycle(StringDecoder.decode(new byte[] {}, ""));

		UMGameAgent.onResume(this);
		calculateOnResume();
		// A pending share result is reported once: it is sent only while isReady is true, so the
		// payload is always "true", and recycle then clears it.
		if(ShareUtils.isReady()){
			UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[] {}, "")
					,StringDecoder.decode(new byte[] {}, "")
					,String.valueOf(ShareUtils.isReady()));
			ShareUtils.recycle();
		}
	}
	@Override protected void onStart() {
		super.onStart();
		unityOnLifecycle(StringDecoder.decode(new byte[] {}, ""));
		mUnityPlayer.start();
	}
	@Override protected void onStop() {
		super.onStop();
		unityOnLifecycle(StringDecoder.decode(new byte[] {}, ""));
		mUnityPlayer.stop();
	}
	@Override public void onLowMemory() {
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}
	@Override public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only the critical running trim level is passed on as low memory; every other level is
		// ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			mUnityPlayer.lowMemory();
		}
	}
	@Override public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}
	@Override public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}
	@Override public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events, such as repeated keys or character strings, go straight to
		// Unity; other events take normal dispatch, which reaches the onKeyDown and onKeyUp
		// overrides below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}
	/**
	 * These overrides never call super, so Back and other keys get no default Activity handling;
	 * only Unity's injectEvent result decides whether the event counts as handled.
	 */
	@Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onGenericMotionEvent(MotionEvent event) {return mUnityPlayer.injectEvent(event);}

	/////////////////////////////////////////////////////统计方法///////////////////////////////////////////////////////////////////////////////

	/**
	 * 统计App 启动
	 */
	public void calculateLauncherPage(){
		// Reads a boolean flag that defaults to true when nothing is stored. When it is true, one
		// event is logged and false is saved; otherwise a different event is logged.
		if(DeviceUtils2.getBoolean(this, StringDecoder.decode(new byte[] {}, ""), true)){
			Analytics2.onEvent(this, StringDecoder.decode(new byte[] {}, ""));
			DeviceUtils2.saveBoolean(this, StringDecoder.decode(new byte[] {}, ""), false);
		}else{
			Analytics2.onEvent(this, StringDecoder.decode(new byte[] {}, ""));
		}
	}

	/**
	 * 首次进入App OnResume 时候统计
	 */
	public void calculateOnResume(){
		// Runs on every resume but logs only while the flag reads true (the default) and then
		// saves false.
		if(DeviceUtils2.getBoolean(this,
				StringDecoder.decode(new byte[] {}, ""), true)){
			Analytics2.onEvent(this, StringDecoder.decode(new byte[] {}, ""));
			DeviceUtils2.saveBoolean(this, StringDecoder.decode(new byte[] {}, ""), false);
		}
	}

	/////////////////////////////////////////////////////统计方法结束///////////////////////////////////////////////////////////////////////////////

	public void unityOnLifecycle(String info){
		// UnitySendMessage is static, so this sends the lifecycle label to the game without using
		// mUnityPlayer.
		UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[] {}, "")
				, StringDecoder.decode(new byte[] {}, "")
				, info);
	}

	/**
	 * 初始化social login
	 */
	private void initLogin() {
		Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
		// Built with Config.googleClientId; the listener below turns login outcomes into JSON
		// messages for the game.
		mLoginModule = new SocialLoginManager(this, Config.googleClientId);
		mLoginModule.setListener(new LoginListener() {
			@Override
			public void onLoginSuccess(final String type, final String id) {
				// An empty login type is ignored, and no message is sent.
				if (!TextUtils.isEmpty(type)){
				  // The callback is moved onto the UI thread before it reads Firebase and sends to
				  // Unity.
				  runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String AccountInfoJson = "";
						AccountInfo account = new AccountInfo();
						account.setType(type);
						account.setId(id);
						account.setVerified(true);
						// JSON is built only when Firebase has a current user; otherwise the game
						// receives "". The display name is stored through setRegion and the photo
						// URL through setCountry, so the game reads them under those fields.
						FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
						if(user != null){
							account.setRegion(user.getDisplayName());
							account.setEmail(user.getEmail());
							if(user.getPhotoUrl() != null){
								account.setCountry(user.getPhotoUrl().toString());
							}
							Gson gson = new Gson();
							AccountInfoJson = gson.toJson(account);
						}
						Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + AccountInfoJson);
						UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[] {}, "")
								,StringDecoder.decode(new byte[] {}, "")
								,AccountInfoJson);
					}
				  });
				}
			}
			@Override
			public void onLoginError(final String type, final String e) {

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The failure payload carries only verified=false; the error text e is
						// logged but not sent to the game.
						AccountInfo account = new AccountInfo();
						account.setVerified(false);
						Gson gson = new Gson();
						String AccountInfoJson = gson.toJson(account);
						Log.v(TAG, StringDecoder.decode(new byte[] {}, "")
								+ AccountInfoJson
								+ StringDecoder.decode(new byte[] {}, "")
								+ e);

						UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[] {}, "")
								,StringDecoder.decode(new byte[] {}, "")
								,AccountInfoJson);
					}
				});
			}
		});
	}

	private void initAccountCheck(){
		Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
		accountKitModule = new PhoneLoginHandler(this);
		accountKitModule.setListener(new PhoneLoginListener() {
			@Override
			public void onPhoneNumberReceived(String phoneNumber ) {
				Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + phoneNumber);
				UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[] {}, "")
						,StringDecoder.decode(new byte[] {}, "")
						,phoneNumber);
			}
			@Override
			public void onPhoneError(final String msg) {
				Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
				// Shows the message to the user and sends the game an empty string so it can tell
				// that the phone check ended.
				AppUtils.showToast(msg);
				UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[] {}, "")
						,StringDecoder.decode(new byte[] {}, "")
						,"");
			}
		});
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each module receives every activity result, whatever its requestCode.
		if(mLoginModule != null){
			mLoginModule.onActivityResult(requestCode, resultCode, data);
		}
		if(accountKitModule != null){
			accountKitModule.onActivityResult(requestCode, resultCode, data);
		}
	}


	/**
	 * 初始化/重置 广告
	 */
	public void resetAdConfig(){
		// The old video controller is recycled before a new one is built and loaded with the
		// current sdkKey.
		if(videoAdModule != null){
			videoAdModule.recycle();
			videoAdModule = null;
		}
		videoAdModule = new InterstitialAdController(this,AdConfig2.sdkKey);
		videoAdModule.loadAd(AdConfig2.sdkKey);

		if(bannerAdModule != null){
			bannerAdModule.onDestroy();
			bannerAdModule = null;
		}

		// The banner is destroyed and the ad registry emptied, so nothing from the old config
		// survives.
		AdRegistry.getInstance().removeAll();

		// bannerAdModule is null by now, so slidey_showBannerAdView skips its destroy step. When
		// this runs on the UI thread, as it does from slidey_setAdConfig, runOnUiThread builds the
		// new banner at once.
		if (isShowingBanner){
			slidey_showBannerAdView();
		}
	}



	/**
	 * 网络是否可用
	 */
	public boolean slidey_isNetworkAvailable() {
		return IntentUtils.isNetworkConnected(this);
	}



	/////////////////////////////////////////////////////////////////////////////////所有安卓 sdk 用的方法/////////////////////////////////////////////////////////////////
	/**
	 * 获取版本号
	 */
	public int slidey_ver_code(){
		// These getters delegate to AppUtils and return synchronously on the caller's thread.
		return AppUtils.getVersionCode();
	}

	public String slidey_pg(){
		return StringDecoder.decode(new byte[] {}, "");
	}
	/**
	 * 是否debug
	 */
	public boolean slidey_debug(){
		return AppUtils.isDebug();
	}
	/**
	 *  手机Lang
	 */
	public String slidey_lang(){
		return AppUtils.getLocale();
	}
	/**
	 *  手机AndroidID
	 */
	public String slidey_aid(){
		return AppUtils.getAndroidId();
	}

	/**
	 * UM_ID产品ID
	 */
	public String slidey_umid(){
		return AppUtils.getUmid();
	}

	public String slidey_imsi() {
		return "";
	}

	/**
	 * app版本号
	 */
	public String slidey_ver(){
		// Logs the version name and then returns it, calling getVersionName twice.
		Log.e(TAG, AppUtils.getVersionName());
		return AppUtils.getVersionName();
	}

	/**
	 *  设备厂商
	 */
	public String slidey_dev_fac(){
		return AppUtils.getManufacturer();
	}
	/**
	 *  渠道号
	 */
	public String slidey_channel(){
		return AppUtils.getChannel();
	}
	/**
	 * 	系统SDK版本号
	 */
	public int slidey_sdk_int(){
		return AppUtils.getSdkVersion();
	}
	/**
	 * 手机英文型号
	 */
	public String slidey_dev_model(){
		return AppUtils.getModel();
	}

	/**
	 * 手机网络类型
	 */
	public String slidey_network(){
		return AppUtils.getNetworkType();
	}

	/**
	 * 检查root
	 */
	public boolean slidey_isRoot(){
		return AppUtils.isRooted();
	}

	/**
	 * 手机系统版本
	 */
	public String slidey_os_ver(){
		return AppUtils.getOsVersion();
	}

	/**
	 * 检查代理
	 */
	public boolean slidey_isProxy(){
		return AppUtils.isProxy();
	}

	/**
	 * 	vpn检查
	 */
	public boolean slidey_isVPN(){
		return AppUtils.isVpnActive();
	}
	/**
	 * 签名hash
	 */
	public String slidey_hash(){
		return AppUtils.getSignatureHash();
	}

	/**
	 * 获取 Country
	 */
	public String slidey_getCountry(){
		// Locale.getCountry returns "" when the default locale has no region.
		return Locale.getDefault().getCountry();
	}

	public String slidey_idfa(){
		// Returns the stored string, or "" when nothing is stored.
		return  DeviceUtils2.getString(this,StringDecoder.decode(new byte[] {}, ""), "");
	}

	///////////////////////////////////////////////////////////////////////////////////////  FireBase Login start ///////////////////////////////////////////////////
	/**
	 * 判断是否登录。返回true 表明已经登录，false未登陆
	 */
	public boolean slidey_firebaseIsLogin(){
		// True only while Firebase has a signed-in user; slidey_firebaseSignOut makes it false.
		return FirebaseAuth.getInstance().getCurrentUser() != null;
	}

	public void slidey_firebaseSignOut(){
		FirebaseAuth.getInstance().signOut();
	}

	/**
	 * 验证帐号是否有效
	 */
	public void slidey_accountKitTokenCheck(String token){
		// accountKitModule is set in onCreate; the outcome arrives through the PhoneLoginListener
		// installed in initAccountCheck.
		accountKitModule.startLogin(token);
	}

	/**
	 * facebook login
	 */
	public void slidey_facebookLogin(){

		// The result arrives through the LoginListener from initLogin, once onActivityResult has
		// passed back the sign-in result.
		mLoginModule.loginWithFacebook();
	}

	/**
	 * google login
	 */
	public void slidey_googleLogin(){
		mLoginModule.loginWithGoogle();
	}

	/**
	 *获取firebase token
	 */
	public String slidey_getFirebaseToken(){
		// Returns the stored token string, or "" when nothing has been saved.
		return DeviceUtils2.getString(this, StringDecoder.decode(new byte[] {}, ""), "");
	}

	/**
	 * 获取AdWords渠道转换信息
	 */

	public String slidey_getAdWords(){
		return DeviceUtils2.getString(this, StringDecoder.decode(new byte[] {}, ""), "");
	}

	/**
	 * 清除AdWords渠道转换信息
	 */
	public void slidey_clearAdWords(){
	   // Overwrites the entry with an empty string rather than removing it.
	   DeviceUtils2.saveString(this, StringDecoder.decode(new byte[] {}, ""), "");
	}

	////////////////////////////////////////  FireBase Login  End   ///////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 打开Mail
	 * @param para
	 */
	public void slidey_feedback(final String para) {
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {
				// The email uses resource strings plus App.userId, which slidey_onProfileSignIn
				// sets, and the caller's para.
				AppUtils.sendFeedbackEmail(UnityPlayerActivity.this, getString(R.string.feedback_email), R.string.feedback_subject,
						getString(R.string.feedback_text), App.userId, para);
			}
		});
	}

	/**
	 * 拷贝字符串
	 */
	public void slidey_copy(String label , String text) {
				// Unlike most bridge methods, this runs on the caller's thread.
				AppUtils.copyToClipboard(label, text);
	}

	/**
	 * Share text
	 * @param text
	 */
     public void slidey_share(String text) {
		AppUtils.shareText(text);
	}


	/**
	 * 如果sdk需要弹框
	 * @param msg
	 */
	public void slidey_toast(String msg) {

		AppUtils.showToast( msg);
	}

	/**
	 * 友盟统计 startLevel
	 */
	public void slidey_startLevel(String levelId) {
		UMGameAgent.startLevel(levelId);
	}

	/**
	 * 友盟统计 finishLevel
	 */
	public void slidey_finishLevel(String levelId) {
		UMGameAgent.finishLevel(levelId);
	}

	/**
	 *   友盟统计 failLevel
	 */
	public void slidey_failLevel(String levelId) {
		UMGameAgent.failLevel(levelId);
	}

	/**
	 * 友盟统计 关于账号
	 */
	public void slidey_onProfileSignIn(String userId) {
		App.userId = userId;
		// App.userId keeps the raw id for feedback mail, while Umeng gets only its hashCode as a
		// decimal string; for example "abc" becomes "96354".
		UMGameAgent.onProfileSignIn(String.valueOf(userId.hashCode()));

	}

	/**
	 * 友盟统计 关于账号
	 */
	public void slidey_setPlayerLevel(int playerlevel) {
		UMGameAgent.setPlayerLevel(playerlevel);
	}


	/**
	 * 友盟统计 自定义事件
	 */
	public void slidey_onEvent(String eventKey) {
			Analytics2.onEvent(this, eventKey);
	}
    public void slidey_onEventParam(String eventKey , String param ) {
		Analytics2.onEvent(this, eventKey, param);
	}

	public void slidey_onEvent(String eventId, Map<String,String> kvp) {
		Analytics2.onEvent(this, eventId, kvp);
	}

	public void slidey_onEventValue(String eventId, int value) {
		// A null label is passed, so the event carries only the numeric value.
		Analytics2.onEventValue(this, eventId, null, value);
	}


	/**
	 * 在google Play  打开App
	 */
	public void slidey_openAppInGooglePlay() {

	     runOnUiThread(new Runnable() {  //runOnUiThread
	            public void run() {
					 // Opens the store page for this app's own package.
					 AppUtils.openInStore(getPackageName());
                }
	     });
	}

	/**
	 * 升级App
	 * @param downloadUrl
	 */
	public void slidey_updateApp(final String downloadUrl) {

	    runOnUiThread(new Runnable() {  //runOnUiThread
	            public void run() {
			           AppUtils.update(downloadUrl);
	            }
	     });
	}

	/**
	 * Rate Start
	 */
	public void slidey_rateStar() {

	    runOnUiThread(new Runnable() {  //runOnUiThread
	            public void run() {
			          AppUtils.openInStore(getPackageName());
	            }
	     });
	}


	/**
	 * 预加载普通插屏
	 */
	public void slidey_preLoadInterstitialAd(final String keyStr) {

		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {

				// Preloads the interstitial keyed by keyStr; slidey_isPreLoadIntersititialAd and
				// slidey_showInterstitialAd use the same key.
				AdManager.preload(keyStr);
			}
		});
	}



	/**
	 * 更新Ad配置
	 */
	public void slidey_setAdConfig(final String config) {

		Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + config);
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {

				// A null or empty config is ignored. Otherwise the config is loaded, the SDK
				// bootstrap restarted and the ad modules rebuilt, in that order, so the new
				// controllers see the new config.
				if (config != null && config.length() > 0) {
					AdConfig.loadConfig(config);
					SdkBootstrap.resetAndStart(UnityPlayerActivity.this);
					resetAdConfig();
				}

			}
		});
	}



	/**
	 *配置一些广告拉取，展示的限制
	 * @param config
	 */
	public void slidey_setAdLimitConfig(final String config) {
		Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + config);
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {

				// Unlike slidey_setAdConfig, there is no empty check here; the config goes to
				// ConfigParser as received.
				ConfigParser.loadFromJson(config);

			}
		});
	}

	public void slidey_setIntstitlAdInterval(final int Interval) {
		Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + Interval);
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {

				AdManager.setInterval(Interval);

			}
		});
	}

	/**
	 * 判断已经预加载插值是否成功
	 * @param key  唯一标识
	 */
	public boolean slidey_isPreLoadIntersititialAd(String key) {

		Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + key);
		// Checked synchronously on the caller's thread.
		return AdManager.isLoaded(key);
	}


	/**
	 * 展示插屏
	 * @param key  唯一标识
	 */
	public void slidey_showInterstitialAd(final String key) {

		Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + key);
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {

			   // Shows only an ad that is already loaded; otherwise nothing happens and the game
			   // gets no callback.
			   if (AdManager.isLoaded(key))
			          AdManager.show(key);
			}
		});
	}




	/**
	 * 预加载激励视频广告
	 */
	public void slidey_preLoadVideoAd(final String videoPosId) {

		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {

				// videoAdModule is assigned in initAd, so it is non-null once onCreate has
				// finished.
				videoAdModule.loadAd(videoPosId);
			}
		});

	}


	/**
	 * 判断已经预加载激励视频是否成功
	 */
	public boolean slidey_isPreLoadVideoAdSuccess(String videoPosId) {

	   // The null check makes this return false instead of throwing if the controller is absent.
	   return videoAdModule != null && videoAdModule.isAdReady(videoPosId);

	}


	/**
	 * 展示视频广告
	 */
	public void slidey_showVideoAd(final String videoPosId ) {

		Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + videoPosId);
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {

				// 视频广告是否ready
				if (videoAdModule.isAdReady(videoPosId)) {
					videoAdModule.show(videoPosId);
				} else {
					// When no video is ready, the game is sent the placement id so it can react
					// instead of waiting for a video.
					UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[] {}, "")
							, StringDecoder.decode(new byte[] {}, "")
							, videoPosId);
				}

			}
		});
	}



	/**
	 *sdk需要拿到 应用市场渠道号或者uid
	 */
	public void slidey_sendUID(final String channel) {

		Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + channel);
		runOnUiThread(new Runnable() {  //runOnUiThread
			@Override
			public void run() {

				//获取channel信息
				App.sdkChannel = channel;
				// Kept in memory for the current run and written to preferences so it outlives the
				// process.
				DeviceUtils2.saveString(UnityPlayerActivity.this, StringDecoder.decode(new byte[] {}, ""), channel);
			}
		});
	}


	/**
	 *display Fyber
	 */
	public void slidey_openFyber() {
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {

				if (mOfferWall != null) {
					Log.d(TAG, StringDecoder.decode(new byte[] {}, ""));
					mOfferWall.openFyber();
				}
			}
		});
	}

	/**
	 *display ironSource
	 */
	public void slidey_openIronsource() {
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {
				if (mOfferWall != null) {
					Log.d(TAG, StringDecoder.decode(new byte[] {}, ""));
					mOfferWall.openIronsource();
				}
			}
		});
	}


	/**
	 * display tayjor
	 */

	public void slidey_openTayjor() {
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {
				if (mOfferWall != null) {
					Log.d(TAG, StringDecoder.decode(new byte[] {}, ""));
					mOfferWall.openTapjoy();
				}
			}
		});

	}


	/**
	 * 展示Banner广告
	 */
	public void slidey_showBannerAdView() {

		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {
				// Any previous holder is destroyed first, so only one banner is attached to the
				// Unity view at a time.
				if (bannerAdModule != null) {
					bannerAdModule.onDestroy();
				}
				bannerAdModule = new AdBannerHolder(UnityPlayerActivity.this, mUnityPlayer);
				bannerAdModule.onResume();
				isShowingBanner = true;
			}
		});
	}



	public void slidey_hideBannerAdView() {

		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {

				// The holder is destroyed but the reference is kept; the flag is cleared only when
				// a holder existed.
				if (bannerAdModule != null) {
					bannerAdModule.onDestroy();
					isShowingBanner = false;
				}
			}
		});
	}

	/**
	 * 隐藏启动页
	 */
	public void slidey_hideSplashPage() {
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {
				// Hides both the splash and the loading overlay, possibly before the 10-second
				// timer in onCreate fires.
				SplashHelper.hide(UnityPlayerActivity.this, StringDecoder.decode(new byte[] {}, ""));
				LoadingOverlay.getInstance().hide();
			}
		});
	}

	/**
	 * 打开订阅
	 */
	public void slidey_clickSubscribeBtn(final String productId){
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {

			}
		});
	}

	/**
	 * 打开内购
	 */
	public void slidey_clickInAppBtn(final String productId){
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {


			}
		});
	}

	/**
	 * 查询购买记录
	 */
	public void slidey_queryPurchaseHistory(){
		runOnUiThread(new Runnable() {  //runOnUiThread
			public void run() {

			}
		});
	}

	/**
	 * 通过包名在Google Play打开App
	 */
	public void slidey_openAppInGooglePlayByPg(final String pg) {
		runOnUiThread(new Runnable() {
		  @Override
		  public void run() {
		  	// Opens the store page for the given package rather than this app's own.
		  	AppUtils.openInStore(pg);
		  }
		});
	}

	/**
	 * 打开web
	 */
	public void slidey_openWebPage(final String url) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						AppUtils.openUri(url);
					}
				});
	}

	/**
	 * 判断是否安装App
	 */
	public boolean slidey_checkAppInstalled(final String packagename) {
				// Returns synchronously on the caller's thread.
				boolean b = AppUtils.isAppInstalled(packagename);
				return b;
	}

	/**
	 * 打开App
	 */
	public void slidey_openApp(String packagename) {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				AppUtils.launchApp(packagename);
			}
		});

	}



	/**
	 * 发送fb事件
	 */
	public void slidey_onFBEvent(final String event){

		// The four overloads choose a FacebookEventHelper method by their arguments: name only,
		// with an amount, with a string key, or with both.
		runOnUiThread(() -> FacebookEventHelper.logEvent(UnityPlayerActivity.this, event));
	}

	public void slidey_onFBEvent(final String event,final double amount){

		runOnUiThread(() -> FacebookEventHelper.logValueEvent(UnityPlayerActivity.this, event, amount));
	}

	public void slidey_onFBEvent(final String event,final String key){

		runOnUiThread(() -> FacebookEventHelper.logEventWithJson(UnityPlayerActivity.this, event, key));
	}

	public void slidey_onFBEvent(final String event,final double amount,final String key){

		runOnUiThread(() -> FacebookEventHelper.logValueEventWithJson(UnityPlayerActivity.this, event, amount, key));
	}

	public String slidey_encryptedString(final String uid,final String str,final String sPrivatePrefs) {
		// Below API 23 this returns "" without encrypting. On API 23 and above, a non-empty
		// sPrivatePrefs is appended after a separator before encryption, and any exception is
		// logged and reported with uid before "" is returned.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			try {
				CryptoHelper cryptoItem =  CryptoHelper.getInstance(App.instance);
				String strEncrypt = str;
				if(!TextUtils.isEmpty(sPrivatePrefs)){
					strEncrypt = str + StringDecoder.decode(new byte[] {}, "") + sPrivatePrefs;
				}
				String encrypt = cryptoItem.encrypt(strEncrypt, null);
				return encrypt;
			} catch (Exception e) {
				Log.e(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + uid);
				MobclickAgent.reportError(App.instance, StringDecoder.decode(new byte[] {}, "") + uid + StringDecoder.decode(new byte[] {}, "") + e.toString());
				e.printStackTrace();
			}
		}
		return "";
	}

	public String slidey_decryptedString(final String uid,final String encryptedStr,final String sPrivatePrefs) {

				// Empty input yields "" before any decryption is attempted.
				if (TextUtils.isEmpty(encryptedStr)) {
					return "";
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					try {
						CryptoHelper cryptoItem = CryptoHelper.getInstance(App.instance);
						String result = cryptoItem.decrypt(encryptedStr, null);
						// With a non-empty sPrivatePrefs, the plaintext must end with the
						// separator plus sPrivatePrefs or "" is returned. For example, with prefs
						// "p", plaintext stored as "gold" + separator + "p" comes back as "gold".
						if (!TextUtils.isEmpty(sPrivatePrefs) && !TextUtils.isEmpty(result)) {
							String suffix = StringDecoder.decode(new byte[] {}, "") + sPrivatePrefs;
							if (!result.endsWith(suffix)) {
								return "";
							} else {
								result = result.substring(0, result.lastIndexOf(suffix));
							}
						}
						return result;

					} catch (Exception e) {
						Log.e(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + uid);
						MobclickAgent.reportError(App.instance, StringDecoder.decode(new byte[] {}, "") + uid + StringDecoder.decode(new byte[] {}, "") + e.toString());
						e.printStackTrace();
					}
				}
				return "";

	}

	public void slidey_vibrate( final long duration ,final int times){  //震动时间
		      // Vibration runs on a new background thread, while cancellation goes through the UI
		      // thread.
		      new Thread(new Runnable() {
					@Override
					public void run() {
						VibrationUtils.vibrate(UnityPlayerActivity.this, duration, times);
					}
			   }).start();
	}

	public void slidey_virateCancel(){
		runOnUiThread(() ->
				VibrationUtils.cancelVibration(UnityPlayerActivity.this));

	}



	public void slidey_directorInitSuccess(){

	}
}
