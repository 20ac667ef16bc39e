// Stand-in for the Facebook SDK's set-up: calls are logged under the tag "Facebook".
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
    public static final String TAG = "Facebook";

    /** SDK initialisation. */
    public static void sdkInitialize(Context context) {
        Log.i(TAG, "sdkInitialize");
    }

    /** Switches automatic app-event logging. */
    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        Log.i(TAG, "autoLogAppEvents [" + enabled + "]");
    }
}
