package adcore;

import java.util.Map;

// The network types of one slot, in the order they are tried.
public class UnitSettings {
    public int[] ids;
    public boolean enabled;

    // The types to load for a slot: its own settings if it has any, else the defaults; null when disabled.
    public static int[] typesFor(Map<String, UnitSettings> slots, String slot, int[] types, boolean enabled) {
        UnitSettings settings = slots.get(slot);
        if (!enabled || (settings != null && !settings.enabled)) {
            return null;
        }
        return settings != null ? settings.ids : types;
    }
}
