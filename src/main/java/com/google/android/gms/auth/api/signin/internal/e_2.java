package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class e_2 extends r_2 {
    @Override // com.google.android.gms.auth.api.signin.internal.r_2
    public void a(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override // com.google.android.gms.auth.api.signin.internal.r_2
    public void a(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override // com.google.android.gms.auth.api.signin.internal.r_2
    public void b(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
