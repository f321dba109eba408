/*
 * Wraps a single int in a public final field set by the constructor; it has no other state.
 */
package request;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 23 from the fields it reads. */
public class VersionInfo
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(23);

    public final int versionCode;

    public VersionInfo (int versionCode)
    {
        this.versionCode = versionCode;
    }
}
