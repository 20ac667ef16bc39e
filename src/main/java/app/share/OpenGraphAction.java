/*
 * Open Graph action whose properties live entirely in the bundle held by OpenGraphBase. It adds
 * only a CREATOR and a parcel constructor, so instances come from unparcelling.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpenGraphAction extends OpenGraphBase<OpenGraphAction, OpenGraphBase.OpenGraphBuilder> {
    public static final Parcelable.Creator<OpenGraphAction> CREATOR = new Parcelable.Creator<OpenGraphAction>() {
        @Override
        public OpenGraphAction createFromParcel(Parcel in) {
            return new OpenGraphAction(in);
        }

        @Override
        public OpenGraphAction[] newArray(int size) {
            return new OpenGraphAction[size];
        }
    };

    OpenGraphAction(Parcel source) {
        super(source);
    }
}
