/*
 * Pass-throughs to android.util.Log: v and verbose at verbose level, log at debug, e at error.
 */
package logging;

import android.util.Log;

public class AdLog {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
