package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for Facebook's LoginManager: starts the login screen for a result and reads that result.
 * The screen answers RESULT_OK with EXTRA_TOKEN and EXTRA_USER_ID (success) or EXTRA_ERROR (error);
 * any other result code is a cancel.
 */
public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    public static final String LOGIN_ACTIVITY = "com.facebook.FacebookActivity";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_ERROR = "error";

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else if (data == null || TextUtils.isEmpty(data.getStringExtra(EXTRA_TOKEN))) {
                callback.onError(new FacebookException(data == null ? null : data.getStringExtra(EXTRA_ERROR)));
            } else {
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_TOKEN),
                        data.getStringExtra(EXTRA_USER_ID))));
            }
        });
    }

    // Log in with read permissions
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // Always starts FacebookActivity by class name, whereas the SDK can also log in through
        // the Facebook app or a browser.
        Intent intent = new Intent().setClassName(activity, LOGIN_ACTIVITY)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
