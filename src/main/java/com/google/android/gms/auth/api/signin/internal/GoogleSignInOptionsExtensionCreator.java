/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from what its writeToParcel wrote. After
 * reading the object header, it reads tagged fields up to the object's end position, mapping id 1
 * to versionCode, 2 to type and 3 to the bundle. Unknown ids are skipped, and fields that never
 * appear keep their defaults of 0 or null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInOptionsExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = parcelutil.ParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        int type = 0;
        int versionCode = 0;
        // end is the absolute parcel position where this object stops; reading past it would
        // consume the next object.
        while (parcel.dataPosition() < end) {
            int header = parcelutil.ParcelReader.readHeader(parcel);
            switch (parcelutil.ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = parcelutil.ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    type = parcelutil.ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    bundle = parcelutil.ParcelReader.readBundle(parcel, header);
                    break;
                default:
                    parcelutil.ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        parcelutil.ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(versionCode, type, bundle);
    }
}
