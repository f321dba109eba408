/*
 * Holds three strings, a raw ArrayList, a GoogleSignInAccount and a PendingIntent in public final
 * fields set by the constructor.
 */
package signin;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.ArrayList;

/** Built by ParcelCreator's case 6 from the fields it reads. */
public class AccountSignInRequest
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);

    public final String signInType;
    public final String key;
    public final String password;
    public final ArrayList providers;
    public final GoogleSignInAccount account;
    public final PendingIntent intent;

    /**
     * The first three parameters are all strings, so their order is checked only by reading; a
     * swapped key and password still compiles.
     */
    public AccountSignInRequest (String signInType, String key, String password, ArrayList providers, GoogleSignInAccount account, PendingIntent intent)
    {
        this.signInType = signInType;
        this.key = key;
        this.password = password;
        this.providers = providers;
        this.account = account;
        this.intent = intent;
    }
}
