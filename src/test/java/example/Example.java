/*
 * Demonstrates two things: a ServiceRequest written to a Parcel and read back through
 * ParcelCreator type 26, with its fields printed, and a two-cue FlexAdapter timeline that answers
 * which cue is shown at a given time and when the next cue starts.
 */
package example;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import app.core.FlexAdapter;
import app.parcel.ParcelCreator;
import base.FeatureInfo;
import com.google.android.gms.common.api.Scope;
import g2.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import request.ServiceRequest;

/** Run with: mvn -B test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example
{
    @Test
    public void run ()
    {
        Bundle extras = new Bundle();
        extras.putString("mode", "full");
        ServiceRequest sent = new ServiceRequest(6, 2, 99, "token", new Binder(),
            new Scope[] {new Scope(1, "email")}, extras, new Account("ann@example.org", "com.example"),
            new FeatureInfo[] {new FeatureInfo(2L, "auth", 1)}, ServiceRequest.defaultFeatures,
            true, 17, false, "app.security");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        System.out.println("wrote a ServiceRequest in " + parcel.dataSize() + " bytes");

        // writeToParcel leaves the position at the end of the data, so the read must start again
        // from 0.
        parcel.setDataPosition(0);
        ServiceRequest got = (ServiceRequest) new ParcelCreator(26).createFromParcel(parcel);
        System.out.println("read back: version " + got.versionCode + ", id " + got.id
            + ", scope " + got.scopes[0].scopeUri + ", feature " + got.features[0].version
            + ", account " + got.account.name + ", extras mode " + got.extras.getString("mode")
            + ", calling package " + got.callingPackage);
        // The parcel is released only after the last field has been read from it.
        parcel.recycle();

        // Subtitle cues: which cue is shown at 1.5 s, and when the next one starts.
        FlexAdapter cues = new FlexAdapter(2, new c_2[] {new c_2("Hello"), new c_2("World")}, new long[] {1000L, 2000L});
        // Worked out: at 1500, d returns the cue at 1000, which is "Hello". a(1500) gives index 1,
        // the first time after 1500, and c(1) gives 2000.
        System.out.println("cue at 1500 ms: " + cues.d(1500L).get(0).text + ", next cue starts at "
            + cues.c(cues.a(1500L)) + " ms");
    }
}
