package tasks;

// Stand-in for the task library's OnCompleteListener
public interface CompletionListener<T> {
    void onComplete(AsyncResult<T> task);
}
