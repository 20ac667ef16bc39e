package com.facebook.accountkit;

// Stand-in for AccountKit's AccountKitCallback
public interface AccountKitCallback {
    void onSuccess(Object result);

    void onError(AccountKitError error);
}
