/*
 * Wraps a single PendingIntent in a public final field; the constructor stores it as given, null
 * included.
 */
package signin;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 7 from the fields it reads. */
public class PendingIntentHolder
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(7);

    public final PendingIntent value;

    public PendingIntentHolder (PendingIntent value)
    {
        this.value = value;
    }
}
