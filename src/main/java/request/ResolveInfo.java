/*
 * Holds a nested ConnectionOptions, two booleans, an int and two int arrays as public final fields
 * set by the constructor.
 */
package request;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 25 from the fields it reads. */
public class ResolveInfo
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(25);

    public final ConnectionOptions connectionOptions;
    public final boolean autoResolve;
    public final boolean showError;
    /**
     * Both int arrays are the very objects the caller passed, so their elements can still change
     * after construction.
     */
    public final int[] ints;
    public final int autoResolvedFail;
    public final int[] intArray;

    public ResolveInfo (ConnectionOptions connectionOptions, boolean autoResolve, boolean showError, int[] ints, int autoResolvedFail, int[] intArray)
    {
        this.connectionOptions = connectionOptions;
        this.autoResolve = autoResolve;
        this.showError = showError;
        this.ints = ints;
        this.autoResolvedFail = autoResolvedFail;
        this.intArray = intArray;
    }
}
