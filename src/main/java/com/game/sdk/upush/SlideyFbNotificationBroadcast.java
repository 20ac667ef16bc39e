/*
 * Handles a notification broadcast by reading a message string and an integer action from the
 * intent extras. Action 10 records analytics and opens the app's configured activity with the
 * message. Action 11 only logs. Any other value does nothing, including the -1 default used when
 * the action extra is missing.
 */
package com.game.sdk.upush;

import codec.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.Analytics;
import app.util.Analytics2;
import app.state.AppConfig;

public class SlideyFbNotificationBroadcast extends BroadcastReceiver {

    public static String typeKey = StringDecoder.decode(new byte[]{}, "");
    public static String messageKey = StringDecoder.decode(new byte[]{}, "");

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = StringDecoder.decode(new byte[]{}, "");
        if (intent.hasExtra(messageKey)) {
            message = intent.getStringExtra(messageKey);
        }

        int action = -1;
        if (intent.hasExtra(typeKey)) {
            action = intent.getIntExtra(typeKey, -1);
        }

        switch (action) {
            case 10:
                // The event is skipped when there is no current activity, but the debug log and
                // the activity launch still run.
                if (AppConfig.currentActivity != null) Analytics2.onEvent(AppConfig.currentActivity, StringDecoder.decode(new byte[]{}, ""), message);
                Analytics.logDebug(StringDecoder.decode(new byte[]{}, ""));
                openTargetActivity(context, message);
                break;
            case 11:
                Analytics.logDebug(StringDecoder.decode(new byte[]{},
                        ""));
                break;
        }
    }

    private void openTargetActivity(Context context, String message) {
        // Nothing opens when no activity class is configured.
        if (AppConfig.activityClass != null) {
            Intent intent = new Intent(context, AppConfig.activityClass);
            // The message is attached only when it is non-empty.
            if (!TextUtils.isEmpty(message))
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        ""), message);
            // NEW_TASK is required because a receiver's context is not an Activity; CLEAR_TOP
            // reuses an existing instance by closing the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }
}
