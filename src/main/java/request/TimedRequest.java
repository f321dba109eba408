/*
 * Holds nine values, five ints, two longs and two strings, in public final fields set once by the
 * constructor.
 */
package request;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 19 from the fields it reads. */
public class TimedRequest
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);

    public final int start;
    public final int startPage;
    public final int newPageCount;
    public final long timeStart;
    public final long timeLimit;
    public final String filter;
    public final String extra;
    public final int total;
    public final int index;

    /**
     * Parameter order matches field order; an int passed for timeStart or timeLimit widens
     * silently, and swapping two ints or the two strings compiles unnoticed.
     */
    public TimedRequest (int start, int startPage, int newPageCount, long timeStart, long timeLimit, String filter, String extra, int total, int index)
    {
        this.start = start;
        this.startPage = startPage;
        this.newPageCount = newPageCount;
        this.timeStart = timeStart;
        this.timeLimit = timeLimit;
        this.filter = filter;
        this.extra = extra;
        this.total = total;
        this.index = index;
    }
}
