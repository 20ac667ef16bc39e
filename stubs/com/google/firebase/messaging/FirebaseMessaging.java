package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

// Stand-in for FirebaseMessaging: whether messaging starts by itself, and the topics subscribed to
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private boolean autoInitEnabled;
    private final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    // Set auto-init enabled
    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    // Subscribe to a topic
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
