package app.ads2;

import android.app.Activity;
import android.os.Looper;

import rewarded.RewardedProviderBase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import codec.StringCodec;
import app.adconfig.AdConfig;
import logging.AdLog;

public class RewardedVideoProvider extends RewardedProviderBase {


    private String TAG = StringCodec.decode(new byte[]{}, "");
    private RewardedVideoAd rewardedAd;

    private RewardedVideoAdListener rewardedListener;

    public RewardedVideoProvider(Activity activity, String placementId) {
        super(activity, placementId);
        setLabel(StringCodec.decode(new byte[]{}, ""));
        rewardedListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                AdLog.e(TAG, StringCodec.decode(new byte[]{}, ""));
                reportLoaded();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                AdLog.e(TAG, StringCodec.decode(new byte[]{}, ""));
                reportOpened();

            }

            @Override
            public void onRewardedVideoStarted() {
                AdLog.e(TAG, StringCodec.decode(new byte[]{}, ""));
            }

            @Override
            public void onRewardedVideoAdClosed() {
                AdLog.e(TAG, StringCodec.decode(new byte[]{}, ""));
                reportClosed();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                AdLog.e(TAG, StringCodec.decode(new byte[]{}, ""));
                reportRewarded();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                AdLog.e(TAG, StringCodec.decode(new byte[]{}, ""));
                reportClicked();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                AdLog.e(TAG, StringCodec.decode(new byte[]{}, ""));
                reportLoadFailed(i, "");
            }

            @Override
            public void onRewardedVideoCompleted() {
                AdLog.e(TAG, StringCodec.decode(new byte[]{}, ""));
            }
        };
    }

    @Override
    public String getConfiguredUnitId() {
        return AdConfig.nativeRegistry.unitIds.get(placementKey);
    }

    @Override
    public String getName() {
        return StringCodec.decode(new byte[]{}, "");
    }

    @Override
    public void showVideo() {
        if(isVideoReady()) {
            rewardedAd.show();
        } else {
            AdLog.v(TAG, StringCodec.decode(new byte[]{}, ""));
        }
    }

    @Override
    public boolean isVideoReady() {
        boolean ret = false;
        // The SDK's loaded state may only be queried on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ret =  rewardedAd != null &&  rewardedAd.isLoaded();
        } else {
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

        if(isVideoReady()) {
            AdLog.v(getName(), getName() + StringCodec.decode(new byte[]{}, ""));
            reportLoaded();
            return;
        }

        super.loadVideo();
        if(rewardedAd == null) {
            rewardedAd = MobileAds.getRewardedVideoAdInstance(hostActivity);
            rewardedAd.setRewardedVideoAdListener(rewardedListener);
        }
        rewardedAd.loadAd(adUnitId, new AdRequest.Builder()
                .build());
        reportLoading();

    }
}
