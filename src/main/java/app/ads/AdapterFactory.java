/*
 * Maps a numeric ad unit type to the ad unit built for it from the context and placement id, using
 * the same codes 3, 15 and 18 as the rewarded and banner factories.
 */
package app.ads;

import android.content.Context;

import app.ads.adapter.BannerAdapter;
import interstitial.AdUnit;
import adunit.AdUnitFactory;
import app.adapters.InterstitialAdapter;
import app.ads2.InterstitialAdProvider;

public class AdapterFactory extends AdUnitFactory {
    @Override
    public AdUnit createAdUnit(Context context, int type, String placementId) {
        switch (type) {
            case 3:
                return new InterstitialAdProvider(context, placementId);
            case 15:
                return new InterstitialAdapter(context, placementId);
            case 18:
                return new BannerAdapter(context, placementId);
            // Unknown types return null rather than throwing.
            default:
                return null;
        }
    }
}
