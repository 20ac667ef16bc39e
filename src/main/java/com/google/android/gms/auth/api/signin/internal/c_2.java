package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class c_2 {
    @GuardedBy("sLk")
    private static c_2 aPQ;
    private static final Lock aPP = new ReentrantLock();
    private final Lock aPR = new ReentrantLock();
    @GuardedBy("mLk")
    private final SharedPreferences aPS;

    public static c_2 aW(Context context) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        aPP.lock();
        try {
            if (aPQ == null) {
                aPQ = new c_2(context.getApplicationContext());
            }
            return aPQ;
        } finally {
            aPP.unlock();
        }
    }

    private c_2(Context context) {
        this.aPS = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public void a(GoogleSignInAccount googleSignInAccount, GoogleSignInOptions optionsWithScopesIncluded) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(googleSignInAccount);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(optionsWithScopesIncluded);
        M("defaultGoogleSignInAccount", googleSignInAccount.AT());
        com.google.android.gms.common.internal.Preconditions.checkNotNull(googleSignInAccount);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(optionsWithScopesIncluded);
        String accountKey = googleSignInAccount.AT();
        M(N("googleSignInAccount", accountKey), googleSignInAccount.AV());
        M(N("googleSignInOptions", accountKey), optionsWithScopesIncluded.Bd());
    }

    private final void M(String key, String value) {
        this.aPR.lock();
        try {
            this.aPS.edit().putString(key, value).apply();
        } finally {
            this.aPR.unlock();
        }
    }

    @Nullable
    public GoogleSignInAccount Bm() {
        return cz(cB("defaultGoogleSignInAccount"));
    }

    @Nullable
    private final GoogleSignInAccount cz(String str) {
        String value;
        if (!TextUtils.isEmpty(str) && (value = cB(N("googleSignInAccount", str))) != null) {
            try {
                return GoogleSignInAccount.cv(value);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Nullable
    public GoogleSignInOptions Bn() {
        return cA(cB("defaultGoogleSignInAccount"));
    }

    @Nullable
    private final GoogleSignInOptions cA(String str) {
        String value;
        if (!TextUtils.isEmpty(str) && (value = cB(N("googleSignInOptions", str))) != null) {
            try {
                return GoogleSignInOptions.cw(value);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Nullable
    public String Bo() {
        return cB("refreshToken");
    }

    @Nullable
    private final String cB(String str) {
        this.aPR.lock();
        try {
            return this.aPS.getString(str, null);
        } finally {
            this.aPR.unlock();
        }
    }

    public final void Bp() {
        String value = cB("defaultGoogleSignInAccount");
        cC("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(value)) {
            cC(N("googleSignInAccount", value));
            cC(N("googleSignInOptions", value));
        }
    }

    private final void cC(String str) {
        this.aPR.lock();
        try {
            this.aPS.edit().remove(str).apply();
        } finally {
            this.aPR.unlock();
        }
    }

    public void clear() {
        this.aPR.lock();
        try {
            this.aPS.edit().clear().apply();
        } finally {
            this.aPR.unlock();
        }
    }

    private static String N(String prefix, String suffix) {
        return new StringBuilder(String.valueOf(prefix).length() + 1 + String.valueOf(suffix).length()).append(prefix).append(":").append(suffix).toString();
    }
}
