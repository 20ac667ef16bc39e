/*
 * Bridges the single interstitial held by ActivityLifecycleHelper to the AdUnit lifecycle. loadAd
 * registers the listener and then either reports loaded at once or starts an SDK load. show
 * displays the ad when it is ready; otherwise it starts a load and returns false. SDK callbacks
 * are reposted to MAIN_HANDLER so the base notify methods run on that handler's thread. A
 * dismissal reloads straight away so that a later show can find an ad ready. Readiness is asked of
 * the helper each time rather than kept in a field.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;

import mediation.ActivityLifecycleHelper;

import listeners.InterstitialListener;

import interstitial.AdUnit;
import logging.AdLog;
import codec.StringDecoder;

import app.adconfig.SdkBootstrap;

import errors.AdError;

import java.util.Map;

public class InterstitialAdapter extends AdUnit  {
    /**
     * Log tag used by every listener callback.
     */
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
        // Unit ids come from SdkBootstrap's static map.
        return SdkBootstrap.unitIds;
    }

    /**
     * Each callback logs and then posts its notify call, so the base class is never called from
     * the SDK's callback thread.
     */
    private InterstitialListener interstitialListener = new InterstitialListener() {

        @Override
        public void onInterstitialLoaded() {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdapter.this.notifyLoaded();
                }
            });
        }

        @Override
        public void onInterstitialError(final AdError adError) {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    // The AdError is not passed on; the base class learns only that loading
                    // failed.
                    InterstitialAdapter.this.notifyLoadFailed();
                }
            });
        }

        @Override
        public void onInterstitialShown() {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdapter.this.notifyOpened();
                }
            });
        }

        @Override
        public void onInterstitialDismissed() {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    // Closed is reported first, then a fresh load starts and loading is reported,
                    // leaving the unit in a loading state after each dismissal.
                    InterstitialAdapter.this.notifyClosed();

                    ActivityLifecycleHelper.loadInterstitial();
                    InterstitialAdapter.this.notifyLoading();

                }
            });
        }

        @Override
        public void onInterstitialShowError(AdError adError) {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    // A failure to show is reported the same way as a failed load.
                    InterstitialAdapter.this.notifyLoadFailed();
                }
            });
        }

        @Override
        public void onInterstitialAdClicked() {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdapter.this.notifyClicked();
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
    protected boolean isAdReady() {
        return ActivityLifecycleHelper.isInterstitialReady();
    }

    @Override
    public void loadAd() {
        // With a null or empty unit id, loadAd returns without registering the listener or
        // notifying anything.
        if (TextUtils.isEmpty(adUnitId)) return;
        // Registering before the readiness check makes later callbacks reach this unit even when
        // it reports ready at once.
        ActivityLifecycleHelper.registerInterstitial(interstitialListener);
        if ( isAdReady() ) {
            notifyLoaded();
            return;
        }
        // The base loadAd runs before the SDK load is started.
        super.loadAd();
        ActivityLifecycleHelper.loadInterstitial();
        notifyLoading();
    }

    @Override
    protected boolean show() {
        if ( ActivityLifecycleHelper.isInterstitialReady() ) {
            ActivityLifecycleHelper.showInterstitial(adUnitId);
            return true;
        }

        // Not ready: a load is started so that a later show can succeed, and false tells the
        // caller nothing was shown.
        ActivityLifecycleHelper.loadInterstitial();
        notifyLoading();

        return false;
    }
}
