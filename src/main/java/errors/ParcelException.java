/*
 * An unchecked exception whose message adds the parcel's current position and data size, as in
 * "Bad. Parcel: pos=8 size=40".
 */
package errors;

import android.os.Parcel;

/** Thrown when a parcel does not hold the layout its reader expects. */
public class ParcelException extends RuntimeException
{
    public ParcelException (String message, Parcel parcel)
    {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
