package callback;

// Stand-in for the task library's OnSuccessListener
public interface SuccessCallback {
    void onSuccess(Object result);
}
