/*
 * Debug-only wrappers around android.util.Log. Each method writes only while DEBUG is true, and
 * DEBUG starts as false because it has no initializer.
 */
package app.util;

import codec.StringDecoder;

import android.util.Log;

public class Analytics {
    private static boolean DEBUG;
    private static String TAG = StringDecoder.c(
            new byte[]{},
            "");

    public static void logVerbose(String msg) {
        if (DEBUG) {
            Log.v(TAG, msg);
        }
    }

    /**
     * Uses the caller's tag instead of TAG.
     */
    public static void logVerboseTagged(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void logDebug(String msg) {
        if (DEBUG) {
            Log.d("", msg);
        }
    }

    public static void logError(String msg) {
        if (DEBUG) {
            Log.e("", msg);
        }
    }
}
