package com.google.android.gms.common.api;

// Stand-in for Play services' ApiException: a call that failed with a status
public class b_2 extends Exception {
    public b_2(Status status) {
        super(status.toString());
    }
}
