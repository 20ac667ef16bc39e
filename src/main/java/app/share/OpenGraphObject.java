/*
 * Open Graph object whose type is stored under the og:type key of the base bundle. Its builder
 * adds setType, and its putAll copies a whole object including its type. readOpenGraphObject uses
 * that putAll to rebuild an object nested as a parcelable, as ShareOpenGraphContent does.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpenGraphObject extends OpenGraphBase<OpenGraphObject, OpenGraphObject.OpenGraphObjectBuilder> {
    public static final Parcelable.Creator<OpenGraphObject> CREATOR = new Parcelable.Creator<OpenGraphObject>() {
        @Override
        public OpenGraphObject createFromParcel(Parcel in) {
            return new OpenGraphObject(in);
        }

        @Override
        public OpenGraphObject[] newArray(int size) {
            return new OpenGraphObject[size];
        }
    };

    private OpenGraphObject(OpenGraphObjectBuilder builder) {
        super(builder);
    }

    OpenGraphObject(Parcel in) {
        super(in);
    }

    public String getType() {
        // Null when the bundle has no og:type entry.
        return getString("og:type");
    }

    public static final class OpenGraphObjectBuilder extends OpenGraphBuilder<OpenGraphObject, OpenGraphObjectBuilder> {

        public OpenGraphObjectBuilder setType(String type) {
            putString("og:type", type);
            return OpenGraphObjectBuilder.this;
        }


        public OpenGraphObject build() {
            return new OpenGraphObject(this);
        }

        @Override
        public OpenGraphObjectBuilder putAll(OpenGraphObject objectLike) {
            // A null object leaves the builder unchanged.
            if (objectLike == null) {
                return this;
            }
            // super.putAll already copied og:type, so setType only reapplies the same value and
            // the result matches the source.
            return super.putAll(objectLike).setType(objectLike.getType());
        }

        OpenGraphObjectBuilder readOpenGraphObject(Parcel source) {
            // If the parcel held null, the builder stays empty and build gives an object with an
            // empty bundle, never null.
            return putAll((OpenGraphObject) source.readParcelable(OpenGraphObject.class.getClassLoader()));
        }
    }
}
