/*
 * Supplies the banner framework with a provider chosen by type code and with the holder that
 * displays it. Every holder is an AdBannerView, whichever provider was made.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import app.ads.adapter.SplashAdapter;
import banner.AdHolder;
import banner.AdProviderBase;
import banner.AdProviderFactory;
import banner.BannerManager;
import app.adapters.BannerAdapter;
import app.ads2.BannerAdProvider;

public class BannerAdFactory extends AdProviderFactory {
    @Override
    public AdProviderBase createProvider(Context context, int type, String adProvider, boolean enablePublisherBlock) {
        switch (type) {
            case 3:
                return new BannerAdProvider(context, adProvider);
            case 15:
                return new BannerAdapter(context, adProvider);
            case 18:
                return new SplashAdapter(context, adProvider);
            default:
                // Unknown codes give null, and the enablePublisherBlock flag is not forwarded to
                // any provider.
                return null;
        }
    }

    @Override
    public AdHolder createHolder(BannerManager bannerManager, View view, boolean enablePubInfo) {
        // enablePubInfo is passed through to the holder's superclass.
        return new AdBannerView(bannerManager, view, enablePubInfo);
    }
}
