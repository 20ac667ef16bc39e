package adcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

// The network types of one slot, in the order they are tried.
public class UnitSettings {
    public int[] ids;
    public boolean enabled;

    // A slot's units, one per type in order, made by `make` (a null is skipped): the slot's own types if it has
    // settings, else the defaults; none when disabled.
    public static <T> List<T> unitsFor(Map<String, UnitSettings> slots, String slot, int[] types, boolean enabled,
                                       IntFunction<T> make) {
        List<T> units = new ArrayList<>();
        UnitSettings settings = slots.get(slot);
        int[] ids = settings != null ? settings.ids : types;
        if (!enabled || (settings != null && !settings.enabled) || ids == null) {
            return units;
        }
        for (int type : ids) {
            T unit = make.apply(type);
            if (unit != null) {
                units.add(unit);
            }
        }
        return units;
    }
}
