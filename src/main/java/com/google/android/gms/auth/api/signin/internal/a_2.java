package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class a_2 extends parcelutil.ParcelableBase {
    public static final Parcelable.Creator<a_2> CREATOR = new d_2();
    private final int versionCode;
    private int Br;
    private Bundle mBundle;

    a_2(int versionCode, int type, Bundle mBundle) {
        this.versionCode = versionCode;
        this.Br = type;
        this.mBundle = mBundle;
    }

    public int getType() {
        return this.Br;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        int start = parcelutil.ParcelWriter.beginObject(parcel);
        parcelutil.ParcelWriter.writeInt(parcel, 1, this.versionCode);
        parcelutil.ParcelWriter.writeInt(parcel, 2, getType());
        parcelutil.ParcelWriter.writeBundle(parcel, 3, this.mBundle, false);
        parcelutil.ParcelWriter.finishObject(parcel, start);
    }
}
