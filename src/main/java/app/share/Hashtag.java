/*
 * Immutable parcelable holding one tag string, built through HashtagBuilder or read back from a
 * Parcel. The builder can copy another Hashtag, or read one stored as a nested parcelable, which
 * is how ShareContent restores its hashtag.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;

public class Hashtag implements ShareParcelable {
    /**
     * CREATOR lets Android rebuild a Hashtag from a parcel through the package-private
     * constructor.
     */
    public static final Parcelable.Creator<Hashtag> CREATOR = new Parcelable.Creator<Hashtag>() {
        @Override
        public Hashtag createFromParcel(Parcel in) {
            return new Hashtag(in);
        }

        @Override
        public Hashtag[] newArray(int size) {
            return new Hashtag[size];
        }
    };

    private final String tag;

    private Hashtag(HashtagBuilder builder) {
        this.tag = builder.tag;
    }

    Hashtag(Parcel in) {
        // Reads the single string that writeToParcel writes; a null tag round-trips as null.
        this.tag = in.readString();
    }

    public String getTag() {
        return this.tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.tag);
    }


    public static class HashtagBuilder {
        private String tag;

        public HashtagBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public HashtagBuilder setHashtag(Hashtag hashtag) {
            // A null hashtag leaves the builder's tag unchanged instead of clearing it.
            if (hashtag == null) {
                return this;
            }
            return setTag(hashtag.getTag());
        }

        HashtagBuilder readHashtag(Parcel source) {
            // Expects a value written with writeParcelable. If that value was null, the builder
            // keeps its tag, so build returns a Hashtag with a null tag rather than null.
            return setHashtag((Hashtag) source.readParcelable(Hashtag.class.getClassLoader()));
        }

        public Hashtag build() {
            return new Hashtag(this);
        }
    }
}
