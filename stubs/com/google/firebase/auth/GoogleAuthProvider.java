package com.google.firebase.auth;

// Stand-in for Firebase's GoogleAuthProvider
public class GoogleAuthProvider {
    // Credential from a Google id token or, failing that, an access token
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken != null ? idToken : accessToken);
    }
}
