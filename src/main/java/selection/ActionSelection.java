/*
 * Holds a raw Set, two ints, a string, a byte array, a PendingIntent and a nested SelectionOptions
 * as public final fields set by the constructor.
 */
package selection;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import java.util.Set;

/** Built by ParcelCreator's case 4 from the fields it reads. */
public class ActionSelection
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);

    public final Set allowed;
    public final int flags;
    public final String digest;
    public final int spec;
    /**
     * The Set and this array are kept by reference, so their contents stay mutable; only the field
     * references are final.
     */
    public final byte[] bytes;
    public final PendingIntent intent;
    public final SelectionOptions selectionOptions;

    public ActionSelection (Set allowed, int flags, String digest, int spec, byte[] bytes, PendingIntent intent, SelectionOptions selectionOptions)
    {
        this.allowed = allowed;
        this.flags = flags;
        this.digest = digest;
        this.spec = spec;
        this.bytes = bytes;
        this.intent = intent;
        this.selectionOptions = selectionOptions;
    }
}
