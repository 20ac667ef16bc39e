/*
 * Receives interstitial unit events, each with the AdUnit that raised it, through
 * AdManager.listeners.
 */
package fullscreen;

import interstitial.AdUnit;

public interface AdListener2 {
    void onAdLoaded(AdUnit unit);

    void onAdLoadFailed(AdUnit unit);

    void onAdShown(AdUnit unit);

    void onAdClicked(AdUnit unit);

    void onAdDismissed(AdUnit unit);

    void onAdRewarded(AdUnit unit);
}
