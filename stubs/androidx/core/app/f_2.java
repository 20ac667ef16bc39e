package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the support library's NotificationCompat under its shrunk name. */
public class f_2 {
    /** The notification builder: each setter hands on to android.app.Notification.Builder. */
    public static class d_2 {
        private final Notification.Builder builder;

        public d_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public d_2 o(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public d_2 p(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public d_2 a(PendingIntent contentIntent) {
            builder.setContentIntent(contentIntent);
            return this;
        }

        public d_2 b(PendingIntent deleteIntent) {
            builder.setDeleteIntent(deleteIntent);
            return this;
        }

        public d_2 aK(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public d_2 Z(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public d_2 g(long when) {
            builder.setWhen(when);
            return this;
        }

        public d_2 d(Bitmap largeIcon) {
            builder.setLargeIcon(largeIcon);
            return this;
        }

        public d_2 aL(int color) {
            builder.setColor(color);
            return this;
        }

        public d_2 aH(int smallIcon) {
            builder.setSmallIcon(smallIcon);
            return this;
        }

        public d_2 aJ(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
