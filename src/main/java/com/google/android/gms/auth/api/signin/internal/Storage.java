/*
 * Persists Google sign-in state in a private SharedPreferences file through one process-wide
 * instance, created lazily under a static lock from the application context. The default account
 * is stored as a pointer: the key defaultGoogleSignInAccount holds the account's storage key, and
 * the account and options JSON live under googleSignInAccount:<key> and googleSignInOptions:<key>.
 * Reads follow the pointer and parse the JSON. They return null when the pointer is empty, an
 * entry is missing or the JSON does not parse. Every single read or write of the preferences takes
 * the instance lock, and clear wipes the whole file.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class Storage {
    @GuardedBy("sLk")
    private static Storage sStorage;
    /**
     * Guards the creation of sStorage, so concurrent first calls still create only one instance.
     */
    private static final Lock sLk = new ReentrantLock();
    /**
     * Each single get, put or remove is serialized, but the three writes of a save each take the
     * lock on their own, so the save is not one atomic step.
     */
    private final Lock mLk = new ReentrantLock();
    @GuardedBy("mLk")
    private final SharedPreferences mPrefs;

    public static Storage getInstance(Context context) {
        Preconditions.checkNotNull(context);
        sLk.lock();
        try {
            if (sStorage == null) {
                // The application context keeps the singleton from holding on to an activity.
                sStorage = new Storage(context.getApplicationContext());
            }
            return sStorage;
        } finally {
            sLk.unlock();
        }
    }

    private Storage(Context context) {
        this.mPrefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public void saveDefaultGoogleSignInAccount(GoogleSignInAccount googleSignInAccount, GoogleSignInOptions optionsWithScopesIncluded) {
        Preconditions.checkNotNull(googleSignInAccount);
        Preconditions.checkNotNull(optionsWithScopesIncluded);
        // The pointer is written first; the two entries it points to follow under keys built from
        // the same storage key.
        saveToStore("defaultGoogleSignInAccount", googleSignInAccount.getStorageKey());
        Preconditions.checkNotNull(googleSignInAccount);
        Preconditions.checkNotNull(optionsWithScopesIncluded);
        String accountKey = googleSignInAccount.getStorageKey();
        saveToStore(genStorageKey("googleSignInAccount", accountKey), googleSignInAccount.toJson());
        saveToStore(genStorageKey("googleSignInOptions", accountKey), optionsWithScopesIncluded.toJson());
    }

    private final void saveToStore(String key, String value) {
        this.mLk.lock();
        try {
            // apply updates memory at once and writes to disk in the background, so a read right
            // after sees the new value.
            this.mPrefs.edit().putString(key, value).apply();
        } finally {
            this.mLk.unlock();
        }
    }

    @Nullable
    public GoogleSignInAccount getSavedDefaultGoogleSignInAccount() {
        // A missing pointer gives null, which the isEmpty check treats like an empty key, so the
        // result is null.
        return getGoogleSignInAccount(retrieveFromStore("defaultGoogleSignInAccount"));
    }

    @Nullable
    private final GoogleSignInAccount getGoogleSignInAccount(String str) {
        String value;
        // For example, with the pointer "abc", the account is read from googleSignInAccount:abc.
        if (!TextUtils.isEmpty(str) && (value = retrieveFromStore(genStorageKey("googleSignInAccount", str))) != null) {
            try {
                return GoogleSignInAccount.fromJsonString(value);
            } catch (JSONException e) {
                // A corrupt entry reads as no account rather than throwing.
                return null;
            }
        }
        return null;
    }

    @Nullable
    public GoogleSignInOptions getSavedDefaultGoogleSignInOptions() {
        // Follows the same pointer as the account read, so the options returned belong to the
        // default account.
        return getGoogleSignInOptions(retrieveFromStore("defaultGoogleSignInAccount"));
    }

    @Nullable
    private final GoogleSignInOptions getGoogleSignInOptions(String str) {
        String value;
        if (!TextUtils.isEmpty(str) && (value = retrieveFromStore(genStorageKey("googleSignInOptions", str))) != null) {
            try {
                return GoogleSignInOptions.fromJsonString(value);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Nullable
    public String getSavedRefreshToken() {
        // Read directly by its fixed key with no pointer; null when absent.
        return retrieveFromStore("refreshToken");
    }

    @Nullable
    private final String retrieveFromStore(String str) {
        this.mLk.lock();
        try {
            // The null default marks a missing key. A non-string value under the key makes
            // getString throw ClassCastException.
            return this.mPrefs.getString(str, null);
        } finally {
            this.mLk.unlock();
        }
    }

    public final void clearStoredDefaultAccount() {
        // The pointer is read before it is removed, because its value names the two entries to
        // delete next.
        String value = retrieveFromStore("defaultGoogleSignInAccount");
        removeFromStore("defaultGoogleSignInAccount");
        // With no pointer there is no key to build the entry names from, so only the pointer
        // removal happens.
        if (!TextUtils.isEmpty(value)) {
            removeFromStore(genStorageKey("googleSignInAccount", value));
            removeFromStore(genStorageKey("googleSignInOptions", value));
        }
    }

    private final void removeFromStore(String str) {
        this.mLk.lock();
        try {
            this.mPrefs.edit().remove(str).apply();
        } finally {
            this.mLk.unlock();
        }
    }

    public void clear() {
        this.mLk.lock();
        try {
            // Removes every key in the file, including ones clearStoredDefaultAccount leaves, such
            // as refreshToken.
            this.mPrefs.edit().clear().apply();
        } finally {
            this.mLk.unlock();
        }
    }

    private static String genStorageKey(String prefix, String suffix) {
        // For example, prefix googleSignInAccount and suffix abc give googleSignInAccount:abc.
        return prefix + ":" + suffix;
    }
}
