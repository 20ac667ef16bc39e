/*
 * Holds static state shared across the app. It has key names decoded once when the class loads,
 * one Gson instance that FacebookEventHelper reuses for parsing, the listener for incoming
 * messages, and the current Activity together with its class.
 */
package app.state;

import codec.StringDecoder;

import android.app.Activity;

import app.callbacks.NetworkListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AppConfig {
    public final static String facebookUidKey = StringDecoder.c(
            new byte[]{},
            "");
    public final static String adwordsReferrerKey = StringDecoder.c(
            new byte[]{},
            "");
    public final static String launcherTypeKey = StringDecoder.c(
            new byte[]{},
            "");
    public final static String firebaseTokenKey = StringDecoder.c(
            new byte[]{},
            "");
    public final static String idfaKey = StringDecoder.c(
            new byte[]{},
            "");
    public static NetworkListener messageListener;
    /**
     * Stays null until setCurrentActivity is first called.
     */
    public static Class activityClass = null;
    public static Gson gson = new GsonBuilder().create();
    public static Activity currentActivity;
    /**
     * Passing null throws a NullPointerException at getClass, after currentActivity has already
     * been set to null.
     */
    public static void setCurrentActivity(Activity currentActivity) {
        AppConfig.currentActivity = currentActivity;
        activityClass = currentActivity.getClass();
    }
    public static void setMessageListener(NetworkListener listener) {
        messageListener = listener;
    }
}
