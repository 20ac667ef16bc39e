/*
 * Parses an ad config JSON with Gson and pushes it into three managers: BannerManager, AdManager
 * and NativeManager. Each manager gets a list of placement type ids and a map from slot to
 * UnitSettings. While building those maps, unit ids for types 2, 3 and 18 are written by slot into
 * one of the four static Registry objects, which the bootstrap classes seed and the adapters read.
 * Sections are applied in a fixed order, and SplashManager is recycled in the middle. Any
 * exception silently stops the remaining sections, but earlier ones stay applied.
 */
package app.adconfig;

import android.text.TextUtils;

import adcore.UnitSettings;
import banner.BannerManager;
import fullscreen.AdManager;
import json.FieldAlias;
import rewarded.NativeManager;
import splash.SplashManager;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 广告设置
 */
public class AdConfig {

    /**
     * Shared, process-wide registries. Bootstrap static blocks seed them with putAll, buildUnitMap
     * adds to them, and adapters read them. Nothing here removes entries, so ids from earlier
     * loads persist unless the same slot is written again.
     */
    public static final Registry interstitialRegistry = new Registry();
    public static final Registry bannerRegistry = new Registry();
    public static final Registry nativeRegistry = new Registry();
    public static final Registry splashRegistry = new Registry();

    /**
     * A parse failure, or a null result from Gson, ends in a swallowed exception, so nothing is
     * applied and the caller gets no signal.
     */
    public static void loadConfig(String configJson) {
        try {
            RootConfig config = new Gson().fromJson(configJson, RootConfig.class);
            applyConfig(config);
        } catch (Exception ignore) {
        }
    }

