/*
 * Application subclass that, at process start, publishes itself as a static instance, wraps the
 * default uncaught-exception handler, routes EventRegistry events to Umeng's MobclickAgent, and
 * then starts the ad, Firebase and analytics SDKs in a fixed order. The shared Gson and the static
 * sdkChannel and userId fields live here for other code to read. The advertising id is fetched on
 * a background thread and saved through DeviceUtils2, so it may not be stored yet when the rest of
 * startup runs.
 */
package com.game;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.game.free.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.adconfig.SdkBootstrap;
import core.EventRegistry;
import codec.StringDecoder;
import event.EventCallback;
import helper.AppHelper;
import app.util.DeviceUtils2;

import java.util.Map;

public class App extends MultiDexApplication {
    /**
     * Null until the start of onCreate, then set for the life of the process.
     */
    public static App instance;

    /**
     * One Gson for the whole process, handed out by getGson.
     */
    private static Gson gson = new Gson();
    private static AppHelper helper = new AppHelper();

    public static String sdkChannel = "";
    public static String userId = "";

    public static Gson getGson() {
        return gson;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run during the rest of onCreate sees a non-null instance.
        instance = this;

        // Installed before any SDK starts, so crashes during SDK init already pass through the
        // filter.
        installCrashHandler();

        // Forward events to Umeng
        EventRegistry.register(
                new EventCallback() {
                    @Override
                    public void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
                        MobclickAgent.onEventValue(context, eventId, map, value);
                    }
                }
        );

        initSdks();
    }


    /**
     * 初始化SDK等
     */
    private void initSdks() {
        // Audience Network
        AudienceNetworkAds.initialize(getApplicationContext());
        com.google.gson.f_2.g(StringDecoder.decode(new byte[]{}, ""), false);

        //Firebase
        FirebaseApp.initializeApp(this);

        DeviceUtils2.clearHookFlags();
        // init AdMob
        MobileAds.initialize(this,
                getString(R.string.admob_app_id));

        // Runs only after Audience Network, Firebase and AdMob have been initialized above.
        SdkBootstrap.init(this);

        // 获取广告Id
        fetchAdvertisingId();

        // 初始化友盟SDK
        initUmeng();

        ReferrerManager.getInstance().init(this);
    }

    private void initUmeng() {
        // Locale of the current configuration
        String locale = null;
        // Each link is checked so that a missing configuration or locale leaves locale null
        // instead of throwing.
        if (getResources() != null
                && getResources().getConfiguration() != null
                && getResources().getConfiguration().locale != null) {
            locale = getResources().getConfiguration().locale.toString();
        }
        // Umeng gets the locale string, for example "en_US", or null; the push secret argument is
        // passed as null.
        UMConfigure.init(this, Config.umengAppKey, locale, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    private void installCrashHandler() {
        // Any failure while installing the handler is ignored, so app start continues without the
        // filter.
        try {
            registerExceptionHandler();
        } catch (Exception e) {
        }
    }

    private void registerExceptionHandler() {
        // Captured once so that crashes which do not match still reach the handler that was the
        // default before this one.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                // A matching crash returns here without being passed on, so only the crashing
                // thread ends and the process keeps running.
                if (!isAppCrash(thread, e)) {
                    previousHandler.uncaughtException(thread, e);
                }
            }
        });
    }

    // True for a known crash off the main thread that should be swallowed
    private boolean isAppCrash(Thread thread, Throwable e) {
        // Thread id 1 is treated as the main thread, so its crashes are never swallowed; a null
        // throwable is also passed on.
        if (e == null || thread.getId() == 1L)
            return false;

        // With no stack frames there is no top frame to match, so the crash is passed on.
        if (e.getStackTrace() == null || e.getStackTrace().length <= 0)
            return false;

        // Both checks must hold: the top frame's text and the message must each contain their
        // marker, and a null message fails the match.
        if (e.getStackTrace()[0].toString().contains(StringDecoder.decode(new byte[]{}, ""))
                && e.getMessage() != null && e.getMessage().contains(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        return false;
    }

    // 在子线程中获取广告ID，否则有阻塞风险
    private void fetchAdvertisingId() {
        new Thread() {
            @Override
            public void run() {
                // Any failure leaves nothing saved and is not reported, so readers of the stored
                // value must handle its absence.
                try {
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.this);
                    String advId = idInfo.getId();  //获取广告id标识符

                    // Stored under a fixed key through DeviceUtils2 so later code can read the id
                    // without calling Play services again.
                    DeviceUtils2.saveString(App.this, StringDecoder.decode(new byte[]{}, ""), advId);
                } catch (Exception e) {

                }
            }
        }.start();
    }
}
