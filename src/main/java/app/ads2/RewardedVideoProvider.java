/*
 * Wraps the Google Mobile Ads rewarded-video instance as a RewardedProviderBase. The constructor
 * builds one listener that logs each SDK callback and forwards loaded, opened, closed, rewarded,
 * left-application and failed events to the base class's report methods; started and completed are
 * only logged. loadVideo returns early when disabled, suspended or already ready, otherwise
 * obtains the SDK instance on first use, attaches the listener and requests an ad for adUnitId.
 * showVideo shows only when isVideoReady agrees, which asks the SDK on the main thread and the
 * cached adLoaded flag on other threads.
 */
package app.ads2;

import android.app.Activity;
import android.os.Looper;

import rewarded.RewardedProviderBase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import codec.StringDecoder;
import app.adconfig.AdConfig;
import logging.AdLog;

public class RewardedVideoProvider extends RewardedProviderBase {


    private String TAG = StringDecoder.decode(new byte[]{}, "");
    private RewardedVideoAd rewardedAd;

    private RewardedVideoAdListener rewardedListener;

    public RewardedVideoProvider(Activity activity, String placementId) {
        super(activity, placementId);
        // The placement passed to the constructor is replaced here by a fixed value.
        setPlacementId(StringDecoder.decode(new byte[]{}, ""));
        rewardedListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                AdLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                reportLoaded();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                AdLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                reportOpened();

            }

            @Override
            public void onRewardedVideoStarted() {
                AdLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onRewardedVideoAdClosed() {
                AdLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                reportClosed();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                AdLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                reportRewarded();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                AdLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                // Leaving the application is reported as a click.
                reportClicked();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                AdLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                // Failure is reported with the SDK error code and an empty message.
                reportLoadFailed(i, "");
            }

            @Override
            public void onRewardedVideoCompleted() {
                AdLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            }
        };
    }

    @Override
    public String getUnitId() {
        // The unit ID is looked up by placementKey in the native registry's map, and whatever that
        // lookup yields is returned.
        return AdConfig.nativeRegistry.bannerIds.get(placementKey);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void showVideo() {
        if(isVideoReady()) {
            // isVideoReady returning true implies rewardedAd is non-null, so this call cannot hit
            // a null instance.
            rewardedAd.show();
        } else {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    @Override
    public boolean isVideoReady() {
        boolean ret = false;
        // The SDK's loaded state may only be queried on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ret =  rewardedAd != null &&  rewardedAd.isLoaded();
        } else {
            // Off the main thread the SDK is not queried; the adLoaded field stands in for its
            // state.
            ret = rewardedAd != null && adLoaded;
        }

        return ret;
    }

    @Override
    public void loadVideo() {
        if(!isEnabled()) {
            return;
        }

        if (loadSuspended) {
            return;
        }

        // A ready video is re-announced through reportLoaded instead of being loaded again.
        if(isVideoReady()) {
            AdLog.v(getName(), getName() + StringDecoder.decode(new byte[]{}, ""));
            reportLoaded();
            return;
        }

        super.loadVideo();
        if(rewardedAd == null) {
            // The instance is fetched for hostActivity and given the listener only on first use;
            // later loads reuse both.
            rewardedAd = MobileAds.getRewardedVideoAdInstance(hostActivity);
            rewardedAd.setRewardedVideoAdListener(rewardedListener);
        }
        // Every call that passes the guards above sends a new request, and reportLoading is
        // signalled after it is issued.
        rewardedAd.loadAd(adUnitId, new AdRequest.Builder()
                .build());
        reportLoading();

    }
}
