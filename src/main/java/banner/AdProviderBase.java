package banner;

import android.content.Context;

import java.util.Map;

// One banner of one ad network for one slot; its dispatch* reach the BannerManager that loads it.
public abstract class AdProviderBase {
    protected Context mContext;
    protected String adUnitId;
    private String slot;
    BannerManager manager;
    boolean cached = false;

    public AdProviderBase(Context context, String placementId) {
        this.mContext = context;
        this.slot = placementId;
    }

    protected abstract Map<String, String> getUnitMap();

    public abstract String getName();

    // Puts the loaded banner into the holder.
    public abstract void fillHolder(AdHolder holder);

    // Takes the banner out of the holder.
    public abstract void clearHolder(AdHolder holder);

    // Subclasses start the network's load after this.
    public void requestAd(AdLoadRequest request) {
        adUnitId = getUnitMap().get(slot);
    }

    public void recycle() {
        manager = null;
    }

    public String getNetworkName() {
        return getName();
    }

    public boolean isCached() {
        return cached;
    }

    public String getUnitId() {
        return adUnitId;
    }

    public String getSlot() {
        return slot;
    }

    protected void dispatchLoaded() {
        if (manager != null) {
            manager.onLoaded(this);
        }
    }

    protected void dispatchLoadFailed(int errorCode, String errorMessage) {
        if (manager != null) {
            manager.onLoadFailed(this, errorCode, errorMessage);
        }
    }

    protected void dispatchOpened(AdProviderBase source) {
        if (manager != null) {
            manager.onClicked(this);
        }
    }
}
