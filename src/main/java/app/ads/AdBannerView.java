/*
 * Banner holder that switches between a loading placeholder and the ad view, both looked up by id
 * in the holder's layout. initViews shows the placeholder and hides the ad view. The first
 * onAdReady swaps the two and asks the BannerManager to show the ad in the holder's view. It then
 * clears both flags, so every later call falls back to the placeholder state.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import banner.AdHolder;
import banner.BannerManager;
import com.game.free.R;

public class AdBannerView extends AdHolder {
    public ViewGroup bannerContainer;
    public View loadingView;
    public View mAdView;
    private BannerManager adManager;
    /**
     * Both flags start true and are cleared together only in onAdReady, so only the first ready
     * event shows the ad.
     */
    public boolean loadingVisible = true;
    public boolean adReady = true;

    public AdBannerView(BannerManager slot, View view, boolean enablePubInfo) {
        super(slot, view, enablePubInfo);
        this.adManager = slot;
    }

    @Override
    public void initViews() {
        this.loadingView = findViewById(R.id.ad_loading_view);
        this.mAdView = findViewById(R.id.ad_view);
        this.bannerContainer = (ViewGroup) findViewById(R.id.ad_banner_view);
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
        }
        if (this.mAdView != null) {
            // INVISIBLE rather than GONE keeps the ad view's layout space while the placeholder is
            // shown.
            this.mAdView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAdReady() {
        super.onAdReady();
        if (this.loadingVisible && this.adReady) {
            if (this.loadingView != null) {
                this.loadingView.setVisibility(View.GONE);
            }
            if (this.mAdView != null) {
                this.mAdView.setVisibility(View.VISIBLE);
            }
            this.loadingVisible = false;
            this.adReady = false;
            if (this.adManager != null) {
                // view and adPlacement are fields inherited from AdHolder.
                this.adManager.showAd(this.view, this.adPlacement);
            }
        } else {
            // Reached on every onAdReady after the first, restoring the loading state.
            if (this.loadingView != null) {
                this.loadingView.setVisibility(View.VISIBLE);
            }
            if (this.mAdView != null) {
                this.mAdView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void recycle() {
        super.recycle();
    }
}
