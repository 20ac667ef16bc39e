/*
 * Parcelable link share that adds a title, description, image URI and caption after the fields of
 * ShareContent. Reading and writing follow one order: superclass fields, then title, description,
 * image URI and caption. Changing either side alone shifts every later field.
 */
package app.share;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class LinkContent extends ShareContent<LinkContent, Object> {
    public static final Parcelable.Creator<LinkContent> CREATOR = new Parcelable.Creator<LinkContent>() {
        @Override
        public LinkContent createFromParcel(Parcel in) {
            return new LinkContent(in);
        }

        @Override
        public LinkContent[] newArray(int size) {
            return new LinkContent[size];
        }
    };
    @Deprecated
    private final String description;
    @Deprecated
    private final Uri imageUri;
    @Deprecated
    private final String title;
    private final String caption;

    LinkContent(Parcel in) {
        super(in);
        this.title = in.readString();
        this.description = in.readString();
        // Read with Uri's class loader, matching the writeParcelable call on the write side.
        this.imageUri = (Uri) in.readParcelable(Uri.class.getClassLoader());
        this.caption = in.readString();
    }

    public String getCaption() {
        return this.caption;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass writes first because the parcel constructor calls super(in) before
        // reading these fields.
        super.writeToParcel(out, flags);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeParcelable(this.imageUri, 0);
        out.writeString(this.caption);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
