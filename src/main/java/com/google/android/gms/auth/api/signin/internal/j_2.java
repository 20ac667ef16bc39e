package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class j_2 {
    // Sign-out: forgets the stored accounts and options; no server holds a session to revoke here
    public static PendingResult<Status> a(GoogleApiClient apiClient, Context context, boolean revokeAccess) {
        c_2.aW(context).clear();
        return new PendingResult<>(new Status(0));
    }
}
