/*
 * Exercises the sign-in storage and the extension parcelable under Robolectric. One test saves an
 * account with its options, reads both back, clears them, then checks that signing out also drops
 * the stored account. The other writes parcels by hand and reads them back through CREATOR.
 */
package com.google.android.gms.auth.api.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parcelutil.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class SignInStoreTest {
    @Test
    public void storeSavesReadsBackAndClearsTheAccount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Storage store = Storage.getInstance(context);
        GoogleSignInAccount account = GoogleSignInAccount.fromJsonString("{\"id\":\"42\",\"idToken\":\"tok\"}");
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("client").requestEmail().build();
        store.saveDefaultGoogleSignInAccount(account, options);
        // Compared through toJson, so the check is on content rather than object identity.
        assertEquals(account.toJson(), store.getSavedDefaultGoogleSignInAccount().toJson());
        assertEquals(options.toJson(), store.getSavedDefaultGoogleSignInOptions().toJson());
        store.clearStoredDefaultAccount();
        assertNull(store.getSavedDefaultGoogleSignInAccount());
        assertNull(store.getSavedDefaultGoogleSignInOptions());

        store.saveDefaultGoogleSignInAccount(account, options);
        // await blocks until the sign-out result is ready. The store was refilled just above, so
        // the null check below shows that sign-out emptied it, not the earlier clear.
        assertTrue(new GoogleSignInApiImpl().signOut(new GoogleApiClient(context)).await().isSuccess());
        assertNull(store.getSavedDefaultGoogleSignInAccount());
    }

    @Test
    public void parcelReadsBackAndSkipsUnknownFields() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        new GoogleSignInOptionsExtensionParcelable(1, 7, bundle).writeToParcel(parcel, 0);
        assertEquals(7, read(parcel).getType());
        // The reader must consume the whole parcel: a position that ends at dataSize shows that no
        // trailing bytes were left unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        parcel = Parcel.obtain();
        // This object is built field by field. The reader has to step over fields 9 and 8 and
        // still take field 2 as the type, so the result is 3.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 9, 5);
        ParcelWriter.writeBundle(parcel, 8, bundle, false);
        ParcelWriter.writeInt(parcel, 2, 3);
        ParcelWriter.finishObject(parcel, start);
        assertEquals(3, read(parcel).getType());

        // These are two bare ints with no object header from ParcelWriter.beginObject, so reading
        // them must fail with BadParcelableException.
        Parcel bad = Parcel.obtain();
        bad.writeInt(2);
        bad.writeInt(3);
        assertThrows(BadParcelableException.class, () -> read(bad));
    }

    private static GoogleSignInOptionsExtensionParcelable read(Parcel parcel) {
        // Writing leaves the position at the end, so every read rewinds to 0 first.
        parcel.setDataPosition(0);
        return GoogleSignInOptionsExtensionParcelable.CREATOR.createFromParcel(parcel);
    }
}
