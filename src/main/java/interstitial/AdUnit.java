/*
 * Base for one network's interstitial in one slot: subclasses report load, open, click and close
 * through the notify methods, which update adLoaded and pass the event to every listener in
 * AdManager.listeners. The unit id is looked up by slot in the subclass's getUnitMap at
 * construction. isReady joins the subclass's isAdReady with the slot's AdCache expiry, timed from
 * the last notifyLoaded.
 */
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import adcore.AdCache;
import fullscreen.AdListener2;
import fullscreen.AdManager;

import java.util.Map;

// One interstitial of one ad network for one slot; its events reach the AdManager's listeners.
public abstract class AdUnit {
    protected static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    protected Context mContext;
    protected String adUnitId;
    protected boolean adLoaded = false;
    protected boolean disabled = false;
    private String slot;
    private long loadTime;

    public AdUnit(Context context, String placementId) {
        this.mContext = context;
        this.slot = placementId;
        // A slot missing from the map leaves adUnitId null.
        this.adUnitId = getUnitMap().get(placementId);
    }

    public abstract String getName();

    protected abstract Map<String, String> getUnitMap();

    protected abstract boolean isAdReady();

    protected abstract boolean show();

    protected abstract void clearData();

    public void loadAd() {
    }

    public void recycle() {
        disabled = true;
        clearData();
    }

    public String getUnitId() {
        return adUnitId;
    }

    public String getSlot() {
        return slot;
    }

    // The SDKs answer their loaded state only on the main thread.
    protected boolean canQueryLoadState() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // Ready, and loaded no longer ago than the slot's expiry allows.
    public boolean isReady() {
        // Example: expireMillis 1000 and notifyLoaded at 5000 ms: ready at 5800 (800 is within
        // 1000), expired at 6200; no entry, or expireMillis of 0 or below, means no expiry.
        AdCache.CacheEntry entry = AdCache.entries.get(slot);
        return isAdReady() && (entry == null || entry.expireMillis <= 0
                || SystemClock.elapsedRealtime() - loadTime <= entry.expireMillis);
    }

    public boolean showAd() {
        return show();
    }

    protected void notifyLoading() {
        adLoaded = false;
    }

    protected void notifyLoaded() {
        adLoaded = true;
        // Stamps the time isReady measures expiry from.
        loadTime = SystemClock.elapsedRealtime();
        for (AdListener2 listener : AdManager.listeners) {
            listener.onAdLoaded(this);
        }
    }

    protected void notifyLoadFailed() {
        adLoaded = false;
        for (AdListener2 listener : AdManager.listeners) {
            listener.onAdLoadFailed(this);
        }
    }

    protected void notifyOpened() {
        for (AdListener2 listener : AdManager.listeners) {
            listener.onAdShown(this);
        }
    }

    protected void notifyClicked() {
        for (AdListener2 listener : AdManager.listeners) {
            listener.onAdClicked(this);
        }
    }

    protected void notifyClosed() {
        // A shown ad is spent, so adLoaded drops on close just as on a failed load.
        adLoaded = false;
        for (AdListener2 listener : AdManager.listeners) {
            listener.onAdDismissed(this);
        }
    }
}
