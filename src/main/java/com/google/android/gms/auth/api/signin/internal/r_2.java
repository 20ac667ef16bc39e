package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

// The sign-in callbacks: an account signed in, signed out, access revoked
public abstract class r_2 {
    public abstract void a(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException;

    public abstract void a(Status status) throws RemoteException;

    public abstract void b(Status status) throws RemoteException;
}
