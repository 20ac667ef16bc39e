package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

import com.google.android.gms.tasks.Task;

// Stand-in for FirebaseInstanceId: the instance token is made once per install and kept in the app's preferences
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    // The instance id and its token
    public synchronized Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return new Task<>(new InstanceIdResult(token), null);
    }
}
