// Stand-in for Umeng's common SDK set-up: calls are logged under "Umeng"; the device id is a UUID made once per install.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "Umeng";

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init [" + appKey + ", " + channel + ", " + deviceType + "]");
    }

    /** Logged only; the stand-in's own log is there for the run and stays on. */
    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "setLogEnabled [" + enabled + "]");
    }

    /** The device id, kept as "umid" in the "umeng" preferences. */
    public static String getUMIDString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng", Context.MODE_PRIVATE);
        String id = prefs.getString("umid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("umid", id).apply();
        }
        return id;
    }
}
