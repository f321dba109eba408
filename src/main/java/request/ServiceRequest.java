/*
 * Holds fourteen request values in public final fields set by the constructor; writeToParcel only
 * forwards this object, the parcel and the caller's flags to ParcelCreator.writeFields.
 */
package request;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import base.FeatureInfo;
import com.google.android.gms.common.api.Scope;

/** Built by ParcelCreator's case 26 and written by ParcelCreator.writeFields. */
public class ServiceRequest implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(26);

    /**
     * Zero-length arrays have no elements to change, so these shared instances can stand for an
     * empty scope or feature list without a new allocation each time.
     */
    public static final Scope[] defaultScopes = new Scope[0];
    public static final FeatureInfo[] defaultFeatures = new FeatureInfo[0];

    public final int versionCode;
    public final int typeCode;
    public final int id;
    public final String credentials;
    public final IBinder service;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final FeatureInfo[] features;
    public final FeatureInfo[] secondaryFeatures;
    public final boolean source;
    public final int extraCode;
    public final boolean requestTicket;
    public final String callingPackage;

    /**
     * scopeArr, bundle, featureInfoArr and featureInfoArr2 land in scopes, extras, features and
     * secondaryFeatures; arrays and the Bundle are kept by reference, and the two FeatureInfo
     * arrays can be swapped without a compile error.
     */
    public ServiceRequest (int versionCode, int typeCode, int id, String credentials, IBinder service, Scope[] scopeArr, Bundle bundle, Account account, FeatureInfo[] featureInfoArr, FeatureInfo[] featureInfoArr2, boolean source, int extraCode, boolean requestTicket, String callingPackage)
    {
        this.versionCode = versionCode;
        this.typeCode = typeCode;
        this.id = id;
        this.credentials = credentials;
        this.service = service;
        this.scopes = scopeArr;
        this.extras = bundle;
        this.account = account;
        this.features = featureInfoArr;
        this.secondaryFeatures = featureInfoArr2;
        this.source = source;
        this.extraCode = extraCode;
        this.requestTicket = requestTicket;
        this.callingPackage = callingPackage;
    }

    @Override
    public int describeContents ()
    {
        // 0 declares no file descriptors among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel (Parcel parcel, int flags)
    {
        ParcelCreator.writeFields(this, parcel, flags);
    }
}
