/*
 * Reads ParcelWriter's layout: a caller reads a header, switches on getFieldId and then calls
 * readInt, readBundle or skipField, each of which first consumes the separate length int when the
 * header's high half is 0xFFFF. validateObjectHeader and ensureAtEnd bracket an object's fields.
 */
package parcelutil;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

// Reads what ParcelWriter writes
public class ParcelReader {
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    private static int readSize(Parcel parcel, int header) {
        // Example: header 0x00040007 gives length 4 with nothing more read; a high half of 0xFFFF
        // reads the real length from the next int.
        return (header >>> 16) == 0xFFFF ? parcel.readInt() : header >>> 16;
    }

    // Returns where the object ends
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        // Taken after the length is read, so end is the position just past the object's last
        // field.
        int end = parcel.dataPosition() + size;
        if (getFieldId(header) != ParcelWriter.OBJECT_ID || size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Bad object header: " + Integer.toHexString(header));
        }
        return end;
    }

    public static int readInt(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // A null bundle written with writeNull has only the id in its header, so the length is 0
        // and no data follows.
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        Bundle bundle = parcel.readBundle();
        // Jumps by the recorded length, so the position ends exactly past the field whatever
        // readBundle consumed.
        parcel.setDataPosition(start + size);
        return bundle;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Object ends at " + parcel.dataPosition() + ", expected " + end);
        }
    }
}
