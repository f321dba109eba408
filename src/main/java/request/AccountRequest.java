/*
 * Holds a version int, an Account, a remaining count and a GoogleSignInAccount as public final
 * fields that only the constructor sets.
 */
package request;

import android.accounts.Account;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Built by ParcelCreator's case 20 from the fields it reads. */
public class AccountRequest
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);

    public final int version;
    public final Account account;
    public final int remaining;
    /**
     * Stored as given; the constructor does no null check on either account object.
     */
    public final GoogleSignInAccount signInAccount;

    public AccountRequest (int version, Account account, int remaining, GoogleSignInAccount signInAccount)
    {
        this.version = version;
        this.account = account;
        this.remaining = remaining;
        this.signInAccount = signInAccount;
    }
}
