package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.login.LoginManager;

import java.util.UUID;

/**
 * Stand-in for Facebook's login screen: answers at once as a user who signs in, with RESULT_OK, a token made
 * fresh for each login and the user's id, made once per install and kept in the app's preferences.
 */
public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("facebook_login", MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", userId).apply();
        }
        setResult(RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_TOKEN, UUID.randomUUID().toString())
                .putExtra(LoginManager.EXTRA_USER_ID, userId));
        finish();
    }
}
