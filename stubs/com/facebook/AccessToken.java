package com.facebook;

// Stand-in for Facebook's AccessToken: the token a login hands back and the user it belongs to
public class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
