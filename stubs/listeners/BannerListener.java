package listeners;

import errors.AdError;

/** Stand-in for the mediation SDK's banner listener. */
public interface BannerListener {
    void onBannerLoaded();

    void onBannerError(AdError adError);

    void onBannerClicked();

    void onBannerExpanded();

    void onBannerCollapsed();

    void onBannerLeftApp();
}
