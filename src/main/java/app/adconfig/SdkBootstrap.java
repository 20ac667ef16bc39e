/*
 * Configures AdManager with the interstitial types, an AdapterFactory and a listener. The listener
 * logs each callback, reports load, click and dismiss events to AdEventLogger, and on a reward
 * forwards the unit name to Unity. The static block registers sdkTag in tags and seeds unitIds and
 * two registries from hard-coded maps. resetAndStart clears AdManager, starts the mediation helper
 * with the channel as user id, then loads under sdkTag.
 */
package app.adconfig;

import logging.AdLog;
import app.ads.AdEventLogger;
import app.ads.AdapterFactory;
import mediation.ActivityLifecycleHelper;
import codec.StringDecoder;
import fullscreen.AdListener2;
import fullscreen.AdManager;
import interstitial.AdUnit;

import android.app.Activity;
import android.content.Context;

import com.game.App;
import com.game.AppConstants;
import com.game.Config;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SdkBootstrap {

    /**
     * Decoded once at class initialisation. It is both the first entry of tags and the key passed
     * to AdManager.load.
     */
    public static String sdkTag = StringDecoder.decode(new byte[]{}, "");

    public static List<String> tags = new ArrayList<>();
    public static HashMap<String, String> unitIds = new HashMap<>();

    static {
        tags.add(sdkTag);
        // 代码写死
        unitIds.putAll(AppConstants.ConfigMapsC.secondaryMap);
        // nativeRegistry.nativeIds, seeded here, is the map ActivityAdapter.getUnitId reads from;
        // putAll overwrites matching slots.
        AdConfig.splashRegistry.bannerIds.putAll(AppConstants.ConfigMapsA.secondaryMap);
        AdConfig.nativeRegistry.nativeIds.putAll(AppConstants.ConfigMapsB.secondaryMap);
    }

    public static void init(Context context) {
        AdManager.init(context, AppConstants.interstitialTypes);
        AdManager.setAdapterFactory(new AdapterFactory());
        AdManager.addListener(new AdListener2() {
            @Override
            public void onAdLoaded(AdUnit unit) {
                // Builds the log message by joining fixed text with the unit's name and unit id.
                AdLog.log(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, "") + unit.getName()
                        + StringDecoder.decode(new byte[]{}, "") + unit.getUnitId());
                AdEventLogger.logAdEvent(unit.getName(), StringDecoder.decode(new byte[]{}, ""),
                        unit.getUnitId(), unit.getSlot(), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdLoadFailed(AdUnit unit) {
                AdLog.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdShown(AdUnit unit) {
                AdLog.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdClicked(AdUnit unit) {
                AdLog.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                AdEventLogger.logAdEvent(unit.getName(), StringDecoder.decode(new byte[]{}, ""),
                        unit.getUnitId(), unit.getSlot(), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdDismissed(AdUnit unit) {
                AdLog.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                AdEventLogger.logAdEvent(unit.getName(), StringDecoder.decode(new byte[]{}, ""),
                        unit.getUnitId(), unit.getSlot(), StringDecoder.decode(new byte[]{}, ""));
            }

            // Logs, then forwards the unit name to Unity; no AdEventLogger event is reported here.
            @Override
            public void onAdRewarded(AdUnit unit) {
                AdLog.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                sendUnityMessage(unit.getName());
            }
        });
    }

    /**
     * In UnitySendMessage the first two arguments pick the receiving object and method, so the
     * parameter named method is delivered as the message payload.
     */
    private static void sendUnityMessage(String method) {
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), method);
    }

    /**
     * Clears AdManager before starting mediation and loading, so the load under sdkTag begins from
     * an empty manager state.
     */
    public static void resetAndStart(Activity activity) {
        AdManager.clearAll();
        ActivityLifecycleHelper.setUserId(App.sdkChannel);
        ActivityLifecycleHelper.start(activity, Config.mediationAppKey);
        AdManager.load(sdkTag);
    }
}
