package com.google.firebase.auth;

import android.net.Uri;

// Stand-in for Firebase's FirebaseUser; the stand-in has no profile server, so name, e-mail and photo are unknown
public class FirebaseUser {
    public String getDisplayName() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    // The photo URL
    public Uri getPhotoUrl() {
        return null;
    }
}
