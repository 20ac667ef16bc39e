package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
