// Stand-in for Facebook's app-event logger: each event is logged under the tag "Facebook" with its values.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;

/**
 * Writes each event only to logcat under the Facebook tag, while the SDK's logger queues events
 * and sends them to Facebook's servers.
 */
public class AppEventsLogger {

    /** Activates app-event tracking for the application. */
    public static void activateApp(Application application) {
        Log.i(FacebookSdk.TAG, "activateApp");
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i(FacebookSdk.TAG, "logEvent " + eventName);
    }

    public void logEvent(String eventName, double valueToSum) {
        Log.i(FacebookSdk.TAG, "logEvent " + eventName + " " + valueToSum);
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i(FacebookSdk.TAG, "logEvent " + eventName + " " + params(parameters));
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.i(FacebookSdk.TAG, "logEvent " + eventName + " " + valueToSum + " " + params(parameters));
    }

    private static String params(Bundle bundle) {
        StringBuilder sb = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            sb.append(sb.length() > 1 ? ", " : "").append(key).append('=').append(bundle.get(key));
        }
        return sb.append('}').toString();
    }
}
