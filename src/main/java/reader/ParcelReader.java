/*
 * Decodes id-tagged fields: a caller gets the object's end from readObjectEnd, reads each field's
 * header int itself and hands it to the typed reader for that id or to skipField, then calls
 * checkEnd. Every reader turns the header into a byte length through readSize; fixed-width readers
 * demand an exact length, while variable ones go through readField, which maps length 0 to null
 * and always leaves the position at the field's end.
 */
package reader;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import errors.ParcelException;
import strings.EnumCodes;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads the field layout that writer.ParcelWriter writes. A field header int holds the field id in
 * its low 16 bits and the field's byte length in its high 16 bits; a length of 0xFFFF there means
 * the length follows as its own int. An object is a header with id 20293 around its fields.
 */
public final class ParcelReader
{
    public static final int OBJECT_HEADER = 20293;

    private ParcelReader () {}

    /** Reads the length that the header gives, from the header itself or from the int after it. */
    private static int readSize (Parcel parcel, int header)
    {
        // Example: header 0x00080003 has high half 0x0008, so the size is 8 with no extra read;
        // only an exact 0xFFFF high half selects the long form.
        if ((header & 0xFFFF0000) != 0xFFFF0000)
            return header >>> 16;
        // This consumes the int after the header, so readSize must run exactly once per header and
        // before any field bytes are read.
        int size = parcel.readInt();
        if (size < 0)
            throw new ParcelException("Negative field size " + size, parcel);
        return size;
    }

    /** Reads the object header and returns the absolute position where the object's fields end. */
    public static int readObjectEnd (Parcel parcel)
    {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // Taken after readSize because in the long form the length int sits between the header and
        // the first field.
        int start = parcel.dataPosition();
        // The char cast keeps the low 16 bits unsigned, so both header forms match whenever their
        // id half is 20293.
        if ((char) header != OBJECT_HEADER)
            throw new ParcelException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        int end = start + size;
        // end < start catches a length big enough to overflow int; end > dataSize catches one
        // running past the written data.
        if (end < start || end > parcel.dataSize())
            throw new ParcelException("Size read is invalid start=" + start + " end=" + end, parcel);
        return end;
    }

    public static void skipField (Parcel parcel, int header)
    {
        // Works for either header form since readSize reads the long-form length first; the
        // position then lands on the next header.
        parcel.setDataPosition(fieldEnd(parcel, readSize(parcel, header)));
    }

    public static void checkEnd (Parcel parcel, int end)
    {
        // Any position other than end throws, whether the fields stopped short of it or ran past
        // it.
        if (parcel.dataPosition() != end)
            throw new ParcelException(EnumCodes.appendInt(end, "Overread allowed size end="), parcel);
    }

    public static int readInt (Parcel parcel, int header)
    {
        // A header from writeHeader(parcel, id, 4) passes here, but the same header given to
        // readLong throws with "Expected size 8 got 4".
        expectSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong (Parcel parcel, int header)
    {
        expectSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean readBoolean (Parcel parcel, int header)
    {
        expectSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static String readString (Parcel parcel, int header)
    {
        return readField(parcel, header, p -> p.readString());
    }

    public static byte[] readBytes (Parcel parcel, int header)
    {
        return readField(parcel, header, p -> p.createByteArray());
    }

    public static int[] readIntArray (Parcel parcel, int header)
    {
        return readField(parcel, header, p -> p.createIntArray());
    }

    public static Bundle readBundle (Parcel parcel, int header)
    {
        return readField(parcel, header, p -> p.readBundle(ParcelReader.class.getClassLoader()));
    }

    public static IBinder readBinder (Parcel parcel, int header)
    {
        return readField(parcel, header, p -> p.readStrongBinder());
    }

    public static ArrayList readList (Parcel parcel, int header)
    {
        return readField(parcel, header, p -> p.readArrayList(ParcelReader.class.getClassLoader()));
    }

    public static ArrayList readTypedList (Parcel parcel, int header, Parcelable.Creator creator)
    {
        return readField(parcel, header, p -> p.createTypedArrayList(creator));
    }

    /** The array comes from the creator's newArray, so it has the creator's element type. */
    public static Object[] readTypedArray (Parcel parcel, int header, Parcelable.Creator creator)
    {
        return readField(parcel, header, p -> p.createTypedArray(creator));
    }

    public static Object readParcelable (Parcel parcel, int header, Parcelable.Creator creator)
    {
        return readField(parcel, header, p -> creator.createFromParcel(p));
    }

    /** Reads a field whose length the header gives; a length of 0 is an absent value. */
    private static <T> T readField (Parcel parcel, int header, Function<Parcel, T> read)
    {
        int size = readSize(parcel, header);
        // The position is already past the header, so an absent field is fully consumed and the
        // caller can read the next header.
        if (size == 0)
            return null;
        // Fixed before reading because the read moves the position.
        int end = fieldEnd(parcel, size);
        T value = read.apply(parcel);
        // However much the lambda consumed, the next read starts exactly at this field's end.
        parcel.setDataPosition(end);
        return value;
    }

    private static void expectSize (Parcel parcel, int header, int expected)
    {
        int size = readSize(parcel, header);
        if (size != expected)
            throw new ParcelException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
    }

    private static int fieldEnd (Parcel parcel, int size)
    {
        int end = parcel.dataPosition() + size;
        if (end < parcel.dataPosition() || end > parcel.dataSize())
            throw new ParcelException("Field size " + size + " runs past the parcel", parcel);
        return end;
    }
}
