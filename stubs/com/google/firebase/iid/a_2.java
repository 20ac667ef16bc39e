package com.google.firebase.iid;

// Stand-in for Firebase's InstanceIdResult
public class a_2 {
    private final String token;

    a_2(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
