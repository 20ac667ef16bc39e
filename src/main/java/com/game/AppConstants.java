/*
 * Static values read elsewhere: three decoded key strings, four integer arrays that each hold 3,
 * 18 and 15, and three nested classes that each own three single-entry string maps. Every value is
 * fixed when its class first loads. The arrays and maps are public and mutable, so a write by any
 * caller changes them for the whole process.
 */
package com.game;

import java.util.HashMap;
import java.util.Map;

import codec.StringDecoder;

public class AppConstants {
    /**
     * Decoded once, when AppConstants is first loaded, and then kept for the life of the process.
     */
    public static final String encKeyA = StringDecoder.decode(new byte[]{}, "");
    public static final String encKeyB = StringDecoder.decode(new byte[]{}, "");
    public static final String encKeyC = StringDecoder.decode(new byte[]{}, "");

    /**
     * Not final: reassigning or writing into any of these arrays changes what every reader sees.
     */
    public static int[] rewardedTypes = {3, 18, 15};
    public static int[] interstitialTypes = {3, 18, 15};
    public static int[] bannerPrimaryTypes = {3, 18, 15};
    public static int[] bannerSecondaryTypes = {3, 18, 15};

    /**
     * Each nested class fills its maps in its own static block on its own first use, apart from
     * AppConstants and its siblings. After that, each map holds one entry unless a caller adds
     * more. The maps are plain HashMaps with no locking.
     */
    public static class ConfigMapsA {
        public static Map<String, String> primaryMap = new HashMap<>();
        public static Map<String, String> secondaryMap = new HashMap<>();
        public static Map<String, String> tertiaryMap = new HashMap<>();
        static {
            primaryMap.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            secondaryMap.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            tertiaryMap.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public static class ConfigMapsB {

        public static Map<String, String> primaryMap = new HashMap<>();
        public static Map<String, String> secondaryMap = new HashMap<>();
        public static Map<String, String> tertiaryMap = new HashMap<>();
        static {
            primaryMap.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            secondaryMap.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            tertiaryMap.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
    };

    public static class ConfigMapsC {
        public static Map<String, String> primaryMap = new HashMap<>();
        public static Map<String, String> secondaryMap = new HashMap<>();
        public static Map<String, String> tertiaryMap = new HashMap<>();

        static {
            primaryMap.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            secondaryMap.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            tertiaryMap.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
    };
}
