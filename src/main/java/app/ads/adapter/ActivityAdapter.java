/*
 * Rewarded-video provider whose placement id is replaced right after construction with a fixed
 * decoded value. Its unit id is looked up by placementKey in nativeRegistry.nativeIds.
 */
package app.ads.adapter;

import android.app.Activity;

import app.adconfig.AdConfig;
import codec.StringDecoder;
import app.ads2.RewardedVideoProvider;

public class ActivityAdapter extends RewardedVideoProvider {
    public ActivityAdapter(Activity activity, String placementId) {
        super(activity, placementId);
        setPlacementId(StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public String getUnitId() {
        // Returns null when no id is registered for placementKey.
        return AdConfig.nativeRegistry.nativeIds.get(placementKey);
    }
}
