/*
 * Groups a Bundle, a FeatureInfo array, an int and a ResolveInfo in mutable public fields that
 * start as null or 0.
 */
package request;

import android.os.Bundle;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import base.FeatureInfo;

/** Built empty by ParcelCreator's case 24 and then filled field by field. */
public class BundleResponse
{
    public static final Parcelable.Creator CREATOR = new ParcelCreator(24);

    public Bundle bundle;
    public FeatureInfo[] features;
    public int versionCode;
    public ResolveInfo resolveInfo;
}
