/*
 * Round-trip tests for share content parcelables under Robolectric. Each test writes fields by
 * hand in the order the class's CREATOR reads them, reads them back through readBack and checks a
 * few getters; readBack also writes the result again and demands identical bytes, so reader and
 * writer must agree field for field.
 */
package app.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareParcelTest {
    private static final Uri URI = Uri.parse("https://example.com/a");

    /**
     * Rewinds to 0 first because writing left the position at the end; comparing the marshall
     * output fails on any field the reader skips or the writer adds.
     */
    private static <T extends Parcelable> T readBack(Parcel written, Parcelable.Creator<T> creator) {
        written.setDataPosition(0);
        T read = creator.createFromParcel(written);
        Parcel again = Parcel.obtain();
        read.writeToParcel(again, 0);
        assertArrayEquals(written.marshall(), again.marshall());
        return read;
    }

    /**
     * The prefix shared by link and open-graph content: a URI, a list of two strings, three
     * strings and a Hashtag; each test appends its own fields after it.
     */
    private static Parcel content() {
        Parcel p = Parcel.obtain();
        p.writeParcelable(URI, 0);
        p.writeStringList(Arrays.asList("peer1", "peer2"));
        p.writeString("place");
        p.writeString("ref");
        p.writeString("page");
        p.writeParcelable(new Hashtag.HashtagBuilder().setTag("#game").build(), 0);
        return p;
    }

    @Test
    public void linkContentReadsBackItsFieldsAndHashtag() {
        Parcel p = content();
        p.writeString("title");
        p.writeString("description");
        p.writeParcelable(URI, 0);
        p.writeString("caption");
        LinkContent link = readBack(p, LinkContent.CREATOR);
        assertEquals("caption", link.getCaption());
        assertEquals(URI, link.getContentUri());
        assertEquals("#game", link.getHashtag().getTag());
    }

    @Test
    public void openGraphContentReadsBackItsObject() {
        Parcel p = content();
        p.writeParcelable(new OpenGraphObject.OpenGraphObjectBuilder().setType("game.level")
                .putString("og:title", "Level 3").build(), 0);
        p.writeString("preview");
        OpenGraphObject object = readBack(p, ShareOpenGraphContent.CREATOR).getOpenGraphObject();
        assertEquals("game.level", object.getType());
        assertEquals("Level 3", object.getString("og:title"));
    }

    @Test
    public void photoContentReadsBackItsBundleAndImage() {
        Parcel p = Parcel.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        p.writeBundle(bundle);
        // A null parcelable ahead of the image URI, in the order PhotoContent.CREATOR reads them.
        p.writeParcelable(null, 0);
        p.writeParcelable(URI, 0);
        p.writeByte((byte) 1);
        p.writeString("caption");
        assertEquals(URI, readBack(p, PhotoContent.CREATOR).getImageUri());
    }
}
