package com.facebook.accountkit;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

// Stand-in for AccountKit: keeps the access token and account of the last phone login (set by the login screen)
public class AccountKit {
    private static String accessToken;
    private static Account account;

    public static String getCurrentAccessToken() {
        return accessToken;
    }

    public static void getCurrentAccount(final AccountKitCallback callback) {
        final Account current = account;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                callback.onSuccess(current);
            } else {
                callback.onError(new AccountKitError(AccountKitError.Type.LOGIN_INVALIDATED));
            }
        });
    }

    // Called by the login screen when a phone number is verified
    public static void logIn(String phoneNumber) {
        accessToken = UUID.randomUUID().toString();
        account = new Account(new PhoneNumber(phoneNumber));
    }
}
