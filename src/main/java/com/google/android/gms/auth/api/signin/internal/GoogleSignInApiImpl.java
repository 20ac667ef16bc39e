/*
 * Signs out by delegating to SignInHelper with the client's own context and revokeAccess false.
 * Signing out therefore clears the locally stored sign-in data and returns a completed result at
 * once.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApiImpl implements GoogleSignInApi {
    @Override
    public final PendingResult<Status> signOut(GoogleApiClient apiClient) {
        return SignInHelper.signOut(apiClient, apiClient.getContext(), false);
    }
}
