/*
 * Holds one PendingIntent in a public final field that the constructor sets once, with no null
 * check.
 */
package signin;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 9 from the fields it reads. */
public class PendingIntentResult
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(9);

    public final PendingIntent pendingIntent;

    public PendingIntentResult (PendingIntent pendingIntent)
    {
        this.pendingIntent = pendingIntent;
    }
}
