package listeners;

import errors.AdError;

/** Stand-in for the mediation SDK's interstitial listener. */
public interface InterstitialListener {
    void onInterstitialLoaded();

    void onInterstitialError(AdError adError);

    void onInterstitialShown();

    void onInterstitialDismissed();

    void onInterstitialShowError(AdError adError);

    void onInterstitialAdClicked();

    void onInterstitialImpression();
}
