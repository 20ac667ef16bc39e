/*
 * Static configuration is set once through init and the setters and is read by every instance: the
 * context, the provider factory, the listeners, and default network types plus per-slot overrides
 * for a primary and a secondary set. An instance is used by calling loadBanner to pick the slot
 * and set, then attachTo with a view. attachTo builds the holder, then either reuses a provider
 * kept in AdRegistry or creates one provider per configured type and starts each load. Providers
 * report back through onLoaded, onLoadFailed and onClicked, and the first load fills the holder.
 * recycle takes the banner down, keeps the shown provider for its slot and recycles the rest.
 */
package banner;

import android.content.Context;
import android.view.View;

import adcache.AdRegistry;
import adcore.UnitSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

// Banners: a slot loads one provider per network type and shows the first that fills.
// The static side holds the config; an instance is one banner slot on screen.
public class BannerManager {
    /**
     * Shared by every instance; init must run before attachTo, because the factory call there
     * passes this context.
     */
    private static Context context;
    /**
     * Must be set through setFactory before attachTo, which calls it for the holder and for each
     * provider.
     */
    private static AdProviderFactory factory;
    private static final List<BannerListener> listeners = new ArrayList<>();
    /**
     * Default network types for a set, used for any slot that has no entry in that set's slots
     * map; null makes such a slot load nothing.
     */
    private static int[] primaryTypes;
    private static int[] secondaryTypes;
    /**
     * False makes unitsFor return no providers for any slot of the set, whatever that slot's own
     * settings say.
     */
    private static boolean primaryEnabled = true;
    private static boolean secondaryEnabled = true;
    /**
     * Per-slot settings that override the defaults; an entry whose enabled is false gives its slot
     * no providers.
     */
    private static Map<String, UnitSettings> primarySlots = new HashMap<>();
    private static Map<String, UnitSettings> secondarySlots = new HashMap<>();

    private String slot;
    private boolean secondary;
    private AdHolder holder;
    /**
     * The provider whose banner fills the holder; while it is non-null, later loads are ignored
     * until recycle resets it.
     */
    private AdProviderBase shown;
    /**
     * Every provider this instance owns for the current attach, so recycle can release each one.
     */
    private final List<AdProviderBase> providers = new ArrayList<>();

    /**
     * Sets the context and the two default type lists, and leaves the enabled flags and slot maps
     * as they are.
     */
    public static void init(Context ctx, int[] primary, int[] secondary) {
        context = ctx;
        primaryTypes = primary;
        secondaryTypes = secondary;
    }

    public static void setFactory(AdProviderFactory providerFactory) {
        factory = providerFactory;
    }

    public static void addListener(BannerListener listener) {
        listeners.add(listener);
    }

    public static void setPrimaryTypes(int[] ids, boolean on) {
        primaryTypes = ids;
        primaryEnabled = on;
    }

    public static void setSecondaryTypes(int[] ids, boolean on) {
        secondaryTypes = ids;
        secondaryEnabled = on;
    }

    public static void setPrimarySlots(Map<String, UnitSettings> map) {
        primarySlots = map;
    }

    public static void setSecondarySlots(Map<String, UnitSettings> map) {
        secondarySlots = map;
    }

    /**
     * Only records the slot and set; nothing loads until attachTo. It returns this so the two
     * calls can be chained.
     */
    public BannerManager loadBanner(String slot, boolean secondary) {
        this.slot = slot;
        this.secondary = secondary;
        return this;
    }

    // Makes the holder in `view` and loads the slot's banner into it, reusing a kept one if there is.
    public void attachTo(View view) {
        // The holder must exist before any provider is touched, because onLoaded and the other
        // callbacks read holder.view.
        holder = factory.createHolder(this, view, false);
        holder.adPlacement = slot;
        // remove rather than a lookup: the registry gives the provider up, so a later put for the
        // slot cannot recycle it while it is in use here.
        AdProviderBase kept = AdRegistry.getInstance().remove(slot);
        if (kept != null) {
            // Marks the provider as reused and points its dispatch calls back here again; recycle
            // cleared its manager when it was stored.
            kept.cached = true;
            kept.manager = this;
            providers.add(kept);
            // A kept provider already holds its banner, so it is shown at once and no network load
            // starts.
            onLoaded(kept);
            return;
        }
        // Types the factory does not know give null, and unitsFor drops them.
        IntFunction<AdProviderBase> make = type -> factory.createProvider(context, type, slot, false);
        List<AdProviderBase> made = secondary
                ? UnitSettings.unitsFor(secondarySlots, slot, secondaryTypes, secondaryEnabled, make)
                : UnitSettings.unitsFor(primarySlots, slot, primaryTypes, primaryEnabled, make);
        // Each provider gets its manager before requestAd, so a callback fired during the request
        // is not dropped by the null check in dispatch. For example, types {3, 7} give two
        // providers that both start loading, and the first to call onLoaded is shown.
        for (AdProviderBase provider : made) {
            provider.manager = this;
            providers.add(provider);
            provider.requestAd(new AdLoadRequest());
        }
    }

    // Called by the holder when the banner has become visible.
    public void showAd(View view, String adPlacement) {
        // Reports the shown provider, which is null if no provider has loaded yet.
        for (BannerListener listener : listeners) {
            listener.onBannerShown(view, shown);
        }
    }

    // Takes the banner down; the shown provider is kept in AdRegistry for the slot, the others are dropped.
    public void recycle() {
        // Only the shown provider survives. Its manager is cleared first, so it sends nothing to
        // this manager once stored; then its banner is taken out of the holder and it is kept for
        // the slot.
        for (AdProviderBase provider : providers) {
            if (provider == shown) {
                provider.manager = null;
                provider.clearHolder(holder);
                // If a different provider is already kept for this slot, put recycles that one.
                AdRegistry.getInstance().put(slot, provider);
                for (BannerListener listener : listeners) {
                    listener.onBannerHidden(holder.view, provider);
                }
            } else {
                // Providers that never showed are recycled, which also detaches them from this
                // manager.
                provider.recycle();
            }
        }
        providers.clear();
        shown = null;
        // The null check covers recycle being called before attachTo; the loop above cannot reach
        // holder then, because the provider list is empty.
        if (holder != null) {
            holder.recycle();
        }
    }

    void onLoaded(AdProviderBase provider) {
        // The first to load wins. Providers that load later are ignored but stay in the list until
        // recycle.
        if (shown != null) {
            return;
        }
        shown = provider;
        // Listeners hear of the load before the banner is placed in the holder.
        for (BannerListener listener : listeners) {
            listener.onBannerLoaded(holder.view, provider);
        }
        provider.fillHolder(holder);
    }

    /**
     * A failure only notifies listeners, while the other providers keep loading and nothing is
     * retried. The int code is passed boxed as the listener's data argument.
     */
    void onLoadFailed(AdProviderBase provider, int errorCode, String errorMessage) {
        for (BannerListener listener : listeners) {
            listener.onBannerError(holder.view, provider, errorCode, errorMessage);
        }
    }

    /**
     * Reached through a provider's dispatchOpened, so an opened banner is reported to listeners as
     * a click.
     */
    void onClicked(AdProviderBase provider) {
        for (BannerListener listener : listeners) {
            listener.onBannerClicked(holder.view, provider);
        }
    }
}
