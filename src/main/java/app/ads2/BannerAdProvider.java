package app.ads2;

import banner.AdHolder;
import banner.AdLoadRequest;
import banner.AdProviderBase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import codec.StringDecoder;
import app.adconfig.AdConfig;
import app.ads.AdBannerView;

import java.util.Map;

public class BannerAdProvider extends AdProviderBase {

    private com.google.android.gms.ads.AdView adView;
    static final String[] errorStrings = {StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};

    @Override
    public void clearHolder(AdHolder holder) {
        this.clearBanner((AdBannerView) holder);
    }

    @Override
    public void fillHolder(AdHolder holder) {
        this.renderBanner((AdBannerView) holder);
    }

    static String getErrorString(int errorCode) {
        String message = StringDecoder.decode(new byte[]{}, "");
        if(errorCode >=0 && errorCode <errorStrings.length) {
            message = errorStrings[errorCode];
        }

        return message;
    }


    public BannerAdProvider(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    protected Map<String, String> getUnitMap() {
        return AdConfig.bannerRegistry.bannerIds;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void requestAd(AdLoadRequest request) {
        super.requestAd(request);

        // Create a banner ad. The ad size and ad unit ID must be set before calling
        // loadAd.
        adView = new com.google.android.gms.ads.AdView(mContext);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // Set the adListener.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();

                BannerAdProvider.this.dispatchLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Code to be executed when an ad request fails.
                String err = BannerAdProvider.getErrorString(i);

                BannerAdProvider.this.dispatchLoadFailed(i, err);

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.onAdOpened();
                BannerAdProvider.this.dispatchOpened(null);

            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                super.onAdLeftApplication();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Initiate a generic request to load it with an ad.
        adView.loadAd(adRequest);
    }

    public void renderBanner(AdBannerView holder) {
        if(adView != null) {
            holder.loadingVisible = true;
            holder.adReady = true;
            if(holder.loadingView != null) {
                holder.loadingView.setVisibility(View.GONE);
            }
            if(holder.bannerContainer != null) {
                holder.bannerContainer.setVisibility(View.VISIBLE);
            }

            if(holder.bannerContainer != null) {
                if(holder.bannerContainer.getChildCount() > 0) {
                    holder.bannerContainer.removeAllViews();
                }

                // A view can only have one parent, so detach it first.
                if(adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                holder.bannerContainer.addView(adView);
            }

            holder.notifyBannerShown();
        }
    }

    public void clearBanner(AdBannerView holder) {
    }

    @Override
    public void recycle() {
        super.recycle();
        if(adView != null) {
            adView.destroy();
        }
    }
}
