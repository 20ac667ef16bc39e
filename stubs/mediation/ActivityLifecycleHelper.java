package mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import errors.AdError;
import items.RewardItem;
import listeners.InterstitialListener;
import listeners.RewardedListener;

/**
 * Stand-in for the mediation SDK's facade. Once started, its banner fills, an interstitial load succeeds
 * (ready until it is shown) and its rewarded video and offerwall are available (before that a banner or
 * interstitial load fails with code 1); a show opens, then closes (a rewarded one rewards before it
 * closes). Results come on the main looper.
 */
public class ActivityLifecycleHelper {
    private static boolean started = false;
    private static boolean interstitialLoaded = false;
    private static InterstitialListener interstitialListener;
    private static RewardedListener rewardedListener;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void setUserId(String userId) {
    }

    public static void start(Activity activity, String appKey) {
        started = true;
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static SdkBannerView createBanner(Activity activity, BannerSize size) {
        return new SdkBannerView(activity);
    }

    // Loads the banner.
    public static void registerBanner(final SdkBannerView banner) {
        post(() -> {
            if (started) {
                banner.listener.onBannerLoaded();
            } else {
                banner.listener.onBannerError(new AdError(1));
            }
        });
    }

    public static void destroyBanner(SdkBannerView banner) {
    }

    public static void registerInterstitial(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return interstitialLoaded;
    }

    public static void loadInterstitial() {
        post(() -> {
            if (started) {
                interstitialLoaded = true;
                interstitialListener.onInterstitialLoaded();
            } else {
                interstitialListener.onInterstitialError(new AdError(1));
            }
        });
    }

    public static void showInterstitial(String placement) {
        post(() -> {
            interstitialLoaded = false;
            if (interstitialListener != null) {
                interstitialListener.onInterstitialShown();
                interstitialListener.onInterstitialDismissed();
            }
        });
    }

    public static void registerRewarded(RewardedListener listener) {
        rewardedListener = listener;
    }

    public static boolean isRewardedReady() {
        return started;
    }

    public static void showRewarded(String placement) {
        post(() -> {
            rewardedListener.onRewardedVideoAdOpened();
            rewardedListener.onRewardedEarned(new RewardItem());
            rewardedListener.onRewardedVideoAdClosed();
        });
    }

    public static boolean isOfferwallAvailable() {
        return started;
    }

    public static void showOfferwall() {
    }
}
