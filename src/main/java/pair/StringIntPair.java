/*
 * Pairs an int with a string in public final fields set once by the constructor; the string is not
 * checked for null.
 */
package pair;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Built by ParcelCreator's case 28 from the fields it reads. */
public class StringIntPair
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(28);

    public final int value;
    public final String text;

    public StringIntPair (int value, String text)
    {
        this.value = value;
        this.text = text;
    }
}
