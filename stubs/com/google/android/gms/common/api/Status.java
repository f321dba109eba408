// Stand-in for Google Play services' result status: the four values that ParcelCreator's case 17 reads.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import base.ErrorResult;

/** Built by ParcelCreator's case 17 from the fields it reads. */
public class Status
{
    /**
     * Play services' Status also writes itself to a parcel; this stub cannot.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);

    public final int version;
    public final String message;
    public final PendingIntent intent;
    public final ErrorResult errorResult;

    public Status (int version, String message, PendingIntent intent, ErrorResult errorResult)
    {
        this.version = version;
        this.message = message;
        this.intent = intent;
        this.errorResult = errorResult;
    }
}
