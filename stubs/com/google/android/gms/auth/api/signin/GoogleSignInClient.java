package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

// Stand-in for Play services' GoogleSignInClient
public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    // The sign-in screen, given the options as JSON
    public Intent getSignInIntent() {
        return new Intent().setClassName(context, GoogleSignIn.SIGN_IN_ACTIVITY)
                .putExtra(GoogleSignIn.EXTRA_OPTIONS, options.toJson());
    }
}
