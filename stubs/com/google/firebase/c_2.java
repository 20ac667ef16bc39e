package com.google.firebase;

import android.content.Context;

// Stand-in for FirebaseApp: keeps the application context the Firebase services work in
public class c_2 {
    private static c_2 instance;
    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    // Initialize the app
    public static c_2 bG(Context context) {
        instance = new c_2(context.getApplicationContext());
        return instance;
    }

    public static c_2 getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
