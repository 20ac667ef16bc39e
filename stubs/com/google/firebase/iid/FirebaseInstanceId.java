package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.firebase.c_2;

import java.util.UUID;

import tasks.AsyncResult;

// Stand-in for FirebaseInstanceId: the instance token is made once per install and kept in the app's preferences
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    // The instance id and its token
    public synchronized AsyncResult<a_2> QE() {
        SharedPreferences prefs = c_2.getInstance().getApplicationContext().getSharedPreferences("com.google.firebase.iid", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return new AsyncResult<>(new a_2(token), null);
    }
}
