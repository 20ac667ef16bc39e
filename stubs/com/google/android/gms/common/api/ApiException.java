package com.google.android.gms.common.api;

// Stand-in for Play services' ApiException: a call that failed with a status
public class ApiException extends Exception {
    public ApiException(Status status) {
        super(status.toString());
    }
}
