/*
 * Sends app events to the Facebook AppEventsLogger, with or without a numeric value and
 * parameters. Every public method calls init first, so one logger is created lazily and then
 * reused. Parameters come either as a ready Bundle or as a JSON object of string pairs, which is
 * parsed with the shared Gson from AppConfig and copied into a Bundle.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import app.state.AppConfig;

import com.facebook.appevents.AppEventsLogger;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class FacebookEventHelper {

    private static AppEventsLogger logger;

    /**
     * The context of the first call builds the logger, and contexts passed later are not used for
     * it.
     */
    private static void init(Context context) {
        if (logger == null) {
            logger = AppEventsLogger.newLogger(context);
        }
    }

    public static void logEvent(Context ctx, String eventName) {
        init(ctx);
        logger.logEvent(eventName);
    }

    public static void logValueEvent(Context ctx, String eventName, double value) {
        init(ctx);
        logger.logEvent(eventName, value);
    }

    public static void logEventWithJson(Context ctx, String eventName, String jsonMap) {
        init(ctx);
        Bundle eventParams = new Bundle();
        // The TypeToken keeps the generic type so Gson builds a Map of strings. For example,
        // {"level":"3"} becomes one Bundle entry, level=3.
        Type jsonDataType = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> map = AppConfig.gson.fromJson(jsonMap, jsonDataType);
        // Gson returns null for null or empty JSON, so the event is then logged with no
        // parameters. Malformed JSON throws from fromJson before anything is logged.
        if (map == null) {
            map = new HashMap<>();
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            eventParams.putString(entry.getKey(), entry.getValue());
        }
        logger.logEvent(eventName, eventParams);
    }

    public static void logValueEventWithJson(Context ctx, String eventName, double value, String jsonMap) {
        init(ctx);
        Bundle eventParams = new Bundle();
        Type jsonDataType = new TypeToken<Map<String, String>>() {
        }.getType();
        // Same null handling as logEventWithJson, and the value is passed alongside the
        // parameters.
        Map<String, String> map = AppConfig.gson.fromJson(jsonMap, jsonDataType);
        if (map == null) {
            map = new HashMap<>();
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            eventParams.putString(entry.getKey(), entry.getValue());
        }
        logger.logEvent(eventName, value, eventParams);
    }

    public static void logEventWithBundle(Context ctx, String eventName, Bundle eventParams) {
        init(ctx);
        logger.logEvent(eventName, eventParams);
    }

}
