/*
 * Keeps one PendingIntent in a public final field, stored by the constructor exactly as passed.
 */
package signin;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 8 from the fields it reads. */
public class PendingIntentWrapper
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);

    public final PendingIntent intent;

    public PendingIntentWrapper (PendingIntent intent)
    {
        this.intent = intent;
    }
}
