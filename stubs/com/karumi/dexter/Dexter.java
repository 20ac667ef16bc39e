package com.karumi.dexter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;

// Stand-in for Dexter: tells the listener, on the main looper, whether the app holds the permission
public class Dexter {
    private final Activity activity;
    private String permission;
    private PermissionListener listener;

    private Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public Dexter withListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only reads whether the permission is already held and never calls
     * onPermissionRationaleShouldBeShown, unlike Dexter, which asks the user for a permission not
     * yet granted.
     */
    public void check() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionGranted(new PermissionGrantedResponse());
            } else {
                listener.onPermissionDenied(new PermissionDeniedResponse());
            }
        });
    }
}
