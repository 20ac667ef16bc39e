package adcore;

import java.util.HashMap;
import java.util.Map;

// Load and show limits of the interstitial slots, keyed by slot.
public class AdCache {
    public static final Map<String, CacheEntry> entries = new HashMap<>();

    public static void recycle() {
        entries.clear();
    }

    public static class CacheEntry {
        // Limits; 0 or less means none.
        public int loadCount;
        public int showCount;
        public long expireMillis;
        // What the slot has used so far.
        public int loaded;
        public int shown;
    }
}
