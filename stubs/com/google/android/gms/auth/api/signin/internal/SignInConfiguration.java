// Stand-in for Google Play services' sign-in configuration: the two values that ParcelCreator's case 12 reads.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Built by ParcelCreator's case 12 from the fields it reads. */
public class SignInConfiguration
{
    /**
     * Play services' SignInConfiguration also writes itself to a parcel; this stub cannot.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(12);

    public final String serverClientId;
    public final GoogleSignInOptions googleSignInOptions;

    public SignInConfiguration (String serverClientId, GoogleSignInOptions googleSignInOptions)
    {
        this.serverClientId = serverClientId;
        this.googleSignInOptions = googleSignInOptions;
    }
}
