/*
 * A static helper only; appendInt(8, "end=") returns "end=8", as ParcelReader.checkEnd uses it.
 */
package strings;

public final class EnumCodes
{
    private EnumCodes () {}

    /** Returns the prefix followed by the number. */
    public static String appendInt (int value, String prefix)
    {
        return prefix + value;
    }
}
