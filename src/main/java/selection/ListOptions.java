/*
 * Holds an int of flags and five raw ArrayLists in public final fields set once by the
 * constructor.
 */
package selection;

import android.os.Parcelable;
import app.parcel.ParcelCreator;
import java.util.ArrayList;

/** Built by ParcelCreator's case 2 from the fields it reads. */
public class ListOptions
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(2);

    public final int flags;
    public final ArrayList addressHeaders;
    public final ArrayList messagePaging;
    public final ArrayList messageHeaders;
    public final ArrayList addressEntries;
    public final ArrayList messageEntries;

    /**
     * All five lists share the ArrayList type, so the compiler cannot catch two passed in the
     * wrong order; each is kept by reference, null allowed.
     */
    public ListOptions (int flags, ArrayList addressHeaders, ArrayList messagePaging, ArrayList messageHeaders, ArrayList addressEntries, ArrayList messageEntries)
    {
        this.flags = flags;
        this.addressHeaders = addressHeaders;
        this.messagePaging = messagePaging;
        this.messageHeaders = messageHeaders;
        this.addressEntries = addressEntries;
        this.messageEntries = messageEntries;
    }
}
