/*
 * Bundles two ints, a string and a boolean into public final fields that only the constructor
 * sets.
 */
package base;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 15 from the fields it reads. */
public class AuthParams
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(15);

    public final int contextFlag;
    public final int clientFlag;
    /**
     * Stored exactly as given; nothing here checks it for null or content.
     */
    public final String tokenType;
    public final boolean enabled;

    public AuthParams (int contextFlag, int clientFlag, String tokenType, boolean enabled)
    {
        this.contextFlag = contextFlag;
        this.clientFlag = clientFlag;
        this.tokenType = tokenType;
        this.enabled = enabled;
    }
}
