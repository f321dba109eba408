/*
 * Holds an int and a boolean in public final fields that only the constructor sets; nothing else
 * is stored or computed.
 */
package toggle;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 29 from the fields it reads. */
public class BoolIntPair
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(29);

    public final int intentResult;
    public final boolean empty;

    public BoolIntPair (int intentResult, boolean empty)
    {
        this.intentResult = intentResult;
        this.empty = empty;
    }
}
