/*
 * Holds a raw Set, an int, a nested ActionSelection and three strings in public final fields that
 * only the constructor sets.
 */
package selection;

import android.os.Parcelable;
import app.parcel.ParcelCreator;
import java.util.Set;

/** Built by ParcelCreator's case 3 from the fields it reads. */
public class AddressSelection
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

    public final Set allowed;
    public final int flags;
    /**
     * The ActionSelection in turn holds a SelectionOptions, so one instance here reaches three
     * holder types.
     */
    public final ActionSelection actionSelection;
    public final String mask;
    public final String letters;
    public final String numbers;

    public AddressSelection (Set allowed, int flags, ActionSelection actionSelection, String mask, String letters, String numbers)
    {
        this.allowed = allowed;
        this.flags = flags;
        this.actionSelection = actionSelection;
        this.mask = mask;
        this.letters = letters;
        this.numbers = numbers;
    }
}
