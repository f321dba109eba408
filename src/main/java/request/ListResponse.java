/*
 * Pairs an int count with a raw ArrayList, both public final and set only by the constructor.
 */
package request;

import android.os.Parcelable;
import app.parcel.ParcelCreator;
import java.util.ArrayList;

/** Built by ParcelCreator's case 18 from the fields it reads. */
public class ListResponse
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);

    public final int totalCount;
    /**
     * Raw type: elements come out as unchecked Objects, and the list stays mutable through this
     * reference.
     */
    public final ArrayList itemRequests;

    public ListResponse (int totalCount, ArrayList itemRequests)
    {
        this.totalCount = totalCount;
        this.itemRequests = itemRequests;
    }
}
