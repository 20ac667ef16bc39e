package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for Play services' GoogleSignInOptions: the server client id an id token is asked for, and whether the e-mail is
public class GoogleSignInOptions {
    // Default sign-in
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean requestEmail;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    // To JSON
    public String toJson() {
        try {
            return new JSONObject().putOpt("serverClientId", serverClientId).put("requestEmail", requestEmail).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // From JSON
    public static GoogleSignInOptions fromJsonString(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new GoogleSignInOptions(object.optString("serverClientId", null), object.getBoolean("requestEmail"));
    }

    public static class Builder {
        private String serverClientId;
        private boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.requestEmail = options.requestEmail;
        }

        // Request an id token for this server client id
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        // Request the e-mail
        public Builder requestEmail() {
            this.requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
