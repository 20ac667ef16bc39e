package com.google.android.gms.common.api;

// Stand-in for Play services' PendingResult: here always already finished
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
