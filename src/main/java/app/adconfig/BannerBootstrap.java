/*
 * Configures BannerManager with an adapter factory and the default primary and secondary types
 * from AppConstants. It also registers a listener that logs every banner callback. For the loaded,
 * shown and clicked callbacks, the listener also reports an event with the adapter's network name,
 * a label chosen by isCached, the unit id and the slot. The static block runs on first use of the
 * class, and it copies hard-coded maps into slotIds and into two interstitialRegistry maps.
 * Because putAll overwrites matching slots, whichever of this seeding or a config load runs later
 * wins for a shared slot.
 */
package app.adconfig;

import logging.AdLog;
import app.ads.AdEventLogger;
import app.ads.BannerAdFactory;
import banner.AdProviderBase;
import banner.BannerListener;
import banner.BannerManager;
import codec.StringDecoder;

import android.content.Context;
import android.view.View;

import com.game.AppConstants;

import java.util.HashMap;
import java.util.Map;

public class BannerBootstrap {

    /**
     * Decoded once, when the class is initialised.
     */
    public final static String tagPrefix = StringDecoder.decode(new byte[]{}, "");
    /**
     * Public and mutable, seeded from ConfigMapsC in the static block below.
     */
    public static Map<String, String> slotIds = new HashMap<>();

    static {
        // 代码写死
        slotIds.putAll(AppConstants.ConfigMapsC.tertiaryMap);
        // The nativeIds map seeded here is the same map SplashAdapter returns from getUnitMap.
        AdConfig.interstitialRegistry.bannerIds.putAll(AppConstants.ConfigMapsA.tertiaryMap);
        AdConfig.interstitialRegistry.nativeIds.putAll(AppConstants.ConfigMapsB.tertiaryMap);
    }

    /**
     * Registers the factory, then calls init with the constant type lists, then attaches one
     * listener for all banner callbacks.
     */
    public static void init(Context context) {
        BannerManager.setFactory(new BannerAdFactory());
        BannerManager.init(context, AppConstants.bannerPrimaryTypes, AppConstants.bannerSecondaryTypes);
        BannerManager.addListener(new BannerListener() {
            @Override
            public void onBannerLoaded(View view, AdProviderBase adapter) {
                AdLog.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                String network = adapter.getNetworkName();
                // The cached flag selects one of two labels; the same choice is repeated in
                // onBannerShown and onBannerClicked.
                String adType = adapter.isCached() ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
                AdEventLogger.logAdEvent(network, adType, adapter.getUnitId(), adapter.getSlot(),
                        StringDecoder.decode(new byte[]{}, ""));
            }

            // The error, hidden and expanded callbacks only log; they report no event to
            // AdEventLogger.
            @Override
            public void onBannerError(View view, AdProviderBase adapter, Object data, String errorMessage) {
                AdLog.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onBannerShown(View view, AdProviderBase adapter) {
                AdLog.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                String network = adapter.getNetworkName();
                String adType = adapter.isCached() ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
                AdEventLogger.logAdEvent(network, adType, adapter.getUnitId(), adapter.getSlot(),
                        StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onBannerHidden(View view, AdProviderBase adapter) {
                AdLog.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onBannerClicked(View view, AdProviderBase adapter) {
                AdLog.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                String network = adapter.getNetworkName();
                String adType = adapter.isCached() ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
                AdEventLogger.logAdEvent(network, adType, adapter.getUnitId(), adapter.getSlot(),
                        StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onBannerExpanded(View view, AdProviderBase adapter) {
                AdLog.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
}
