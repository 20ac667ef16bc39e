/*
 * Holds a version code, a type and a bundle, and writes them as a tagged object whose field ids 1,
 * 2 and 3 are the ones GoogleSignInOptionsExtensionCreator reads back through CREATOR.
 * writeToParcel opens an object header, writes the three fields and then closes the object. The
 * reader picks each field by its id, so the order of the writes does not matter to it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInOptionsExtensionParcelable extends parcelutil.ParcelableBase {
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = new GoogleSignInOptionsExtensionCreator();
    private final int versionCode;
    private int type;
    private Bundle mBundle;

    GoogleSignInOptionsExtensionParcelable(int versionCode, int type, Bundle mBundle) {
        this.versionCode = versionCode;
        this.type = type;
        this.mBundle = mBundle;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = parcelutil.ParcelWriter.beginObject(parcel);
        parcelutil.ParcelWriter.writeInt(parcel, 1, this.versionCode);
        parcelutil.ParcelWriter.writeInt(parcel, 2, getType());
        parcelutil.ParcelWriter.writeBundle(parcel, 3, this.mBundle, false);
        parcelutil.ParcelWriter.finishObject(parcel, start);
    }
}
