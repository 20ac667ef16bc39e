// Stand-in for Umeng's game analytics agent: each call is logged under the tag "Umeng" with its values.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UMGameAgent extends MobclickAgent {
    /**
     * Unlike Umeng's agent, which starts its game analytics here, this stub passes on only the
     * context's class name, never the context itself.
     */
    public static void init(Context context) {
        log("init", context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId) {
        log("onEvent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("onEvent", eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        log("onEvent", eventId, map);
    }

    public static void startLevel(String level) {
        log("startLevel", level);
    }

    public static void finishLevel(String level) {
        log("finishLevel", level);
    }

    public static void failLevel(String level) {
        log("failLevel", level);
    }

    public static void onProfileSignIn(String userId) {
        log("onProfileSignIn", userId);
    }

    public static void setPlayerLevel(int level) {
        log("setPlayerLevel", level);
    }
}
