/*
 * Parcelable photo share holding a bitmap, an image URI, a user-generated flag and a caption after
 * the bundle written by ShareBundle. Only a parcel constructor exists, so instances come from
 * unparcelling.
 */
package app.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class PhotoContent extends ShareBundle {

    public static final Parcelable.Creator<PhotoContent> CREATOR = new Parcelable.Creator<PhotoContent>() {
        @Override
        public PhotoContent createFromParcel(Parcel in) {
            return new PhotoContent(in);
        }

        @Override
        public PhotoContent[] newArray(int size) {
            return new PhotoContent[size];
        }
    };
    private final Bitmap bitmap;
    private final String caption;
    private final Uri imageUri;
    private final boolean userGenerated;

    PhotoContent(Parcel in) {
        super(in);
        this.bitmap = (Bitmap) in.readParcelable(Bitmap.class.getClassLoader());
        this.imageUri = (Uri) in.readParcelable(Uri.class.getClassLoader());
        // The flag travels as one byte, written as 1 or 0; any nonzero byte reads back as true.
        this.userGenerated = in.readByte() != 0;
        this.caption = in.readString();
    }

    public Uri getImageUri() {
        return this.imageUri;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass bundle comes first because the read side calls super(in) first. Both
        // sides must keep the order bitmap, URI, flag, caption.
        super.writeToParcel(out, flags);
        out.writeParcelable(this.bitmap, 0);
        out.writeParcelable(this.imageUri, 0);
        out.writeByte((byte) (this.userGenerated ? 1 : 0));
        out.writeString(this.caption);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
