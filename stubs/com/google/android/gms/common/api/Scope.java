// Stand-in for Google Play services' OAuth scope: the two values that ParcelCreator's case 16
// reads, written back in that layout.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import writer.ParcelWriter;

/** Built by ParcelCreator's case 16; writes itself in the layout that case reads. */
public class Scope implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(16);

    public final int version;
    public final String scopeUri;

    public Scope (int version, String scopeUri)
    {
        this.version = version;
        this.scopeUri = scopeUri;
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
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeString(parcel, 2, scopeUri, false);
        ParcelWriter.finishObject(parcel, start);
    }
}
