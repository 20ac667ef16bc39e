/*
 * Loads and shows interstitials per slot. load builds a slot's units once through
 * UnitSettings.unitsFor, caches them in units and starts each loading; show plays the first ready
 * unit in list order. A slot's AdCache entry, when present, caps loads and shows, and one global
 * interval spaces all shows. init and setAdapterFactory must run before a slot's first load, since
 * the unit-making lambda reads context and factory.
 */
package fullscreen;

import android.content.Context;
import android.os.SystemClock;

import adcore.AdCache;
import adcore.UnitSettings;
import adunit.AdUnitFactory;
import interstitial.AdUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Interstitials: per slot one unit per network type, shown in type order.
public class AdManager {
    public static final List<AdListener2> listeners = new ArrayList<>();

    private static Context context;
    private static AdUnitFactory factory;
    private static int[] types;
    private static boolean enabled = true;
    private static Map<String, UnitSettings> slots = new HashMap<>();
    /**
     * Filled once per slot by load and emptied only by clearAll, so later setTypes or setSlots
     * calls reach a slot only after clearAll recycles its units.
     */
    private static final Map<String, List<AdUnit>> units = new HashMap<>();
    private static long intervalMillis = 0;
    /**
     * Elapsed-realtime millis of the last show that succeeded; -1 means none yet and lets the
     * first show through whatever the interval.
     */
    private static long lastShow = -1;

    public static void init(Context ctx, int[] defaultTypes) {
        context = ctx;
        types = defaultTypes;
    }

    public static void setAdapterFactory(AdUnitFactory adUnitFactory) {
        factory = adUnitFactory;
    }

    public static void addListener(AdListener2 listener) {
        listeners.add(listener);
    }

    public static void setTypes(int[] ids, boolean on) {
        types = ids;
        enabled = on;
    }

    public static void setSlots(Map<String, UnitSettings> map) {
        slots = map;
    }

    public static void setInterval(int seconds) {
        intervalMillis = seconds * 1000L;
    }

    public static void preload(String slot) {
        load(slot);
    }

    public static void load(String slot) {
        AdCache.CacheEntry entry = AdCache.entries.get(slot);
        if (entry != null) {
            // A loadCount of 0 or less means no cap; with loadCount 1 the first load raises loaded
            // to 1 and every later one returns here, clearAll included, as it leaves AdCache
            // alone.
            if (entry.loadCount > 0 && entry.loaded >= entry.loadCount) {
                return;
            }
            entry.loaded++;
        }
        List<AdUnit> list = units.get(slot);
        if (list == null) {
            list = UnitSettings.unitsFor(slots, slot, types, enabled, type -> factory.createAdUnit(context, type, slot));
            units.put(slot, list);
        }
        for (AdUnit unit : list) {
            unit.loadAd();
        }
    }

    public static boolean isLoaded(String slot) {
        return firstReady(slot) != null;
    }

    public static void show(String slot) {
        long now = SystemClock.elapsedRealtime();
        // Example: interval 30 s and last show at 100000 ms; at 129000 the gap 29000 is under
        // 30000 and nothing shows, at 131000 it passes.
        if (lastShow >= 0 && now - lastShow < intervalMillis) {
            return;
        }
        AdCache.CacheEntry entry = AdCache.entries.get(slot);
        if (entry != null && entry.showCount > 0 && entry.shown >= entry.showCount) {
            return;
        }
        AdUnit unit = firstReady(slot);
        // lastShow and shown move only when showAd returns true, so a failed show neither starts
        // the interval nor uses up the cap.
        if (unit != null && unit.showAd()) {
            lastShow = now;
            if (entry != null) {
                entry.shown++;
            }
        }
    }

    public static void clearAll() {
        for (List<AdUnit> list : units.values()) {
            for (AdUnit unit : list) {
                unit.recycle();
            }
        }
        units.clear();
    }

    private static AdUnit firstReady(String slot) {
        List<AdUnit> list = units.get(slot);
        if (list != null) {
            for (AdUnit unit : list) {
                if (unit.isReady()) {
                    return unit;
                }
            }
        }
        return null;
    }
}
