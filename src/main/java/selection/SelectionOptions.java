/*
 * Holds an int, two booleans and a long in public final fields set by the constructor.
 */
package selection;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 5 from the fields it reads. */
public class SelectionOptions
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);

    public final int flags;
    public final boolean showActionLabel;
    public final long occurrences;
    public final boolean isLocal;

    /**
     * Parameter order is int, boolean, long, boolean; the two booleans swap without a compile
     * error.
     */
    public SelectionOptions (int flags, boolean showActionLabel, long occurrences, boolean isLocal)
    {
        this.flags = flags;
        this.showActionLabel = showActionLabel;
        this.occurrences = occurrences;
        this.isLocal = isLocal;
    }
}
