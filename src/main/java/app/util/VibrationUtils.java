package app.util;

import android.content.Context;
import android.os.Vibrator;

public class VibrationUtils {
    /** Vibrates {@code times} pulses of {@code duration} ms, with pauses of the same length between them. */
    public static void vibrate(Context context, long duration, int times) {
        long[] pattern = new long[times * 2];
        for (int i = 1; i < pattern.length; i++) {
            pattern[i] = duration;
        }
        vibrator(context).vibrate(pattern, -1);
    }

    public static void cancelVibration(Context context) {
        vibrator(context).cancel();
    }

    private static Vibrator vibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
