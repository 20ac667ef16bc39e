/*
 * Firebase messaging service that turns each incoming data message into a PushPayload and, unless
 * the type matches one excluded value, posts a local notification. Data values that hold JSON
 * objects are kept as objects so that the payload's per-language text maps deserialize;
 * pickLocalized then chooses the title and body for the device locale. When an activity is
 * current, an Umeng resume and pause bracket the handling. Opening or dismissing the notification
 * sends a broadcast to SlideyFbNotificationBroadcast carrying 10 or 11.
 */
package com.game;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.state.AppConfig;
import codec.StringDecoder;
import app.util.Analytics;
import app.util.Analytics2;

import com.game.free.R;
import com.game.sdk.upush.PushPayload;
import com.game.sdk.upush.SlideyFbNotificationBroadcast;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * FB push notification
 */
public class SlideyFbMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Resume here and pause at the end both depend on a current activity, so in the usual case
        // they run as a pair.
        if (AppConfig.currentActivity != null) {
            MobclickAgent.onResume(AppConfig.currentActivity.getApplication());
        }
        super.onMessageReceived(remoteMessage);

        // Any failure in parsing or display is swallowed, so a bad message posts nothing but still
        // reaches the Umeng pause below.
        try {
            Analytics.logVerboseTagged(StringDecoder.decode(new byte[]{}, ""), remoteMessage.getData().toString());

            JsonObject data = new JsonObject();
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                // a value that holds an object (the texts by language) goes in as that object, the rest as text
                String value = entry.getValue();
                // Example: {"en":"Hi"} becomes a nested object and "5" stays a JSON string; a
                // value that starts with "{" but is not valid JSON throws and drops the whole
                // message.
                data.add(entry.getKey(), value != null && value.startsWith("{")
                        ? JsonParser.parseString(value) : AppConfig.gson.toJsonTree(value));
            }
            // Fields absent from the message keep Gson defaults, so getType() may be null;
            // showNotification then falls back to id 0 and the content intent carries no type.
            PushPayload pushPayload = AppConfig.gson.fromJson(data, PushPayload.class);
            if (AppConfig.currentActivity != null) {
                Analytics2.onEvent(AppConfig.currentActivity.getApplication(), StringDecoder.decode(new byte[]{}, ""), pushPayload.getType());
            }
            // One message type is not shown as a notification
            if (!TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), pushPayload.getType())) {
                showNotification(pushPayload);
            }
        } catch (Exception e) {
        }

        if (AppConfig.currentActivity != null) {
            MobclickAgent.onPause(AppConfig.currentActivity.getApplication());
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void showNotification(PushPayload vo) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{}, ""));
        // Messages of the same type share an id, so a new one replaces the one already shown; a
        // thrown exception or a negative hash both give id 0.
        int notification_id = 0;
        try {
            notification_id = getNotificationId(vo);
        } catch (Exception e) {
            notification_id = 0;
        }
        if(notification_id < 0){
            notification_id = 0;
        }

        // The package name doubles as the channel id, and the same value names the channel created
        // below on Android 8.0 and later.
        String channelId = getPackageName();
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(pickLocalized(vo.getExtras()))
                .setContentText(pickLocalized(vo.getParams()))
                .setContentIntent(createContentIntent(this, vo.getType()))
                .setDeleteIntent(createDismissIntent(this))
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        // If the launcher icon is not a BitmapDrawable, the cast throws and all three icon and
        // color settings in this block are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_launcher);
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                notifyBuilder.setLargeIcon(bitmap).setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setSmallIcon(R.drawable.ic_fb_small);
            } catch (Exception e) {
            }
        } else {
            notifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }
        // Sound is added only from 08:00 onward, in the device's default time zone; at hour 7 the
        // check 7 > 7 fails and the notification posts silently.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 7) {
            notifyBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0 + notification  use importance
            String desc = getString(com.ads.R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // On later messages this finds a channel with the same id already present, so no
            // second channel is added.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, desc, importance);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        Notification notification = notifyBuilder.build();
        if (notificationManager != null) {
            // Cancelling first removes any shown notification with this id before the new one is
            // posted under it.
            notificationManager.cancel(notification_id);
            notificationManager.notify(notification_id, notification);
        }
    }

    /**
     * 唯一标识统一
     */
    public static int getNotificationId(PushPayload vo) {
        // The same type always gives the same id; the hash may be negative, which showNotification
        // clamps to 0.
        return vo.getType().hashCode();
    }

    /**
     * Broadcast sent when the notification is opened
     */
    private PendingIntent createContentIntent(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, SlideyFbNotificationBroadcast.class);
        // The value 10 marks the open action; the dismiss intent built below carries 11 instead.
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), 10);
        if (type != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, ""), type);
        }
        // The current time in milliseconds, cast to int, serves as the request code, so each
        // notification gets its own PendingIntent; FLAG_CANCEL_CURRENT replaces any existing one
        // with the same code.
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent createDismissIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SlideyFbNotificationBroadcast.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), 11);
        // The offset of one keeps this code different from the content intent's when both are
        // built in the same millisecond.
        return PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() + 1), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Lookup order is the full lowercased locale (for example "zh_CN" becomes "zh_cn"), then the
     * bare language ("zh"), then one fallback key. A null or empty map gives null, and a map with
     * none of these keys gives "".
     */
    private String pickLocalized(Map<String, String> cnEnMap) {
        if (cnEnMap == null) {
            return null;
        }
        if (cnEnMap.isEmpty()) {
            return null;
        }

        Locale locale = Locale.getDefault();
        // Only this full-locale key is lowercased, so a map key written as "zh_CN" never matches
        // it.
        String l = locale.toString().toLowerCase();
        String lang = locale.getLanguage();

        String rtn = "";
        if (cnEnMap.containsKey(l)) {
            rtn = cnEnMap.get(l);
        } else if (cnEnMap.containsKey(lang)) {
            rtn = cnEnMap.get(lang);
        } else if (cnEnMap.containsKey(StringDecoder.decode(new byte[]{}, ""))) {
            rtn = cnEnMap.get(StringDecoder.decode(new byte[]{}, ""));
        }
        return rtn;
    }
}
