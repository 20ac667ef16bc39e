/*
 * Maps an ad network code to the rewarded provider for that network, built with the activity and
 * the ad server placement id.
 */
package app.ads;

import android.app.Activity;

import app.ads.adapter.ActivityAdapter;
import app.adapters.RewardedAdapter;
import app.ads2.RewardedVideoProvider;
import rewarded.RewardedProviderBase;
import rewarded.RewardedProviderFactory;

public class AdNetworkFactory extends RewardedProviderFactory {
    @Override
    public RewardedProviderBase createProvider(Activity activity, int adNetwork, String adserverPlacementId) {
        switch (adNetwork) {
            case 3:
                return new RewardedVideoProvider(activity, adserverPlacementId);
            case 15:
                return new RewardedAdapter(activity, adserverPlacementId);
            case 18:
                return new ActivityAdapter(activity, adserverPlacementId);
            // Codes other than 3, 15 and 18 yield null, so callers must handle a missing provider.
            default:
                return null;
        }
    }
}
