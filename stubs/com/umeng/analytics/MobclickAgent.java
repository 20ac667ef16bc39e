// Stand-in for Umeng's analytics agent: each call is logged under the tag "Umeng" with its values.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class MobclickAgent {
    public static final String TAG = "Umeng";

    public enum EScenarioType {
        E_UM_NORMAL
    }

    /**
     * Nothing is recorded or sent, unlike Umeng's agent, which collects these events and uploads
     * them to its servers.
     */
    protected static void log(String event, Object... values) {
        Log.i(TAG, event + " " + Arrays.toString(values));
    }

    public static void onResume(Context context) {
        log("onResume", context.getClass().getName());
    }

    public static void onPause(Context context) {
        log("onPause", context.getClass().getName());
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        log("onEventValue", eventId, map, value);
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        log("setScenarioType", type);
    }

    public static void reportError(Context context, String error) {
        log("reportError", error);
    }
}
