package parcelutil;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Writes an object as fields, each behind an int header: field id in the low 16 bits, data length in the
 * high 16 bits, or 0xFFFF there and the length in the next int. The object itself is such a field, id OBJECT_ID.
 */
public class ParcelWriter {
    public static final int OBJECT_ID = 0x4F45;

    public static int beginObject(Parcel parcel) {
        return beginField(parcel, OBJECT_ID);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeBundle(value);
        finishField(parcel, start);
    }

    // Writes a header with a length to fill in later; returns where the data starts
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
