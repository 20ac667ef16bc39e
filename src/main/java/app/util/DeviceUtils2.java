package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

public class DeviceUtils2 {
    private static final String PREFS_NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** A value of another type under the key reads as the default. */
    public static String getString(Context context, String key, String defValue) {
        try {
            return prefs(context).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** A value of another type under the key reads as the default. */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return prefs(context).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Clears the detect/penalty flags of the StrictMode VM policy, so that its checks
     * (such as the one on file:// URIs handed to other apps) do not hook into the app's calls.
     */
    public static void clearHookFlags() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }
}
