package app.share;

import android.os.Parcelable;

/**
 * Interface for those objects that can be serialized into an {@link Parcel}.
 */
public interface ShareParcelable extends Parcelable {
}
