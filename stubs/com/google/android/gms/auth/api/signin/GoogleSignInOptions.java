// Sign-in stand-in for Google Play services' GoogleSignInOptions, not the service itself: sign-in options: the server client id,
// written as a plain string and read back by its own creator.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInOptions implements Parcelable
{
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>()
    {
        @Override
        public GoogleSignInOptions createFromParcel (Parcel parcel)
        {
            return new GoogleSignInOptions(parcel.readString());
        }

        @Override
        public GoogleSignInOptions[] newArray (int size)
        {
            return new GoogleSignInOptions[size];
        }
    };

    public final String serverClientId;

    public GoogleSignInOptions (String serverClientId)
    {
        this.serverClientId = serverClientId;
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel parcel, int flags)
    {
        parcel.writeString(serverClientId);
    }
}
