/*
 * Interstitial provider that draws unit ids from splashRegistry.nativeIds, a live map that
 * AdConfig fills from type 18 entries of splashUnits.
 */
package app.ads.adapter;

import android.content.Context;

import app.adconfig.AdConfig;
import codec.StringDecoder;
import app.ads2.InterstitialAdProvider;

import java.util.Map;

public class BannerAdapter extends InterstitialAdProvider {
    public BannerAdapter(Context ctx, String placementId) {
        super(ctx, placementId);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    protected Map<String, String> getUnitMap() {
        return AdConfig.splashRegistry.nativeIds;
    }
}
