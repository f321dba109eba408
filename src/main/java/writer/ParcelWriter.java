/*
 * Produces the id-tagged field stream that ParcelReader decodes. Fixed-width values get a header
 * from writeHeader followed by the raw Parcel write; strings, binders, arrays, bundles and nested
 * parcelables go through writeField, which opens a long-form header with a zero placeholder
 * through beginObject, runs the write, then patches in the byte count with finishObject.
 */
package writer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the field layout that reader.ParcelReader reads: a header int with the id in its low 16
 * bits and the byte length in its high 16 bits, or 0xFFFF there and the length as the next int.
 */
public final class ParcelWriter
{
    private ParcelWriter () {}

    /**
     * Opens an object (id 20293) or a field whose length is not known yet, and returns the start
     * marker that finishObject takes.
     */
    public static int beginObject (Parcel parcel, int id)
    {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The returned position sits just after the placeholder, which is why finishObject writes
        // the length at start - 4.
        return parcel.dataPosition();
    }

    /** Writes the length of what was written since start into the header and moves past it. */
    public static void finishObject (Parcel parcel, int start)
    {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        // Example: start 8 and 12 bytes written give end 20, so 12 is written at position 4.
        parcel.writeInt(end - start);
        // Returning to end matters; without it the next write would overwrite the field just
        // written.
        parcel.setDataPosition(end);
    }

    public static void writeHeader (Parcel parcel, int id, int length)
    {
        // 0xFFFF in the high half marks the long form, so a length of 70000 becomes 0xFFFF0000 |
        // id followed by the int 70000.
        if (length >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(length);
        } else {
            // id must fit in 16 bits and length be non-negative, or the two halves mix.
            parcel.writeInt(length << 16 | id);
        }
    }

    /** A null value is left out, or written as an empty field when writeNull is set. */
    public static void writeString (Parcel parcel, int id, String value, boolean writeNull)
    {
        writeField(parcel, id, value, writeNull, () -> parcel.writeString(value));
    }

    public static void writeBinder (Parcel parcel, int id, IBinder value)
    {
        writeField(parcel, id, value, false, () -> parcel.writeStrongBinder(value));
    }

    public static <T extends Parcelable> void writeTypedArray (Parcel parcel, int id, T[] value, int flags)
    {
        writeField(parcel, id, value, false, () -> parcel.writeTypedArray(value, flags));
    }

    public static void writeBundle (Parcel parcel, int id, Bundle value)
    {
        writeField(parcel, id, value, false, () -> parcel.writeBundle(value));
    }

    public static void writeParcelable (Parcel parcel, int id, Parcelable value, int flags, boolean writeNull)
    {
        writeField(parcel, id, value, writeNull, () -> value.writeToParcel(parcel, flags));
    }

    /** Writes a field of unknown length around write; a null value as ParcelReader reads an absent one. */
    private static void writeField (Parcel parcel, int id, Object value, boolean writeNull, Runnable write)
    {
        if (value == null) {
            // With writeNull false the field is left out and the reader never sees its id; true
            // writes length 0, which ParcelReader.readField returns as null.
            if (writeNull)
                writeHeader(parcel, id, 0);
            return;
        }
        int start = beginObject(parcel, id);
        write.run();
        finishObject(parcel, start);
    }
}
