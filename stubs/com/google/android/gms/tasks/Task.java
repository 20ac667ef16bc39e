package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

// Stand-in for the task library's Task: an already finished call, its listeners told on the main looper
public class Task<T> {
    private final T result;
    private final Exception error;

    public Task(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(error)) {
            throw type.cast(error);
        }
        if (error != null) {
            throw new RuntimeException(error);
        }
        return result;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    // Tells the callback the result, only when the call succeeded
    public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> callback) {
        if (error == null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
        }
        return this;
    }
}
