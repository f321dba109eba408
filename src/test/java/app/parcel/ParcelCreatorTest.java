/*
 * Tests for ParcelCreator, which picks a class by its int type and reads an instance of it from a
 * Parcel. The test parcels are built by hand with ParcelWriter. Most types use a framed layout: an
 * outer object header, then fields that each have an id and a size header. Types 0, 27 and 28 are
 * read sequentially with no headers. The tests cover nested objects, typed lists and arrays,
 * defaults for absent fields, the checks on malformed input, newArray, and a full ServiceRequest
 * round trip.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import base.ErrorResult;
import base.FeatureInfo;
import buffer.ParcelableBuffer;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import errors.ParcelException;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pair.StringIntPair;
import request.BundleResponse;
import request.ServiceRequest;
import request.TimedRequest;
import selection.AddressSelection;
import selection.SelectionSet;
import writer.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest
{
    /**
     * Writes a field header that announces 4 bytes, followed by the int value, so each such field
     * takes 8 bytes in total.
     */
    private static void intField (Parcel parcel, int id, int value)
    {
        ParcelWriter.writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    private static Object read (int type, Parcel parcel)
    {
        // Writing leaves the position at the end of the data. Rewinding to 0 lets the creator
        // start at the outer header.
        parcel.setDataPosition(0);
        return new ParcelCreator(type).createFromParcel(parcel);
    }

    @Test
    public void readsNestedObjectThroughItsCreator ()
    {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObject(parcel, 20293);
        intField(parcel, 1, 7);
        ParcelWriter.writeString(parcel, 2, "denied", false);
        // Field 4 is an object-sized block that holds a whole inner object with its own 20293
        // header. The Status reader hands it to the ErrorResult creator.
        int field = ParcelWriter.beginObject(parcel, 4);
        int inner = ParcelWriter.beginObject(parcel, 20293);
        intField(parcel, 1, 3);
        intField(parcel, 2, 404);
        ParcelWriter.writeString(parcel, 4, "not found", false);
        ParcelWriter.finishObject(parcel, inner);
        ParcelWriter.finishObject(parcel, field);
        ParcelWriter.finishObject(parcel, start);

        Status status = (Status) read(17, parcel);
        assertEquals(7, status.version);
        assertEquals("denied", status.message);
        // The intent field was never written, so it keeps its null default.
        assertNull(status.intent);
        ErrorResult error = status.errorResult;
        assertEquals(3, error.errorType);
        assertEquals(404, error.errorCode);
        assertEquals("not found", error.error);
    }

    @Test
    public void readsTypedListAndRecordsTheIdsSeen ()
    {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObject(parcel, 20293);
        intField(parcel, 1, 0);
        // The list field holds a count (2). Each item is then written as the int 1 followed by the
        // item's own framed object.
        int list = ParcelWriter.beginObject(parcel, 2);
        parcel.writeInt(2);
        for (String mask : new String[] {"a*", "b*"}) {
            parcel.writeInt(1);
            int item = ParcelWriter.beginObject(parcel, 20293);
            ParcelWriter.writeString(parcel, 3, mask, false);
            ParcelWriter.finishObject(parcel, item);
        }
        ParcelWriter.finishObject(parcel, list);
        intField(parcel, 77, 5);
        ParcelWriter.finishObject(parcel, start);

        SelectionSet set = (SelectionSet) read(1, parcel);
        // Field 1 holds 0 but is present; the unknown field 77 is skipped and not recorded.
        assertEquals(Set.of(1, 2), set.allowed);
        assertEquals(0, set.flags);
        assertEquals(2, set.address.size());
        AddressSelection second = (AddressSelection) set.address.get(1);
        assertEquals("b*", second.mask);
        assertEquals(Set.of(3), second.allowed);
        // listOptions was not written, so it stays null.
        assertNull(set.listOptions);
    }

    @Test
    public void readsTypedArrayIntoFilledResponse ()
    {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObject(parcel, 20293);
        // writeTypedArray frames the whole array as field 2. The read checks below confirm the
        // array is typed as FeatureInfo[], not as a general array.
        ParcelWriter.writeTypedArray(parcel, 2, new FeatureInfo[] {new FeatureInfo(5L, "maps", 2)}, 0);
        intField(parcel, 3, 12);
        ParcelWriter.finishObject(parcel, start);

        BundleResponse response = (BundleResponse) read(24, parcel);
        assertEquals(12, response.versionCode);
        assertNull(response.bundle);
        assertEquals(FeatureInfo.class, response.features.getClass().getComponentType());
        FeatureInfo feature = response.features[0];
        assertEquals(5L, feature.major);
        assertEquals("maps", feature.version);
        assertEquals(2, feature.length);
    }

    @Test
    public void absentFieldsKeepTheirDefaults ()
    {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObject(parcel, 20293);
        intField(parcel, 1, 4);
        ParcelWriter.finishObject(parcel, start);

        // Only field 1 is written. index keeps -1, total keeps 0, and filter keeps null, which
        // shows that a missing field leaves the constructor's default in place.
        TimedRequest request = (TimedRequest) read(19, parcel);
        assertEquals(4, request.start);
        assertEquals(-1, request.index);
        assertEquals(0, request.total);
        assertNull(request.filter);
    }

    @Test
    public void readsSequentialLayouts ()
    {
        Parcel parcel = Parcel.obtain();
        // Type 28 reads a string and then an int straight from the current position, with no
        // header or size checks.
        parcel.writeString("pin");
        parcel.writeInt(9);
        StringIntPair pair = (StringIntPair) read(28, parcel);
        assertEquals("pin", pair.text);
        assertEquals(9, pair.value);

        parcel = Parcel.obtain();
        parcel.writeByteArray(new byte[] {1, 2});
        parcel.writeInt(3);
        ParcelableBuffer buffer = (ParcelableBuffer) read(27, parcel);
        assertArrayEquals(new byte[] {1, 2}, buffer.bytes);
        assertEquals(3, buffer.state);

        Parcel nullText = Parcel.obtain();
        nullText.writeString(null);
        nullText.writeInt(1);
        // Type 28 does not accept a null string: reading one throws NullPointerException.
        assertThrows(NullPointerException.class, () -> read(28, nullText));
    }

    @Test
    public void malformedParcelsThrow ()
    {
        // The object claims 4 bytes, but its first field's header and value take 8.
        Parcel overread = Parcel.obtain();
        // Worked out: the outer header starts at 0 and its size int sits at 4, so the content
        // starts at 8. Overwriting that size with 4 makes the allowed end 8+4=12. The field's
        // header and int then run to 16, which the reader rejects as an overread.
        int start = ParcelWriter.beginObject(overread, 20293);
        intField(overread, 1, 1);
        ParcelWriter.finishObject(overread, start);
        overread.setDataPosition(4);
        overread.writeInt(4);
        ParcelException e = assertThrows(ParcelException.class, () -> read(15, overread));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Overread allowed size end=12"));

        Parcel wrongSize = Parcel.obtain();
        start = ParcelWriter.beginObject(wrongSize, 20293);
        // Field 1 is declared as 8 bytes here. Type 23's reader throws ParcelException on this,
        // not on the long value itself.
        ParcelWriter.writeHeader(wrongSize, 1, 8);
        wrongSize.writeLong(1L);
        ParcelWriter.finishObject(wrongSize, start);
        assertThrows(ParcelException.class, () -> read(23, wrongSize));

        Parcel noHeader = Parcel.obtain();
        // The parcel begins with a field header (id 1) instead of the 20293 object header, so the
        // read fails before any field is decoded.
        intField(noHeader, 1, 1);
        assertThrows(ParcelException.class, () -> read(23, noHeader));

        Parcel tooLong = Parcel.obtain();
        // The header claims 400 bytes, but the parcel holds far fewer, so the read throws.
        ParcelWriter.writeHeader(tooLong, 20293, 400);
        assertThrows(ParcelException.class, () -> read(23, tooLong));
    }

    @Test
    public void newArrayMatchesTheClassEachNumberBuilds ()
    {
        // The range reaches one past each end, so types -1 and 29 must also build an object whose
        // class matches newArray.
        for (int type = -1; type <= 29; type++) {
            Parcel parcel = Parcel.obtain();
            // Types 0, 27 and 28 are sequential, so they are given a byte array or string followed
            // by an int. Every other type is given an empty framed object.
            if (type == 0 || type == 27) {
                parcel.writeByteArray(new byte[0]);
                parcel.writeInt(0);
            } else if (type == 28) {
                parcel.writeString("");
                parcel.writeInt(0);
            } else {
                ParcelWriter.finishObject(parcel, ParcelWriter.beginObject(parcel, 20293));
            }
            ParcelCreator creator = new ParcelCreator(type);
            Object built = read(type, parcel);
            Object[] array = creator.newArray(2);
            assertEquals(2, array.length);
            // The check compares the class of the built object with the component type of the
            // array, so the array from newArray must be typed for that exact class.
            assertSame("type " + type, built.getClass(), array.getClass().getComponentType());
        }
    }

    @Test
    public void serviceRequestRoundTrips ()
    {
        Binder binder = new Binder();
        Bundle extras = new Bundle();
        extras.putString("mode", "full");
        Scope[] scopes = {new Scope(1, "email"), new Scope(1, "profile")};
        FeatureInfo[] features = {new FeatureInfo(2L, "auth", 1)};
        Account account = new Account("ann@example.org", "com.example");
        // The arguments reach the fields checked below in this order: versionCode, typeCode, id,
        // credentials, service, scopes, extras, account, features, secondaryFeatures, source,
        // extraCode, requestTicket, callingPackage.
        ServiceRequest sent = new ServiceRequest(6, 2, 99, "token", binder, scopes, extras, account, features,
            ServiceRequest.defaultFeatures, true, 17, false, "app.security");

        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        ServiceRequest got = (ServiceRequest) read(26, parcel);
        // The reader must consume every byte written, so no field is skipped or left unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        assertEquals(6, got.versionCode);
        assertEquals(2, got.typeCode);
        assertEquals(99, got.id);
        assertEquals("token", got.credentials);
        // The binder is read back as the same object that was written, because it lives in the
        // same process.
        assertSame(binder, got.service);
        assertEquals(2, got.scopes.length);
        assertEquals("profile", got.scopes[1].scopeUri);
        assertEquals("full", got.extras.getString("mode"));
        assertEquals(account, got.account);
        assertEquals("auth", got.features[0].version);
        // defaultFeatures was written as secondaryFeatures and reads back as an empty array.
        assertEquals(0, got.secondaryFeatures.length);
        assertTrue(got.source);
        assertEquals(17, got.extraCode);
        assertEquals(false, got.requestTicket);
        assertEquals("app.security", got.callingPackage);
    }
}
