/*
 * Keeps at most one banner provider per slot in one process-wide instance, so a banner taken down
 * can be shown again. Storing over a slot recycles the provider it replaces, unless it is the same
 * object, and removeAll recycles every kept provider before emptying the map.
 */
package adcache;

import banner.AdProviderBase;

import java.util.HashMap;
import java.util.Map;

// Filled banners that were taken down, kept per slot to be shown again.
public class AdRegistry {
    private static final AdRegistry instance = new AdRegistry();
    private final Map<String, AdProviderBase> providers = new HashMap<>();

    public static AdRegistry getInstance() {
        return instance;
    }

    public void put(String slot, AdProviderBase provider) {
        AdProviderBase old = providers.put(slot, provider);
        if (old != null && old != provider) {
            old.recycle();
        }
    }

    /**
     * The provider is handed back without being recycled, so the caller now owns it; null means
     * nothing was kept for the slot.
     */
    public AdProviderBase remove(String slot) {
        return providers.remove(slot);
    }

    public void removeAll() {
        for (AdProviderBase provider : providers.values()) {
            provider.recycle();
        }
        providers.clear();
    }
}
