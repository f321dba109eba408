/*
 * Holds a version int, an IBinder, a nested ErrorResult and two booleans as public final fields
 * set once by the constructor.
 */
package request;

import android.os.IBinder;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import base.ErrorResult;

/** Built by ParcelCreator's case 21 from the fields it reads. */
public class BinderRequest
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(21);

    public final int version;
    public final IBinder list;
    public final ErrorResult errorResult;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    /**
     * Both booleans come last and can be swapped without a compile error; the IBinder and
     * ErrorResult are kept by reference.
     */
    public BinderRequest (int version, IBinder list, ErrorResult errorResult, boolean primaryFlag, boolean secondaryFlag)
    {
        this.version = version;
        this.list = list;
        this.errorResult = errorResult;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }
}
