/*
 * A lazily created singleton receiver. Once init registers it, it saves the referrer extra of each
 * install-referrer broadcast into the app's preferences under AppConfig.adwordsReferrerKey.
 */
package com.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.state.AppConfig;
import app.util.DeviceUtils2;

/**
 * Collects the install referrer that the store broadcasts after install and keeps it under
 * AppConfig.adwordsReferrerKey.
 */
public class ReferrerManager extends BroadcastReceiver {
    private static ReferrerManager instance;

    public static ReferrerManager getInstance() {
        if (instance == null) {
            instance = new ReferrerManager();
        }
        return instance;
    }

    public void init(Context context) {
        IntentFilter filter = new IntentFilter("com.android.vending.INSTALL_REFERRER");
        // From Android 13, a receiver registered at runtime must say whether it is exported;
        // EXPORTED lets a broadcast from another app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast overwrites the last value. A missing extra gives null, and putString with
        // null removes the key.
        DeviceUtils2.saveString(context, AppConfig.adwordsReferrerKey, intent.getStringExtra("referrer"));
    }
}
