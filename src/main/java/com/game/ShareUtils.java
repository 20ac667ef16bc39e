/*
 * Sends text through the system share chooser, optionally aimed at one installed app by package
 * name, and copies text to the clipboard. share picks an intent from resolveTargetIntent or
 * createShareIntent, adds the text and starts the chooser. It then clears a ready flag and posts a
 * task that sets it true again 3500 ms later. isReady reports that flag, and recycle cancels the
 * pending task.
 */
package com.game;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.ads.R;

import java.util.List;

import codec.StringDecoder;

public class ShareUtils {
    public static String ownPackage = StringDecoder.decode(new byte[]{}, "");
    public static final String empty = StringDecoder.decode(new byte[]{}, "");

    private static String mimeType = StringDecoder.decode(new byte[]{}, "");

    private static String fallbackMimeType = StringDecoder.decode(new byte[]{}, "");

    private static boolean ready = false;

    /**
     * The no-argument Handler binds to the looper of the thread that loads this class, so the
     * class must first be used on a thread with a Looper.
     */
    private static final Handler handler = new Handler();
    private static Runnable pendingTask;

    public static void copyToClipboard(Context context, String value, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, ""), value);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            // The toast appears only when the clipboard service was found and a non-empty toast
            // text was given.
            if (!TextUtils.isEmpty(toast))
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean share(Activity activity, String shareTarget, String text) {
        Intent intent;
        if (activity == null)
            return false;

        // A null target opens the generic chooser; a non-null target that no installed app matches
        // makes share return false without showing anything.
        if (shareTarget != null)
            intent = resolveTargetIntent(activity, shareTarget);
        else
            intent = createShareIntent(activity, mimeType);

        if (intent == null)
            return false;

        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), text);

        // Request code 10 sends the chooser's result to the activity's onActivityResult.
        activity.startActivityForResult(Intent.createChooser(intent, activity.getText(R.string.app_name)), 10);

        // isReady therefore reads false for 3.5 s after each successful share.
        resetReady(activity);
        return true;
    }

    private static void resetReady(Activity activity) {
        ready = false;
        scheduleReady();
    }

    private static Intent createShareIntent(Context context, String mimeType) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        intent.setType(mimeType);
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), context.getString(R.string.app_name));
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), context.getString(R.string.app_name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent resolveTargetIntent(Context context, String shareTarget) {
        Intent baseIntent = createShareIntent(context, mimeType);
        List<ResolveInfo> resolvedBases = context.getPackageManager().queryIntentActivities(baseIntent, 0);
        Intent fallbackIntent = createShareIntent(context, fallbackMimeType);
        List<ResolveInfo> resolvedFallback = context.getPackageManager().queryIntentActivities(fallbackIntent, 0);
        // Fallback matches come first, so if a package accepts both types, its activity from the
        // fallback query is chosen.
        resolvedFallback.addAll(resolvedBases);
        for (ResolveInfo resolveInfo : resolvedFallback) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (TextUtils.equals(shareTarget, activityInfo.packageName)) {
                Intent shareIntent;
                // Both branches build the intent with the primary mimeType, even when the match
                // came only from the fallback type.
                if (TextUtils.equals(shareTarget, ownPackage))
                    shareIntent = createShareIntent(context, mimeType);
                else
                    shareIntent = new Intent(baseIntent);
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                shareIntent.setComponent(componentName);
                return shareIntent;
            }
        }
        return null;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Any earlier pending task is cancelled first, so a second share within 3.5 s restarts the
     * countdown.
     */
    public static void scheduleReady() {
        recycle();
        pendingTask = new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        };
        handler.postDelayed(pendingTask, 3500);
    }

    /**
     * Also forces ready to false, so after recycle isReady stays false until scheduleReady runs
     * again.
     */
    public static void recycle() {
        ready = false;
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }
}
