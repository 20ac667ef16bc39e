package core;

import java.util.ArrayList;
import java.util.List;

import event.EventCallback;

/** Holds the callbacks that the app's counted events are forwarded to. */
public class EventRegistry {
    public static final List<EventCallback> callbacks = new ArrayList<>();

    public static void register(EventCallback callback) {
        callbacks.add(callback);
    }
}
