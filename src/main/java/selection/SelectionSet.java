/*
 * Holds a raw Set, two ints, a raw ArrayList and a nested ListOptions in public final fields that
 * only the constructor sets.
 */
package selection;

import android.os.Parcelable;
import app.parcel.ParcelCreator;
import java.util.ArrayList;
import java.util.Set;

/** Built by ParcelCreator's case 1 from the fields it reads. */
public class SelectionSet
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(1);

    public final Set allowed;
    public final int flags;
    public final ArrayList address;
    public final int spec;
    public final ListOptions listOptions;

    /**
     * flags and spec are both ints and swap without a compile error; the collections are kept by
     * reference.
     */
    public SelectionSet (Set allowed, int flags, ArrayList address, int spec, ListOptions listOptions)
    {
        this.allowed = allowed;
        this.flags = flags;
        this.address = address;
        this.spec = spec;
        this.listOptions = listOptions;
    }
}
