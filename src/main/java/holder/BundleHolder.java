/*
 * Holds two ints and a Bundle in public final fields that only the constructor sets.
 */
package holder;

import android.os.Bundle;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 11 from the fields it reads. */
public class BundleHolder
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(11);

    public final int length;
    public final int allowedTypes;
    /**
     * Kept by reference, so later changes to the Bundle show through this field.
     */
    public final Bundle bundle;

    public BundleHolder (int length, int allowedTypes, Bundle bundle)
    {
        this.length = length;
        this.allowedTypes = allowedTypes;
        this.bundle = bundle;
    }
}
