package com.google.android.gms.common.api;

import android.content.Context;

// Stand-in for Play services' GoogleApiClient: the context its API calls run in
public class GoogleApiClient {
    private final Context context;

    public GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
