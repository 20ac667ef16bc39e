/*
 * Callbacks registered through BannerManager.addListener. Each event passes the holder's view and
 * the provider concerned, and onBannerError also carries an error code as its data argument and a
 * message.
 */
package banner;

import android.view.View;

public interface BannerListener {
    void onBannerLoaded(View view, AdProviderBase adapter);

    void onBannerError(View view, AdProviderBase adapter, Object data, String errorMessage);

    void onBannerShown(View view, AdProviderBase adapter);

    void onBannerHidden(View view, AdProviderBase adapter);

    void onBannerClicked(View view, AdProviderBase adapter);

    void onBannerExpanded(View view, AdProviderBase adapter);
}
