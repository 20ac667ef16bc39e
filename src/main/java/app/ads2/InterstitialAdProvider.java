/*
 * Wraps a Google Mobile Ads InterstitialAd as an AdUnit. loadAd creates the SDK object once,
 * attaches a listener that forwards load, failure, open, click and close events to the base
 * class's notify methods, and starts a load only when none is running or finished. show displays
 * the ad only when the SDK reports it loaded; otherwise it may start a load and returns false.
 * After each close the listener requests the next ad at once, so one InterstitialAd instance
 * serves repeated shows.
 */
package app.ads2;

import android.content.Context;
import android.text.TextUtils;

import interstitial.AdUnit;
import logging.AdLog;
import codec.StringDecoder;
import app.adconfig.AdConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Map;

public class InterstitialAdProvider extends AdUnit {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private InterstitialAd interstitialAd = null;

    public InterstitialAdProvider(Context context, String placementId) {
        super(context, placementId);
        AdLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + adUnitId);

    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    protected boolean show() {
        // Only a loaded ad can be shown; returning true tells the caller the ad was displayed.
        if( interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();

            return true;
        }

        // When the ad is neither loaded nor loading, a load is started so a later call can
        // succeed, but this call still returns false. Before loadAd has created interstitialAd,
        // nothing is requested here.
        if(interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            interstitialAd.loadAd(builder.build());
            notifyLoading();
        }



        return false;
    }

    @Override
    protected Map<String, String> getUnitMap() {
        return AdConfig.splashRegistry.bannerIds;
    }

    @Override
    protected boolean isAdReady() {
        // Starts from the cached adLoaded flag and replaces it with the SDK's live state only when
        // canQueryLoadState() allows the query.
        boolean ret = adLoaded;
        if(canQueryLoadState()) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                ret = true;
            } else {
                ret = false;
            }
        }

        return ret;
    }

    @Override
    public void loadAd() {
        if(disabled) {
            return;
        }

        // An ad that is already loaded is announced again rather than requested a second time.
        if(isAdReady()) {
            notifyLoaded();
            return;
        }

        super.loadAd();

        // Without a resolved unit ID the method stops after super.loadAd(), so no SDK object is
        // created or loaded.
        if(TextUtils.isEmpty(adUnitId)) {
            return;
        }

        // The SDK object is built and given its unit ID only once; later calls reuse it.
        if(interstitialAd == null) {
            interstitialAd = new InterstitialAd(mContext);
            interstitialAd.setAdUnitId(adUnitId);
        }


        // A new listener is set on every loadAd call, replacing the previous one.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                super.onAdLoaded();

                notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                super.onAdFailedToLoad(i);

                notifyLoadFailed();
            }

            @Override
            public void onAdOpened() {
                AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                super.onAdOpened();

                notifyOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                // Leaving the application is forwarded as a click.
                super.onAdClicked();
                notifyClicked();
            }

            @Override
            public void onAdClosed() {
                AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                notifyClosed();
                // To reload ad.
                AdRequest.Builder builder = new AdRequest.Builder();
                interstitialAd.loadAd(builder.build());
                notifyLoading();
            }

            @Override
            public void onAdClicked() {
            }

        });

        // Prevents a second request while one is in flight or an ad is already waiting.
        if(!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            interstitialAd.loadAd(builder.build());
            notifyLoading();
        }

    }

    @Override
    protected void clearData() {
    }
}
