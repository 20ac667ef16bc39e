package tasks;

import android.os.Handler;
import android.os.Looper;

import callback.SuccessCallback;

// Stand-in for the task library's Task: an already finished call, its listeners told on the main looper
public class AsyncResult<T> {
    private final T result;
    private final Exception error;

    public AsyncResult(T result, Exception error) {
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

    public AsyncResult<T> addCompletionListener(final CompletionListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    // Tells the callback the result, only when the call succeeded
    public AsyncResult<T> a(final SuccessCallback callback) {
        if (error == null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
        }
        return this;
    }
}
