package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

// Stand-in for FirebaseMessaging: whether messaging starts by itself, and the topics subscribed to
public class a_2 {
    private static final a_2 instance = new a_2();
    private boolean autoInitEnabled;
    private final Set<String> topics = new HashSet<>();

    public static a_2 QP() {
        return instance;
    }

    // Set auto-init enabled
    public void bE(boolean enabled) {
        autoInitEnabled = enabled;
    }

    // Subscribe to a topic
    public void et(String topic) {
        topics.add(topic);
    }
}
