package event;

import android.content.Context;

import java.util.Map;

/** Receives the app's counted events. */
public interface EventCallback {
    void onEventValue(Context context, String eventId, Map<String, String> map, int value);
}
