package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;

import org.json.JSONException;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play services' GoogleSignIn. The sign-in screen answers with the account as JSON
 * (GoogleSignInAccount.toJson()) in the EXTRA_ACCOUNT extra; a result without one is a failed sign-in.
 */
public class GoogleSignIn {
    public static final String SIGN_IN_ACTIVITY = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";
    public static final String EXTRA_OPTIONS = "config";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final int SIGN_IN_FAILED = 12500;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (json != null) {
            try {
                return new Task<>(GoogleSignInAccount.fromJsonString(json), null);
            } catch (JSONException ignored) {
            }
        }
        return new Task<>(null, new ApiException(new Status(SIGN_IN_FAILED)));
    }
}
