package adunit;

import android.content.Context;

import interstitial.AdUnit;

public abstract class AdUnitFactory {
    // The unit of the network `type` for a slot, or null when the type is unknown.
    public abstract AdUnit createAdUnit(Context context, int type, String placementId);
}
