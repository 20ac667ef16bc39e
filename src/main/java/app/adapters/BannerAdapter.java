/*
 * Adapts one mediation SDK banner to the AdProviderBase holder contract. requestAd creates an
 * SdkBannerView for the activity, routes its listener events to the base class's dispatch methods
 * and registers the view with ActivityLifecycleHelper. fillHolder later moves that view into the
 * holder's container, and recycle destroys it. The bannerView field is the only state these steps
 * share, so attachBanner does nothing before requestAd has run or after recycle has cleared it.
 */
package app.adapters;

import banner.AdHolder;
import banner.AdLoadRequest;
import banner.AdProviderBase;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdBannerView;

import app.adconfig.BannerBootstrap;

import codec.StringDecoder;

import mediation.ActivityLifecycleHelper;
import mediation.BannerSize;
import mediation.SdkBannerView;

import listeners.BannerListener;

import errors.AdError;

import java.util.Map;

public class BannerAdapter extends AdProviderBase {

    /**
     * Messages indexed by SDK error code; read only through getErrorString, which checks the index
     * first.
     */
    static final String[] errorMessages = {StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, "")};
    /**
     * Set by requestAd and nulled by recycle; attachBanner and recycle both test it for null
     * before use.
     */
    private SdkBannerView bannerView;

    @Override
    public void clearHolder(AdHolder holder) {
        // The cast assumes every holder given to this adapter is an AdBannerView; any other
        // AdHolder throws ClassCastException here.
        onBannerReady((AdBannerView) holder);
    }

    @Override
    public void fillHolder(AdHolder holder) {
        // Same cast as clearHolder; the real work happens in attachBanner.
        attachBanner((AdBannerView) holder);
    }

    static String getErrorString(int code) {
        // A code outside the table, such as -1 or 4 with four entries, gets the fallback string
        // instead of an ArrayIndexOutOfBoundsException.
        if (code < 0 || code >= errorMessages.length) return StringDecoder.decode(new byte[]{}, "");
        return errorMessages[code];
    }

    public BannerAdapter(Context context, String tapOptions) {
        super(context, tapOptions);
    }

    @Override
    protected Map<String, String> getUnitMap() {
        // Unit ids come from the static map that BannerBootstrap holds.
        return BannerBootstrap.slotIds;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void requestAd(AdLoadRequest loadRequest) {
        super.requestAd(loadRequest);
        // mContext is cast to Activity, so an adapter built with a non-Activity Context fails
        // here; the base request runs first.
        bannerView = ActivityLifecycleHelper.createBanner((Activity) mContext, BannerSize.DEFAULT);
        bannerView.setBannerListener(new BannerListener() {
            @Override
            public void onBannerLoaded() {
                dispatchLoaded();
            }

            @Override
            public void onBannerError(AdError adError) {
                // The numeric SDK code is passed on unchanged alongside its looked-up text.
                String loadError = getErrorString(adError.getErrorCode());
                dispatchLoadFailed(adError.getErrorCode(), loadError);
            }

            @Override
            public void onBannerClicked() {
                // A click is reported through dispatchOpened with a null argument.
                dispatchOpened(null);
            }

            @Override
            public void onBannerExpanded() {

            }

            @Override
            public void onBannerCollapsed() {

            }

            @Override
            public void onBannerLeftApp() {

            }
        });
        // Registration comes after the listener is set, so events from the registered view reach
        // this adapter.
        ActivityLifecycleHelper.registerBanner(bannerView);
    }

    public void attachBanner(AdBannerView abv) {
        if (bannerView != null) {
            // The flags are set before the views change, and only when a banner exists.
            abv.loadingVisible = true;
            abv.adReady = true;
            if (abv.loadingView != null) {
                abv.loadingView.setVisibility(View.GONE);
            }
            if (abv.bannerContainer != null) {
                abv.bannerContainer.setVisibility(View.VISIBLE);
            }

            if (abv.bannerContainer != null) {
                if (abv.bannerContainer.getChildCount() > 0) {
                    abv.bannerContainer.removeAllViews();
                }
                // Android throws IllegalStateException when a view that already has a parent is
                // added, so the banner is first detached from any earlier container.
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
                abv.bannerContainer.addView(bannerView);
            }

            // Runs after the banner is in the container, so listeners see it attached.
            abv.notifyBannerShown();
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        if (bannerView != null) {
            ActivityLifecycleHelper.destroyBanner(bannerView);
            // Nulling the field turns later attachBanner calls into no-ops.
            bannerView = null;
        }
    }

    public void onBannerReady(AdBannerView abv) {
    }
}
