package com.google.firebase.auth;

// Stand-in for Firebase's FacebookAuthProvider
public class g_2 {
    // Credential from a Facebook access token
    public static AuthCredential eb(String accessToken) {
        return new AuthCredential(accessToken);
    }
}
