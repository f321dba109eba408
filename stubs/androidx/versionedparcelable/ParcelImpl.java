// Stand-in for androidx.versionedparcelable's ParcelImpl: it carries its payload as a byte array
// and reads back exactly what it writes.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

public class ParcelImpl implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);

    public final byte[] payload;

    public ParcelImpl (byte[] payload)
    {
        this.payload = payload;
    }

    public ParcelImpl (Parcel parcel)
    {
        this.payload = parcel.createByteArray();
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel parcel, int flags)
    {
        parcel.writeByteArray(payload);
    }
}
