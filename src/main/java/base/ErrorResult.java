/*
 * Holds an error's type, code, PendingIntent and message as public final fields that only the
 * constructor sets.
 */
package base;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 13 from the fields it reads. */
public class ErrorResult
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(13);

    public final int errorType;
    public final int errorCode;
    /**
     * Stored as passed with no null check, so readers must handle an absent intent.
     */
    public final PendingIntent intent;
    public final String error;

    public ErrorResult (int errorType, int errorCode, PendingIntent intent, String error)
    {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.intent = intent;
        this.error = error;
    }
}
