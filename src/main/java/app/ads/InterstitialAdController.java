/*
 * Wraps one NativeManager for a single placement and forwards its callbacks to Unity as messages
 * tagged with the constructor's placement id. show installs a fresh listener, then either shows a
 * ready ad or starts a load and sets showWhenLoaded, which makes a later load failure reach Unity.
 * A reward callback sets pendingCompletion. When the ad finishes, that flag causes an extra
 * message before the closing one, and the manager is then recycled.
 */
package app.ads;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import logging.AdLog;
import rewarded.NativeManager;
import rewarded.RewardedListener;
import rewarded.RewardedProviderBase;
import codec.StringDecoder;

public class InterstitialAdController {
    /**
     * Created in the constructor, so it is non-null for every instance; recycle does not clear it.
     */
    private NativeManager interstitial = null;
    /**
     * Set by the reward callback and reset each time show installs a listener, so a reward from an
     * earlier show does not carry over.
     */
    private boolean pendingCompletion = false;
    private String placementId = "";
    /**
     * True while a show request waits on a load; cleared when the ad starts or fails.
     */
    private boolean showWhenLoaded = false;
    private Activity activity;
    private String TAG = StringDecoder.decode(new byte[]{}, "");

    public InterstitialAdController(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
        this.interstitial = new NativeManager(placementId);
    }

    public void loadAd(String placement) {
        // No listener is set here; setListener runs only from show.
        this.interstitial.load();
    }

    public boolean isAdReady(String placement) {
        return this.interstitial != null && this.interstitial.isReady();
    }

    public void show(String placement) {
        // The listener is replaced before every show, which also resets pendingCompletion.
        setListener();
        if (isAdReady(placement)) {
            this.interstitial.show();
            return;
        }
        // Not ready yet: record the show request and start a load.
        this.showWhenLoaded = true;
        this.interstitial.load();
    }

    private void setListener() {
        this.pendingCompletion = false;
        this.interstitial.setListener(new RewardedListener() {
            @Override
            public void onAdLoaded(RewardedProviderBase providerBase) {
                AdLog.verbose(InterstitialAdController.this.TAG, StringDecoder.decode(new byte[]{}, ""));
                UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), InterstitialAdController.this.placementId);
            }

            @Override
            public void onAdStarted(RewardedProviderBase providerBase) {
                AdLog.verbose(InterstitialAdController.this.TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdController.this.showWhenLoaded = false;
            }

            @Override
            public void onAdFailed(RewardedProviderBase providerBase, int adErrorCode, String adError) {
                AdLog.verbose(InterstitialAdController.this.TAG, StringDecoder.decode(new byte[]{}, "") + adErrorCode + StringDecoder.decode(new byte[]{}, "") + adError);
                // The provider's placement id goes only into the log; the Unity message inside
                // onLoadFailed uses this controller's id.
                InterstitialAdController.this.onLoadFailed(providerBase.getPlacementId());
                // Cleared only after onLoadFailed has read the old value to decide whether to
                // notify Unity.
                InterstitialAdController.this.showWhenLoaded = false;
            }

            @Override
            public void onAdOpened(RewardedProviderBase providerBase) {
                AdLog.verbose(InterstitialAdController.this.TAG, StringDecoder.decode(new byte[]{}, ""));
                UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), InterstitialAdController.this.placementId);
            }

            @Override
            public void onAdRewarded(RewardedProviderBase providerBase) {
                AdLog.verbose(InterstitialAdController.this.TAG, StringDecoder.decode(new byte[]{}, ""));
                // Only recorded here; the reward is reported when the ad finishes.
                InterstitialAdController.this.pendingCompletion = true;
            }

            @Override
            public void onAdClosed(RewardedProviderBase providerBase) {
                AdLog.verbose(InterstitialAdController.this.TAG, StringDecoder.decode(new byte[]{}, ""));
                UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), InterstitialAdController.this.placementId);
            }

            @Override
            public void onAdFinished(RewardedProviderBase providerBase) {
                AdLog.verbose(InterstitialAdController.this.TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdController.this.onAdFinished();
            }
        });
    }

    public void recycle() {
        if (this.interstitial != null) {
            this.interstitial.recycle();
        }
    }

    private void onAdFinished() {
        AdLog.verbose(this.TAG, StringDecoder.decode(new byte[]{}, "") + this.pendingCompletion);
        // With a reward, Unity gets two messages in order, the reward one first; without one, only
        // the second is sent.
        if (this.pendingCompletion) {
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), this.placementId);
        }
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), this.placementId);
        // The manager is recycled after each finished ad.
        recycle();
    }

    private void onLoadFailed(String placement) {
        AdLog.verbose(this.TAG, StringDecoder.decode(new byte[]{}, "") + placement + StringDecoder.decode(new byte[]{}, "") + this.showWhenLoaded);
        // Unity hears of a failure only when a show was waiting on the load; a failed plain loadAd
        // is only logged.
        if (this.showWhenLoaded) {
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), this.placementId);
        }
    }
}
