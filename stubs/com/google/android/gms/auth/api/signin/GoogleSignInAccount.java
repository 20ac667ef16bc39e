package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for Play services' GoogleSignInAccount: the user id and the id token for the server
public class GoogleSignInAccount {
    private final String id;
    private final String idToken;

    private GoogleSignInAccount(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    // The id token
    public String getIdToken() {
        return idToken;
    }

    // The key the account is stored under
    public String getStorageKey() {
        return id;
    }

    // To JSON
    public String toJson() {
        try {
            return new JSONObject().put("id", id).putOpt("idToken", idToken).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // From JSON
    public static GoogleSignInAccount fromJsonString(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new GoogleSignInAccount(object.getString("id"), object.optString("idToken", null));
    }
}
