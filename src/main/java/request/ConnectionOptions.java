/*
 * Holds three ints and two booleans in public final fields that only the constructor sets; the
 * type computes nothing from them.
 */
package request;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 22 from the fields it reads. */
public class ConnectionOptions
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(22);

    public final int version;
    public final int versionCode;
    public final int flags;
    public final boolean empty;
    public final boolean verify;

    /**
     * Three int parameters then two booleans, so a swap within either group still compiles.
     */
    public ConnectionOptions (int version, int versionCode, int flags, boolean empty, boolean verify)
    {
        this.version = version;
        this.versionCode = versionCode;
        this.flags = flags;
        this.empty = empty;
        this.verify = verify;
    }
}
