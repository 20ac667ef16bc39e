/*
 * Abstract parcelable base carrying one Bundle, read and written first so subclasses can append
 * their own fields after it.
 */
package app.share;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ShareBundle implements ShareParcelable {
    private final Bundle bundle;

    ShareBundle(Parcel in) {
        this.bundle = in.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.bundle);
    }
}
