/*
 * Holds a long, a string and an int, and writes them as one object in ParcelWriter's layout: the
 * string as field 1, the int as field 2, the long as field 3.
 */
package base;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import writer.ParcelWriter;

/** Built by ParcelCreator's case 14; writes itself in the layout that case reads. */
public class FeatureInfo implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(14);

    public final long major;
    public final String version;
    public final int length;

    public FeatureInfo (long major, String version, int length)
    {
        this.major = major;
        this.version = version;
        this.length = length;
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel parcel, int flags)
    {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, version, false);
        // writeHeader(parcel, 2, 4) writes the single int 0x00040002, length 4 high and id 2 low,
        // then the raw int follows; a null version is left out because writeNull is false.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(length);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(major);
        ParcelWriter.finishObject(parcel, start);
    }
}
