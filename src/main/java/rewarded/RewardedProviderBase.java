/*
 * Base for one network's rewarded video in one placement: subclasses call the report methods,
 * which update adLoaded and loadSuspended, tell every listener in NativeManager.listeners and
 * then, for load, failure, open, reward and close, also the RewardedListener of the placement's
 * active NativeManager.
 */
package rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

// One rewarded video of one ad network; its report* reach NativeManager's listeners and the placement's RewardedListener.
public abstract class RewardedProviderBase {
    protected static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    protected Activity hostActivity;
    public String placementKey;
    protected String adUnitId;
    protected boolean adLoaded = false;
    protected boolean loadSuspended = false;
    private boolean enabled = true;
    /**
     * Fixed at construction and used to find the placement's RewardedListener; setPlacementId
     * changes only placementKey, not this routing.
     */
    final String placement;

    public RewardedProviderBase(Activity activity, String placementId) {
        this.hostActivity = activity;
        this.placement = placementId;
        this.placementKey = placementId;
    }

    public abstract String getName();

    public abstract String getUnitId();

    public abstract void showVideo();

    public abstract boolean isVideoReady();

    // Subclasses start the network's load after this.
    public void loadVideo() {
        // loadSuspended stays true from here until reportLoaded or reportLoadFailed clears it;
        // adUnitId is read again from getUnitId on every load.
        loadSuspended = true;
        adLoaded = false;
        adUnitId = getUnitId();
    }

    public void setPlacementId(String placementId) {
        this.placementKey = placementId;
    }

    public String getPlacementId() {
        return placementKey;
    }

    public String getNetworkName() {
        return getName();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void recycle() {
        // Only clears the enabled flag; taking the provider off its placement is done by
        // NativeManager.recycle.
        enabled = false;
    }

    protected void reportLoading() {
        for (ProviderEventListener listener : NativeManager.listeners) {
            listener.onLoadStart(this);
        }
    }

    protected void reportLoaded() {
        adLoaded = true;
        loadSuspended = false;
        for (ProviderEventListener listener : NativeManager.listeners) {
            listener.onLoaded(this);
        }
        // Looked up on each report, so a listener set or recycled between load and callback takes
        // effect; null when no instance holds the placement.
        RewardedListener listener = NativeManager.listenerOf(placement);
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    protected void reportLoadFailed(int errorCode, String error) {
        adLoaded = false;
        loadSuspended = false;
        for (ProviderEventListener listener : NativeManager.listeners) {
            listener.onLoadFailed(this, errorCode, error);
        }
        RewardedListener listener = NativeManager.listenerOf(placement);
        if (listener != null) {
            listener.onAdFailed(this, errorCode, error);
        }
    }

    protected void reportOpened() {
        for (ProviderEventListener listener : NativeManager.listeners) {
            listener.onShown(this);
        }
        RewardedListener listener = NativeManager.listenerOf(placement);
        if (listener != null) {
            listener.onAdOpened(this);
        }
    }

    /**
     * Clicks reach only the ProviderEventListeners.
     */
    protected void reportClicked() {
        for (ProviderEventListener listener : NativeManager.listeners) {
            listener.onClicked(this);
        }
    }

    protected void reportRewarded() {
        for (ProviderEventListener listener : NativeManager.listeners) {
            listener.onRewarded(this);
        }
        RewardedListener listener = NativeManager.listenerOf(placement);
        if (listener != null) {
            listener.onAdRewarded(this);
        }
    }

    protected void reportClosed() {
        adLoaded = false;
        for (ProviderEventListener listener : NativeManager.listeners) {
            listener.onClosed(this);
        }
        RewardedListener listener = NativeManager.listenerOf(placement);
        // onAdFinished always follows onAdClosed here, and nothing else in this class calls it.
        if (listener != null) {
            listener.onAdClosed(this);
            listener.onAdFinished(this);
        }
    }
}
