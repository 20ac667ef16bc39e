package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;

import com.google.android.gms.tasks.Task;

// Stand-in for FirebaseAuth: a credential holding a token signs the user in, kept in the app's preferences until signOut
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("com.google.firebase.auth", Context.MODE_PRIVATE);
    }

    public FirebaseUser getCurrentUser() {
        return prefs().getString("token", null) == null ? null : new FirebaseUser();
    }

    // Sign in with a credential
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (TextUtils.isEmpty(credential.token)) {
            return new Task<>(null, new IllegalArgumentException("credential holds no token"));
        }
        prefs().edit().putString("token", credential.token).apply();
        return new Task<>(new AuthResult(), null);
    }

    public void signOut() {
        prefs().edit().remove("token").apply();
    }
}
