/*
 * A SignInCallbacks whose three callbacks each throw UnsupportedOperationException. A subclass
 * must override every callback it expects to receive, because one left as is fails the call
 * instead of being ignored.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class BaseSignInCallbacks extends SignInCallbacks {
    @Override
    public void onSignInComplete(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignOutComplete(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onRevokeAccessComplete(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