    /**
     * Each section runs only when its field is non-null. If a section throws, for example when a
     * units map holds a null SlotConfig, every later section is skipped while earlier ones keep
     * their effect.
     */
    public static void applyConfig(RootConfig config) {
        try {
            if (config.interstitialPlacement != null) {
                // toIdArray may return null when no name maps to a known type; it is passed on
                // unchanged together with the enabled flag.
                BannerManager.setPrimaryTypes(
                        toIdArray(config.interstitialPlacement),
                        config.interstitialPlacement.enabled);
            }

            if (config.interstitialUnits != null) {
                Map<String, UnitSettings> adsMap = buildUnitMap(config.interstitialUnits, interstitialRegistry);
                // A null map means no slot produced any type id, so the manager's previous slots
                // are left in place.
                if (adsMap != null) {
                    BannerManager.setPrimarySlots(adsMap);
                }
            }

            if (config.nativePlacement != null) {
                BannerManager.setSecondaryTypes(toIdArray(config.nativePlacement), config.nativePlacement.enabled);
            }

            if (config.bannerUnits != null) {
                Map<String, UnitSettings> adsMap = buildUnitMap(config.bannerUnits, bannerRegistry);
                if (adsMap != null) {
                    BannerManager.setSecondarySlots(adsMap);
                }
            }

            if (config.bannerPlacement != null) {
                AdManager.setTypes(toIdArray(config.bannerPlacement), config.bannerPlacement.enabled);
            }

            if (config.splashUnits != null) {
                Map<String, UnitSettings> adsMap = buildUnitMap(config.splashUnits, splashRegistry);
                if (adsMap != null) {
                    AdManager.setSlots(adsMap);
                }
            }

            // Runs only when an instance exists, between the AdManager and NativeManager updates.
            if (SplashManager.getInstance() != null) {
                SplashManager.getInstance().recycle();
            }

            if (config.splashPlacement != null) {
                NativeManager.setTypes(toIdArray(config.splashPlacement), config.splashPlacement.enabled);
            }

            if (config.nativeUnits != null) {
                Map<String, UnitSettings> adsMap = buildUnitMap(config.nativeUnits, nativeRegistry);
                if (adsMap != null) {
                    NativeManager.setSlots(adsMap);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Turns each slot's unit list into an int array of type ids and records each unit id in the
     * given registry. Keys that are empty and entries with a null units array are skipped. For
     * example, if a slot's units map to types 3 and -1, the array is [3], and the first unit's id
     * lands in bannerIds under that slot.
     */
    private static Map<String, UnitSettings> buildUnitMap(Map<String, SlotConfig> map, Registry netMap) {
        Map<String, UnitSettings> adsMap = null;
        for (Map.Entry<String, SlotConfig> mapEntry : map.entrySet()) {
            String slot = mapEntry.getKey();
            SlotConfig mapValue = mapEntry.getValue();
            if (TextUtils.isEmpty(slot) || mapValue.units == null) {
                continue;
            }
            List<Integer> adList = new LinkedList<>();
            for (UnitEntry e : mapValue.units) {
                int adType = com.ads.AdTypeMapper.getTypeId(e.name);
                // A type of -1 marks an unmapped name; that unit is dropped and its id is not
                // stored.
                if (adType != -1) {
                    adList.add(adType);
                    // The type counts even without an id. Ids are stored only for types 2, 3 and
                    // 18, one per slot and type, so a later unit of the same type in the same slot
                    // overwrites the earlier id.
                    if (!TextUtils.isEmpty(e.id)) {
                        switch (adType) {
                            case 2:
                                netMap.interstitialIds = putUnitId(netMap.interstitialIds, slot, e);
                                break;
                            case 3:
                                netMap.bannerIds = putUnitId(netMap.bannerIds, slot, e);
                                break;
                            case 18:
                                netMap.nativeIds = putUnitId(netMap.nativeIds, slot, e);
                                break;
                        }
                    }
                }
            }
            // A slot with no recognised unit gets no entry. The map is created lazily, which is
            // why the result is null when every slot is empty.
            if (adList.size() > 0) {
                if (adsMap == null) {
                    adsMap = new HashMap<>();
                }
                // Keeps unit order and duplicates, copied from the list.
                int[] adArray = new int[adList.size()];
                for (int i = 0; i < adList.size(); i++) {
                    adArray[i] = adList.get(i);
                }
                UnitSettings settings = new UnitSettings();
                settings.ids = adArray;
                settings.enabled = mapValue.enabled;
                adsMap.put(slot, settings);
            }
        }
        return adsMap;
    }

    /**
     * Creates the map when it is null and returns it so the caller can reassign the field. An
     * existing slot key is overwritten.
     */
    private static Map<String, String> putUnitId(Map<String, String> map, String slot, UnitEntry e) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(slot, e.id);
        return map;
    }

    /**
     * Maps each name through AdTypeMapper in order and drops -1 results. Returns null rather than
     * an empty array when the config or its ids are null, or when no name maps.
     */
    private static int[] toIdArray(PlacementConfig config) {
        if (config != null && config.ids != null) {
            List<Integer> list = new LinkedList<>();
            for (String id : config.ids) {
                int type = com.ads.AdTypeMapper.getTypeId(id);
                if (type != -1) {
                    list.add(type);
                }
            }
            if (list.size() > 0) {
                int[] array = new int[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    array[i] = list.get(i);
                }
                return array;
            }
        }
        return null;
    }

    //region 配置对象定义

    public class RootConfig {
        /**
         * Gson fills these package-private fields by reflection. Each placement holds an enabled
         * flag and type names; each units map goes from slot name to SlotConfig.
         */
        @FieldAlias("")
        PlacementConfig interstitialPlacement;
        @FieldAlias("")
        Map<String, SlotConfig> interstitialUnits;

        @FieldAlias("")
        PlacementConfig nativePlacement;
        @FieldAlias("")
        Map<String, SlotConfig> bannerUnits;

        @FieldAlias(value = "")
        PlacementConfig bannerPlacement;
        @FieldAlias("")
        Map<String, SlotConfig> splashUnits;

        @FieldAlias(value = "")
        PlacementConfig splashPlacement;
        @FieldAlias("")
        Map<String, SlotConfig> nativeUnits;
    }

    class PlacementConfig {
        @FieldAlias(value = "")
        boolean enabled;
        @FieldAlias(value = "")
        String[] ids;
    }

    class SlotConfig {
        @FieldAlias(value = "")
        boolean enabled;
        @FieldAlias(value = "")
        UnitEntry[] units;
    }

    class UnitEntry {
        @FieldAlias(value = "")
        String name;
        @FieldAlias(value = "")
        String id;
    }

    //endregion

    public static class Registry {
        /**
         * Slot-to-unit-id maps start non-null, so putUnitId adds to these existing maps instead of
         * replacing them.
         */
        public Map<String, String> interstitialIds = new HashMap<>();
        public Map<String, String> bannerIds = new HashMap<>();
        public Map<String, String> nativeIds = new HashMap<>();
    }
}
