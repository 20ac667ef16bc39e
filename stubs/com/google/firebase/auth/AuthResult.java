package com.google.firebase.auth;

// Stand-in for Firebase's AuthResult
public class AuthResult {
}
