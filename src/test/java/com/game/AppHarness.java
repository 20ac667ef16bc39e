package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The host's part: starts the app as the launcher does and reads what the Unity stand-in receives. */
public class AppHarness {
    public ActivityController<UnityPlayerActivity> controller;
    public UnityPlayerActivity activity;
    private int messagesRead;

    public static AppHarness launch() {
        AppHarness harness = new AppHarness();
        AppActivity launcher = Robolectric.buildActivity(AppActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        harness.controller = Robolectric.buildActivity(UnityPlayerActivity.class, started).setup();
        harness.activity = harness.controller.get();
        idle();
        return harness;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Android's part for the screens the activity has started for a result: brings each up with its intent and,
     * once it has finished, hands its result back with the request code; a line for each, its class and result.
     */
    public List<String> answerScreens() throws ClassNotFoundException {
        List<String> answered = new ArrayList<>();
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            // a plain start (no request code) wants no result; a system screen (the share chooser) has no class here
            if (started.requestCode < 0 || started.intent.getComponent() == null) continue;
            Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ShadowActivity screen = shadowOf(Robolectric.buildActivity(type, started.intent).create().get());
            activity.onActivityResult(started.requestCode, screen.getResultCode(), screen.getResultIntent());
            idle();
            answered.add(type.getName() + " -> " + screen.getResultCode());
        }
        return answered;
    }

    /** Each UnitySendMessage as "object|method|message", from the start on. */
    public static List<String> allMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages received since the last call. */
    public List<String> newMessages() {
        List<String> all = allMessages();
        List<String> fresh = new ArrayList<>(all.subList(messagesRead, all.size()));
        messagesRead = all.size();
        return fresh;
    }
}
