/*
 * Static state is shared by all placements; active maps each placement to the instance whose
 * listener receives that placement's events, found by RewardedProviderBase through listenerOf. A
 * placement's providers are built once by start through UnitSettings.unitsFor and stay until an
 * instance's recycle removes them, after which the next load builds new ones.
 */
package rewarded;

import android.app.Activity;

import adcore.UnitSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Rewarded video: per placement one provider per network type, shown in type order.
// The static side holds the config and the providers; an instance is one placement's user with its listener.
public class NativeManager {
    /**
     * Package-private, iterated by RewardedProviderBase's report methods.
     */
    static final List<ProviderEventListener> listeners = new ArrayList<>();

    private static Activity activity;
    private static RewardedProviderFactory factory;
    private static int[] types;
    private static boolean enabled = true;
    private static Map<String, UnitSettings> slots = new HashMap<>();
    private static final Map<String, List<RewardedProviderBase>> providers = new HashMap<>();
    /**
     * Placement to its latest instance; a newer constructor or setListener for the same placement
     * replaces the older entry, whose listener then stops getting events.
     */
    private static final Map<String, NativeManager> active = new HashMap<>();

    private final String placement;
    private RewardedListener listener;

    public static void init(Activity host, int[] defaultTypes) {
        activity = host;
        types = defaultTypes;
    }

    public static void registerFactory(RewardedProviderFactory providerFactory) {
        factory = providerFactory;
    }

    public static void registerListener(ProviderEventListener listener) {
        listeners.add(listener);
    }

    public static void setTypes(int[] ids, boolean on) {
        types = ids;
        enabled = on;
    }

    public static void setSlots(Map<String, UnitSettings> map) {
        slots = map;
    }

    // Loads the placement's providers, making them first if needed.
    public static void start(String placement) {
        List<RewardedProviderBase> list = providers.get(placement);
        if (list == null) {
            // activity and factory are read here, so init and registerFactory must come before a
            // placement's first start.
            list = UnitSettings.unitsFor(slots, placement, types, enabled,
                    type -> factory.createProvider(activity, type, placement));
            providers.put(placement, list);
        }
        for (RewardedProviderBase provider : list) {
            provider.loadVideo();
        }
    }

    static RewardedListener listenerOf(String placement) {
        NativeManager manager = active.get(placement);
        return manager != null ? manager.listener : null;
    }

    public NativeManager(String placement) {
        this.placement = placement;
        active.put(placement, this);
    }

    public void setListener(RewardedListener listener) {
        this.listener = listener;
        // Re-registers, so after a listener is set this instance, not one made earlier or later
        // for the placement, receives the events.
        active.put(placement, this);
    }

    public void load() {
        start(placement);
    }

    public boolean isReady() {
        return firstReady() != null;
    }

    public void show() {
        RewardedProviderBase provider = firstReady();
        if (provider != null) {
            // onAdStarted comes before showVideo and only when a provider is ready; with none,
            // show does nothing and no callback fires.
            if (listener != null) {
                listener.onAdStarted(provider);
            }
            provider.showVideo();
        }
    }

    // Detaches this user and drops the placement's providers; the next load makes new ones.
    public void recycle() {
        listener = null;
        // Removes the entry only if it is still this instance, so recycling an older user leaves a
        // newer one attached; the providers are dropped either way.
        if (active.get(placement) == this) {
            active.remove(placement);
        }
        List<RewardedProviderBase> list = providers.remove(placement);
        if (list != null) {
            for (RewardedProviderBase provider : list) {
                provider.recycle();
            }
        }
    }

    private RewardedProviderBase firstReady() {
        List<RewardedProviderBase> list = providers.get(placement);
        if (list != null) {
            for (RewardedProviderBase provider : list) {
                if (provider.isVideoReady()) {
                    return provider;
                }
            }
        }
        return null;
    }
}
