package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class SignInHelper {
    // Sign-out: forgets the stored accounts and options; no server holds a session to revoke here
    public static PendingResult<Status> signOut(GoogleApiClient apiClient, Context context, boolean revokeAccess) {
        Storage.getInstance(context).clear();
        return new PendingResult<>(new Status(0));
    }
}
