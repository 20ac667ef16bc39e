package app.adapters;

import android.content.Context;
import android.text.TextUtils;

import mediation.ActivityLifecycleHelper;

import listeners.InterstitialListener;

import interstitial.AdUnit;
import logging.AdLog;
import decoder.StringDecoder;

import app.adconfig.SdkBootstrap;

import errors.AdError;

import java.util.Map;

public class InterstitialAdapter extends AdUnit  {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void recycle() {
        super.recycle();

    }

    @Override
    protected Map<String, String> getUnitMap() {
        return SdkBootstrap.unitIds;
    }

    private InterstitialListener interstitialListener = new InterstitialListener() {

        @Override
        public void onInterstitialLoaded() {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdapter.this.onAdLoaded();
                }
            });
        }

        @Override
        public void onInterstitialError(final AdError adError) {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdapter.this.onAdFailed();
                }
            });
        }

        @Override
        public void onInterstitialShown() {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdapter.this.onAdShown();
                }
            });
        }

        @Override
        public void onInterstitialDismissed() {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdapter.this.onAdDismissed();

                    ActivityLifecycleHelper.loadInterstitial();
                    InterstitialAdapter.this.reloadAd();

                }
            });
        }

        @Override
        public void onInterstitialShowError(AdError adError) {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdapter.this.onAdFailed();
                }
            });
        }

        @Override
        public void onInterstitialAdClicked() {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdapter.this.onAdClicked();
                }
            });
        }

        @Override
        public void onInterstitialImpression() {

        }
    };

    @Override
    protected void clearData() {

    }

    public InterstitialAdapter(Context context, String unitKey) {
        super(context, unitKey);
    }

    @Override
    protected boolean isReady() {
        return ActivityLifecycleHelper.isInterstitialReady();
    }

    @Override
    public void loadAd() {
        if (TextUtils.isEmpty(unitId)) return;
        ActivityLifecycleHelper.registerInterstitial(interstitialListener);
        if ( isReady() ) {
            onAdLoaded();
            return;
        }
        super.loadAd();
        ActivityLifecycleHelper.loadInterstitial();
        reloadAd();
    }

    @Override
    protected boolean show() {
        if ( ActivityLifecycleHelper.isInterstitialReady() ) {
            ActivityLifecycleHelper.showInterstitial(unitId);
            return true;
        }

        ActivityLifecycleHelper.loadInterstitial();
        reloadAd();

        return false;
    }
}
