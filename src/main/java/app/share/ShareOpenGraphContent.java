/*
 * Share content carrying an Open Graph object and a preview name after the ShareContent fields.
 * The object is written as a nested parcelable and read back through OpenGraphObjectBuilder, so
 * the field is never null after unparcelling, even when null was written.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareOpenGraphContent extends ShareContent<ShareOpenGraphContent, Object> {
    public static final Parcelable.Creator<ShareOpenGraphContent> CREATOR = new Parcelable.Creator<ShareOpenGraphContent>() {
        @Override
        public ShareOpenGraphContent createFromParcel(Parcel in) {
            return new ShareOpenGraphContent(in);
        }

        @Override
        public ShareOpenGraphContent[] newArray(int size) {
            return new ShareOpenGraphContent[size];
        }
    };
    private final OpenGraphObject openGraphObject;
    private final String previewName;

    ShareOpenGraphContent(Parcel in) {
        super(in);
        this.openGraphObject = new OpenGraphObject.OpenGraphObjectBuilder().readOpenGraphObject(in).build();
        // previewName follows the object, matching the order in writeToParcel.
        this.previewName = in.readString();
    }

    public OpenGraphObject getOpenGraphObject() {
        return this.openGraphObject;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(this.openGraphObject, 0);
        out.writeString(this.previewName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
