/*
 * Holds the rewarded unit ids and starts NativeManager with a provider factory and an event
 * listener that logs lifecycle events. The static block fills configMap and
 * AdConfig.nativeRegistry's banner and native tables from AppConstants when the class is first
 * initialized, so any read of configMap, such as RewardedAdapter.getUnitId, performs the copy
 * first. initialize needs an Activity. It calls init, registers the factory and the listener, and
 * calls start last, so both are in place when start runs.
 */
package app.adconfig;

import android.app.Activity;

import app.ads.AdEventLogger;
import app.ads.AdNetworkFactory;

import com.game.App;
import com.game.AppConstants;

import codec.StringDecoder;
import logging.AdLog;
import rewarded.NativeManager;
import rewarded.ProviderEventListener;
import rewarded.RewardedProviderBase;
import app.util.Analytics2;

import java.util.HashMap;
import java.util.Map;

public class AdConfig2 {
    /**
     * Maps placement keys to unit ids; putAll copies the entries, so later changes to the
     * AppConstants maps are not seen here.
     */
    public static Map<String, String> configMap = new HashMap<>();

    public static String sdkKey = StringDecoder.decode(new byte[]{}, "");

    // Copies the bundled unit tables into the runtime maps
    static
    {
        configMap.putAll(AppConstants.ConfigMapsC.primaryMap);

        // Touching AdConfig here means loading this class also initializes AdConfig.
        AdConfig.nativeRegistry.bannerIds.putAll(AppConstants.ConfigMapsA.primaryMap);
        AdConfig.nativeRegistry.nativeIds.putAll(AppConstants.ConfigMapsB.primaryMap);
    }

    public static void initialize(Activity activity) {
        // init must come before the factory, the listener and start.
        NativeManager.init(activity, AppConstants.rewardedTypes);
        NativeManager.registerFactory(new AdNetworkFactory());
        NativeManager.registerListener(new ProviderEventListener() {

            @Override
            public void onLoadStart(RewardedProviderBase ad) {
                AdLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onLoaded(RewardedProviderBase ad) {
                AdLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + ad.placementKey + StringDecoder.decode(new byte[]{}, "") + ad.getUnitId());
                // Loads are both logged and sent to AdEventLogger with the network, the unit id
                // and the placement key.
                AdEventLogger.logAdEvent(ad.getNetworkName(), StringDecoder.decode(new byte[]{}, ""), ad.getUnitId(), ad.placementKey,
                        StringDecoder.decode(new byte[]{}, ""));

            }

            @Override
            public void onLoadFailed(RewardedProviderBase ad, int errorCode, String error) {
                // Failed loads are only logged, not sent to AdEventLogger.
                AdLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onShown(RewardedProviderBase ad) {
                AdLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + ad.placementKey + StringDecoder.decode(new byte[]{}, "") + ad.getUnitId());
                AdEventLogger.logAdEvent(ad.getNetworkName(), StringDecoder.decode(new byte[]{}, ""), ad.getUnitId(), ad.placementKey,
                        StringDecoder.decode(new byte[]{}, ""));

            }

            @Override
            public void onClicked(RewardedProviderBase ad) {
                AdLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + ad.placementKey + StringDecoder.decode(new byte[]{}, "") + ad.getUnitId());
                // Clicks go to Analytics2 with the application instance, not to AdEventLogger.
                Analytics2.onEvent(App.instance, StringDecoder.decode(new byte[]{}, ""), ad.getNetworkName());
            }

            @Override
            public void onClosed(RewardedProviderBase ad) {
                AdLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + ad.placementKey + StringDecoder.decode(new byte[]{}, "") + ad.getUnitId());
                AdEventLogger.logAdEvent(ad.getNetworkName(), StringDecoder.decode(new byte[]{}, ""), ad.getUnitId(), ad.placementKey,
                        StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onRewarded(RewardedProviderBase ad) {
                // Rewards are only logged.
                AdLog.v(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, "") + ad.placementKey + StringDecoder.decode(new byte[]{}, "") + ad.getUnitId());
            }
        });

        // start runs after registration so that the factory and the listener are already set.
        NativeManager.start(StringDecoder.decode(new byte[]{}, ""));
    }
}
