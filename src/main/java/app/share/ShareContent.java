/*
 * Holds the fields common to parcelable share content: content URI, peer ids, place, ref, page and
 * hashtag, in one fixed parcel order. Subclasses extend that order by reading and writing after
 * super. The hashtag is written as a nested parcelable and rebuilt through HashtagBuilder. Peer
 * ids come back as null or as an unmodifiable list.
 */
package app.share;

import android.net.Uri;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShareContent<P extends ShareContent, E> implements ShareParcelable {
    private final Uri contentUri;
    private final List<String> peerIds;
    private final String placeId;
    private final String ref;
    private final String pageId;
    private final Hashtag hashtag;

    protected ShareContent(Parcel source) {
        this.contentUri = (Uri) source.readParcelable(Uri.class.getClassLoader());
        this.peerIds = readPeerIds(source);
        this.placeId = source.readString();
        this.ref = source.readString();
        this.pageId = source.readString();
        // Going through the builder means that a null hashtag in the parcel still yields a Hashtag
        // object.
        this.hashtag = new Hashtag.HashtagBuilder().readHashtag(source).build();
    }

    public Uri getContentUri() {
        return this.contentUri;
    }

    public Hashtag getHashtag() {
        return this.hashtag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.contentUri, 0);
        out.writeStringList(this.peerIds);
        out.writeString(this.placeId);
        out.writeString(this.ref);
        out.writeString(this.pageId);
        out.writeParcelable(this.hashtag, 0);
    }

    private List<String> readPeerIds(Parcel in) {
        List<String> list = new ArrayList<>();
        in.readStringList(list);
        // An empty list is returned as null, so empty peer lists read back as null. A non-empty
        // list is wrapped so callers cannot change it.
        if (list.size() == 0) {
            return null;
        }
        return Collections.unmodifiableList(list);
    }
}
