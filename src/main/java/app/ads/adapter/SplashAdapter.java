/*
 * Banner provider whose unit map is the live interstitialRegistry.nativeIds, seeded by
 * BannerBootstrap and extended by interstitialUnits type 18 entries.
 */
package app.ads.adapter;

import android.content.Context;

import app.adconfig.AdConfig;
import codec.StringDecoder;
import app.ads2.BannerAdProvider;

import java.util.Map;

public class SplashAdapter extends BannerAdProvider {
    public SplashAdapter(Context ctx, String placementId) {
        super(ctx, placementId);
    }

    @Override
    protected Map<String, String> getUnitMap() {
        return AdConfig.interstitialRegistry.nativeIds;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }
}
