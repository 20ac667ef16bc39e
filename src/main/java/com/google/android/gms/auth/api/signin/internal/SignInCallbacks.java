/*
 * The contract BaseSignInCallbacks implements with methods that all throw, so a working receiver
 * overrides each outcome it handles. Every method may throw RemoteException.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

// The sign-in callbacks: an account signed in, signed out, access revoked
public abstract class SignInCallbacks {
    public abstract void onSignInComplete(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException;

    public abstract void onSignOutComplete(Status status) throws RemoteException;

    public abstract void onRevokeAccessComplete(Status status) throws RemoteException;
}
