package com.google.firebase.auth;

// Stand-in for Firebase's FacebookAuthProvider
public class FacebookAuthProvider {
    // Credential from a Facebook access token
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(accessToken);
    }
}
