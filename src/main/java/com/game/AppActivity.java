/*
 * Launcher activity that only starts UnityPlayerActivity and then finishes, so it never stays on
 * the back stack.
 */
package com.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Go straight to the Unity player
        Intent it = new Intent(this, UnityPlayerActivity.class);
        startActivity(it);
        finish();
    }

}
