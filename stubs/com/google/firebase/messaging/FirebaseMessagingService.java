package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

// Stand-in for FirebaseMessagingService: a push message is delivered as the string extras of the start intent
public class FirebaseMessagingService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                data.put(key, String.valueOf(extras.get(key)));
            }
            a(new c_2(data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    // A message received
    public void a(c_2 message) {
    }

    // Messages deleted on the server
    public void zs() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
