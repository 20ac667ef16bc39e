package com.google.firebase.auth;

// Stand-in for Firebase's AuthCredential: the provider token a sign-in is made with
public class AuthCredential {
    final String token;

    AuthCredential(String token) {
        this.token = token;
    }
}
