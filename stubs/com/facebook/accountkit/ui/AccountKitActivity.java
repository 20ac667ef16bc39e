package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;

/**
 * Stand-in for AccountKit's phone login screen. The number the user types comes as the EXTRA_PHONE_NUMBER
 * extra: none cancels, one that is not "+" and digits is an error, else the user is logged in.
 * It finishes with an AccountKitLoginResult under AccountKitLoginResult.RESULT_KEY.
 */
public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";
    public static final String EXTRA_PHONE_NUMBER = "phone_number";

    public enum ResponseType {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phoneNumber = getIntent().getStringExtra(EXTRA_PHONE_NUMBER);
        AccountKitLoginResult result;
        if (TextUtils.isEmpty(phoneNumber)) {
            result = new AccountKitLoginResult(null, true);
        } else if (!phoneNumber.matches("\\+?[0-9]+")) {
            result = new AccountKitLoginResult(new AccountKitError(AccountKitError.Type.ARGUMENT_ERROR), false);
        } else {
            AccountKit.logIn(phoneNumber);
            result = new AccountKitLoginResult(null, false);
        }
        setResult(result.wasCancelled() ? RESULT_CANCELED : RESULT_OK,
                new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, result));
        finish();
    }
}
