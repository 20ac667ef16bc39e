package rewarded;

import android.app.Activity;

public abstract class RewardedProviderFactory {
    // The provider of the network `adNetwork` for a placement, or null when the network is unknown.
    public abstract RewardedProviderBase createProvider(Activity activity, int adNetwork, String adserverPlacementId);
}
