package com.facebook;

// Stand-in for Facebook's FacebookCallback
public interface FacebookCallback {
    void onSuccess(Object result);

    void onCancel();

    void onError(FacebookException error);
}
