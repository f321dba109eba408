/*
 * Fills bytes in its constructor from the parcel's current position with no header check; state
 * stays a plain mutable int at 0 until something assigns it.
 */
package buffer;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 27: a byte array read in sequence, then the state int. */
public class ParcelableBuffer
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(27);

    public final byte[] bytes;
    public int state;

    public ParcelableBuffer (Parcel parcel)
    {
        this.bytes = parcel.createByteArray();
    }
}
