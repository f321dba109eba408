/*
 * Holds six values in public final fields that only the constructor sets; it has no behaviour of
 * its own.
 */
package action;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 10 from the fields it reads. */
public class ActionData
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(10);

    public final int id;
    public final int title;
    public final PendingIntent value;
    public final int flag;
    public final Bundle appExtras;
    /**
     * Final fixes only the reference: the array passed in is stored as is, so its bytes can still
     * change through any other holder of it.
     */
    public final byte[] credentialEntries;

    public ActionData (int id, int title, PendingIntent value, int flag, Bundle appExtras, byte[] credentialEntries)
    {
        this.id = id;
        this.title = title;
        this.value = value;
        this.flag = flag;
        this.appExtras = appExtras;
        this.credentialEntries = credentialEntries;
    }
}
