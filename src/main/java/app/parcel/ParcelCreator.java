/*
 * Decodes Android Parcel data into one of many object types, picking the decoder from the type
 * number passed to the constructor; newArray switches on the same number to build a matching
 * array. Most branches read a framed object: ParcelReader.readObjectEnd gives the end position,
 * then a loop reads a header int per field, sends the low 16 bits to a field case and passes the
 * whole header to the matching ParcelReader call. Some branches decode nested values through
 * another type's CREATOR. writeFields is the encoder for ServiceRequest and writes the same field
 * ids that type 26 reads back.
 */
package app.parcel;

import base.AuthParams;

import request.VersionInfo;
import request.ServiceRequest;
import request.TimedRequest;
import request.ConnectionOptions;
import request.ListResponse;
import request.AccountRequest;
import request.BinderRequest;
import request.BundleResponse;

import reader.ParcelReader;

import buffer.ParcelableBuffer;

import writer.ParcelWriter;

import strings.EnumCodes;

import errors.ParcelException;

import selection.SelectionOptions;
import selection.SelectionSet;
import selection.ListOptions;
import selection.AddressSelection;
import selection.ActionSelection;

import signin.AccountSignInRequest;
import signin.PendingIntentHolder;
import signin.PendingIntentWrapper;
import signin.PendingIntentResult;

import action.ActionData;

import holder.BundleHolder;

import base.ErrorResult;
import base.FeatureInfo;

import pair.StringIntPair;

import toggle.BoolIntPair;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * One Parcelable.Creator class serves every type listed in the switches below, so each CREATOR
 * using it must be built with the right type number. A wrong number makes a parcel decode as a
 * different class, and nothing here detects that.
 */
public final class ParcelCreator implements Parcelable.Creator
{
    /**
     * Picks the branch in both createFromParcel and newArray. The values 0 through 28 each have
     * their own case. Any other value, including a negative one, falls to the default branch,
     * which decodes a BoolIntPair.
     */
    public final int type;

    /**
     * The number is stored without any range check; an out-of-range value silently selects the
     * BoolIntPair branch.
     */
    public ParcelCreator (int type)
    {
        this.type = type;
    }

    /**
     * Each call consumes bytes from the parcel's current dataPosition and returns a new object;
     * the cast to the concrete type is left to the caller. In the framed branches, an id that is
     * never seen leaves its local at the default set just before the loop (0, false, null, or -1
     * where stated). If an id appears twice, the later value overwrites the earlier one.
     */
    @Override
    public final Object createFromParcel (Parcel parcel)
    {
        // Switch arrows do not fall through, and every branch either returns or throws, so exactly
        // one decoder runs per call.
        switch (this.type)
        {
            // ParcelImpl takes the parcel in its own constructor and reads what it needs. This
            // branch has no object-end framing or end check.
            case 0 -> { return new ParcelImpl (parcel); }
            case 1 -> // selection.SelectionSet
            {
                int
                valPos, i;
                // i is an absolute parcel position marking the end of this object. Both the loop
                // bound and the final check compare dataPosition against it, so it must be read
                // before any field.
                i = ParcelReader.readObjectEnd(parcel);
                // Collects the ids of the fields actually present, and the set is handed to the
                // SelectionSet constructor. Because it is a set, an id repeated in the parcel is
                // recorded once, while its value is the last one read.
                Set allowed = new HashSet();
                int flags = 0;
                ArrayList address = null;
                int spec = 0;
                ListOptions listOptions = null;
                // The loop stops once the position reaches or passes i. This relies on every
                // reader call, including skipField, moving dataPosition forward; a call that
                // consumed nothing would loop forever.
                while (parcel.dataPosition() < i) {
                    // Each field starts with one header int. Only its low 16 bits choose the case,
                    // but the full value goes to the reader so it can read the rest of the field.
                    valPos = parcel.readInt();
                    // The char cast keeps the low 16 bits. For example, a header of 0x00040003
                    // gives 3 and selects the readInt for spec, while the 0x0004 in the high half
                    // plays no part in choosing the case.
                    switch ((char) valPos) {
                        case 1: {
                            flags = ParcelReader.readInt(parcel, valPos);
                            // Marks field 1 as present, so the built object can tell a real 0
                            // flags value from a missing field.
                            allowed.add(Integer.valueOf(1));
                            break;
                        }
                        case 2: {
                            // The address list is decoded element by element through
                            // AddressSelection.CREATOR, which is type 3 of this switch when that
                            // CREATOR is a ParcelCreator built with 3.
                            address = ParcelReader.readTypedList(parcel, valPos, AddressSelection.CREATOR);
                            allowed.add(Integer.valueOf(2));
                            break;
                        }
                        case 3: {
                            spec = ParcelReader.readInt(parcel, valPos);
                            allowed.add(Integer.valueOf(3));
                            break;
                        }
                        case 4: {
                            // ListOptions is nested through its own CREATOR; a null result is kept
                            // as null.
                            listOptions = (ListOptions) ParcelReader.readParcelable(parcel, valPos, ListOptions.CREATOR);
                            allowed.add(Integer.valueOf(4));
                            break;
                        }
                        // Unknown ids are passed with their header to skipField, so extra fields
                        // written by a newer layout are stepped over rather than misread as known
                        // ones.
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                // The loop exits only when the position is greater than or equal to i, so any
                // inequality here means the reads ran past the object's end. Example: if i is 120
                // and the last field ends at 124, this check fails and the exception is thrown.
                if (parcel.dataPosition() == i)
                    return new SelectionSet(allowed, flags, address, spec, listOptions);
                // The thrown ParcelException carries both the end position i and the parcel.
                throw new ParcelException(EnumCodes.appendInt(i, "Overread allowed size end="), parcel);
            }
            // ListOptions has a flags int and five lists. Unlike types 1, 3 and 4, it keeps no set
            // of present ids, so an absent list is simply null.
            case 2 -> // selection.ListOptions
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                int flags = 0;
                ArrayList addressHeaders = null;
                ArrayList messagePaging = null;
                ArrayList messageHeaders = null;
                ArrayList addressEntries = null;
                ArrayList messageEntries = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            flags = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            // readList is called without a CREATOR, unlike the typed list read in
                            // type 1. The element type therefore comes from the parcel data and
                            // ParcelReader, not from this code.
                            addressHeaders = ParcelReader.readList(parcel, valPos);
                            break;
                        }
                        case 3: {
                            messagePaging = ParcelReader.readList(parcel, valPos);
                            break;
                        }
                        case 4: {
                            messageHeaders = ParcelReader.readList(parcel, valPos);
                            break;
                        }
                        case 5: {
                            addressEntries = ParcelReader.readList(parcel, valPos);
                            break;
                        }
                        case 6: {
                            messageEntries = ParcelReader.readList(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                // Unlike the inline equality test in types 1, 3 and 4, this branch leaves the
                // end-of-object check to ParcelReader.checkEnd.
                ParcelReader.checkEnd(parcel, i);
                return new ListOptions(flags, addressHeaders, messagePaging, messageHeaders, addressEntries, messageEntries);
            }
            // AddressSelection follows the same present-id pattern as type 1, over five fields:
            // one int, one nested ActionSelection and three strings.
            case 3 -> // selection.AddressSelection
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                Set allowed = new HashSet();
                int flags = 0;
                ActionSelection actionSelection = null;
                String mask = null;
                String letters = null;
                String numbers = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            flags = ParcelReader.readInt(parcel, valPos);
                            allowed.add(Integer.valueOf(1));
                            break;
                        }
                        case 2: {
                            // The nested ActionSelection is decoded through its CREATOR, so one
                            // AddressSelection parcel can hold a whole ActionSelection object,
                            // including its own SelectionOptions.
                            actionSelection = (ActionSelection) ParcelReader.readParcelable(parcel, valPos, ActionSelection.CREATOR);
                            allowed.add(Integer.valueOf(2));
                            break;
                        }
                        case 3: {
                            mask = ParcelReader.readString(parcel, valPos);
                            allowed.add(Integer.valueOf(3));
                            break;
                        }
                        case 4: {
                            letters = ParcelReader.readString(parcel, valPos);
                            allowed.add(Integer.valueOf(4));
                            break;
                        }
                        case 5: {
                            numbers = ParcelReader.readString(parcel, valPos);
                            allowed.add(Integer.valueOf(5));
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                // As in type 1, a position other than exactly i can only mean an overread, because
                // the loop has already stopped at or past i.
                if (parcel.dataPosition() == i)
                    return new AddressSelection(allowed, flags, actionSelection, mask, letters, numbers);
                throw new ParcelException(EnumCodes.appendInt(i, "Overread allowed size end="), parcel);
            }
            // ActionSelection records its present ids in the same way, across six fields. These
            // are an int, a string, a second int, a byte array, a PendingIntent and a nested
            // SelectionOptions.
            case 4 -> // selection.ActionSelection
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                Set allowed = new HashSet();
                int flags = 0;
                String digest = null;
                int spec = 0;
                byte[] bytes = null;
                PendingIntent intent = null;
                SelectionOptions selectionOptions = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            flags = ParcelReader.readInt(parcel, valPos);
                            allowed.add(Integer.valueOf(1));
                            break;
                        }
                        case 2: {
                            digest = ParcelReader.readString(parcel, valPos);
                            allowed.add(Integer.valueOf(2));
                            break;
                        }
                        case 3: {
                            spec = ParcelReader.readInt(parcel, valPos);
                            allowed.add(Integer.valueOf(3));
                            break;
                        }
                        case 4: {
                            // The byte array comes straight from ParcelReader; when the field is
                            // absent, bytes stays null rather than becoming an empty array.
                            bytes = ParcelReader.readBytes(parcel, valPos);
                            allowed.add(Integer.valueOf(4));
                            break;
                        }
                        case 5: {
                            // PendingIntent is the Android platform class, read through its own
                            // CREATOR.
                            intent = (PendingIntent) ParcelReader.readParcelable(parcel, valPos, PendingIntent.CREATOR);
                            allowed.add(Integer.valueOf(5));
                            break;
                        }
                        case 6: {
                            selectionOptions = (SelectionOptions) ParcelReader.readParcelable(parcel, valPos, SelectionOptions.CREATOR);
                            allowed.add(Integer.valueOf(6));
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                if (parcel.dataPosition() == i)
                    return new ActionSelection(allowed, flags, digest, spec, bytes, intent, selectionOptions);
                throw new ParcelException(EnumCodes.appendInt(i, "Overread allowed size end="), parcel);
            }
            // SelectionOptions has no present-id set, so a missing boolean reads as false and a
            // missing long reads as 0L. These defaults cannot be told apart from explicit values.
            case 5 -> // selection.SelectionOptions
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                int flags = 0;
                boolean showActionLabel = false;
                long occurrences = 0L;
                boolean isLocal = false;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            flags = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            showActionLabel = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        case 3: {
                            occurrences = ParcelReader.readLong(parcel, valPos);
                            break;
                        }
                        case 4: {
                            isLocal = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                return new SelectionOptions(flags, showActionLabel, occurrences, isLocal);
            }
            // Reads six fields for AccountSignInRequest: three strings, a list, a
            // GoogleSignInAccount and a PendingIntent. They are passed to the constructor in the
            // same order as their ids 1 to 6.
            case 6 -> // signin.AccountSignInRequest
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                String signInType = null;
                String key = null;
                String password = null;
                ArrayList providers = null;
                GoogleSignInAccount account = null;
                PendingIntent intent = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            signInType = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        case 2: {
                            key = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        case 3: {
                            password = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        case 4: {
                            // The providers list is untyped, like the lists in ListOptions, so its
                            // elements depend on what ParcelReader produces.
                            providers = ParcelReader.readList(parcel, valPos);
                            break;
                        }
                        case 5: {
                            account = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, valPos, GoogleSignInAccount.CREATOR);
                            break;
                        }
                        case 6: {
                            intent = (PendingIntent) ParcelReader.readParcelable(parcel, valPos, PendingIntent.CREATOR);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                return new AccountSignInRequest(signInType, key, password, providers, account, intent);
            }
            // Types 7, 8 and 9 share one wire layout: field 1 is a PendingIntent and everything
            // else is skipped. Only the class that is built differs, so a parcel written by one of
            // them decodes under any of the three.
            case 7 -> // signin.PendingIntentHolder
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                PendingIntent value = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            value = (PendingIntent) ParcelReader.readParcelable(parcel, valPos, PendingIntent.CREATOR);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // If field 1 is missing, the holder is built with a null PendingIntent; no error
                // is raised.
                return new PendingIntentHolder(value);
            }
            case 8 -> // signin.PendingIntentWrapper
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                PendingIntent intent = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            intent = (PendingIntent) ParcelReader.readParcelable(parcel, valPos, PendingIntent.CREATOR);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                return new PendingIntentWrapper(intent);
            }
            case 9 -> // signin.PendingIntentResult
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, valPos, PendingIntent.CREATOR);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                {
                    ParcelReader.checkEnd(parcel, i);
                    return new PendingIntentResult(pendingIntent);
                }
            }
            // ActionData keys its id field as 1000 rather than a small number, yet it is still
            // passed to the constructor first.
            case 10 -> // action.ActionData
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                int id = 0;
                int title = 0;
                PendingIntent value = null;
                int flag = 0;
                Bundle appExtras = null;
                byte[] credentialEntries = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            title = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            value = (PendingIntent) ParcelReader.readParcelable(parcel, valPos, PendingIntent.CREATOR);
                            break;
                        }
                        case 3: {
                            flag = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 4: {
                            appExtras = ParcelReader.readBundle(parcel, valPos);
                            break;
                        }
                        case 5: {
                            credentialEntries = ParcelReader.readBytes(parcel, valPos);
                            break;
                        }
                        // 1000 fits within 16 bits, so the char cast leaves it unchanged and a
                        // header whose low half is 1000 reaches this case.
                        case 1000: {
                            id = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // Constructor order is id, title, PendingIntent, flag, Bundle, bytes, which is ids
                // 1000, 1, 2, 3, 4, 5. Reordering the arguments without matching the constructor
                // would silently swap the two ints id and title.
                return new ActionData(id, title, value, flag, appExtras, credentialEntries);
            }
            // BundleHolder carries two ints and a Bundle; a missing Bundle field leaves bundle
            // null.
            case 11 -> // holder.BundleHolder
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                int length = 0;
                int allowedTypes = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            length = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            allowedTypes = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 3: {
                            bundle = ParcelReader.readBundle(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                return new BundleHolder(length, allowedTypes, bundle);
            }
            // Only ids 2 and 5 are recognised for SignInConfiguration. Ids 1, 3, 4 and any others
            // go to skipField, so their data is consumed but dropped.
            case 12 -> // com.google.android.gms.auth.api.signin.internal.SignInConfiguration
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                String serverClientId = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 2: {
                            serverClientId = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        case 5: {
                            googleSignInOptions = (GoogleSignInOptions) ParcelReader.readParcelable(parcel, valPos, GoogleSignInOptions.CREATOR);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                return new SignInConfiguration(serverClientId, googleSignInOptions);
            }
            // ErrorResult reads errorType (1), errorCode (2), a PendingIntent (3) and a message
            // string (4). The constructor receives them in that same order.
            case 13 -> // base.ErrorResult
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                PendingIntent intent = null;
                int errorType = 0;
                int errorCode = 0;
                String error = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            errorType = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            errorCode = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 3: {
                            intent = (PendingIntent) ParcelReader.readParcelable(parcel, valPos, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            error = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                return new ErrorResult(errorType, errorCode, intent, error);
            }
            case 14 -> // base.FeatureInfo
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                // major starts at -1, not 0, so a FeatureInfo whose field 3 is absent ends up with
                // -1. This lets code that uses it tell a missing value from an explicit zero.
                long major = -1;
                int length = 0;
                String version = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            version = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        case 2: {
                            length = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 3: {
                            major = ParcelReader.readLong(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // The arguments run major, version, length, which is ids 3, 1, 2. The wire order
                // and the constructor order differ.
                return new FeatureInfo(major, version, length);
            }
            // AuthParams reads a boolean (1), a string (2) and two ints (3, 4).
            case 15 -> // base.AuthParams
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                boolean enabled = false;
                int contextFlag = 0;
                String tokenType = null;
                int clientFlag = 0;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            enabled = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        case 2: {
                            tokenType = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        case 3: {
                            contextFlag = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 4: {
                            clientFlag = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // The constructor takes contextFlag (3), clientFlag (4), tokenType (2), enabled
                // (1). Keep this mapping if either side changes, because the two ints are easy to
                // swap unnoticed.
                return new AuthParams(contextFlag, clientFlag, tokenType, enabled);
            }
            // Builds the Google Play services Scope from a version int and a scope string; a
            // missing string leaves scopeUri null.
            case 16 -> // com.google.android.gms.common.api.Scope
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                int version = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            version = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            scopeUri = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                return new Scope(version, scopeUri);
            }
            // Status nests an ErrorResult at id 4 through ErrorResult.CREATOR, alongside a
            // version, a message and a PendingIntent.
            case 17 -> // com.google.android.gms.common.api.Status
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                String message = null;
                ErrorResult errorResult = null;
                int version = 0;
                PendingIntent intent = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            version = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            message = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        case 3: {
                            intent = (PendingIntent) ParcelReader.readParcelable(parcel, valPos, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            errorResult = (ErrorResult) ParcelReader.readParcelable(parcel, valPos, ErrorResult.CREATOR);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // The arguments are version (1), message (2), intent (3), errorResult (4),
                // matching the id order.
                return new Status(version, message, intent, errorResult);
            }
            // ListResponse holds a count and a list decoded element by element with
            // TimedRequest.CREATOR. totalCount is read independently and is not compared with the
            // list's length here.
            case 18 -> // request.ListResponse
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                int totalCount = 0;
                ArrayList itemRequests = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            totalCount = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            itemRequests = ParcelReader.readTypedList(parcel, valPos, TimedRequest.CREATOR);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                return new ListResponse(totalCount, itemRequests);
            }
            // TimedRequest reads nine fields: five ints, two longs and two strings.
            case 19 -> // request.TimedRequest
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                // index starts at -1 while the other ints start at 0, so a parcel without field 9
                // yields index -1.
                int index = -1;
                int start = 0;
                int startPage = 0;
                int newPageCount = 0;
                int total = 0;
                String filter = null;
                String extra = null;
                long timeStart = 0;
                long timeLimit = 0;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            start = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            startPage = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 3: {
                            newPageCount = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 4: {
                            timeStart = ParcelReader.readLong(parcel, valPos);
                            break;
                        }
                        case 5: {
                            timeLimit = ParcelReader.readLong(parcel, valPos);
                            break;
                        }
                        case 6: {
                            filter = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        case 7: {
                            extra = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        case 8: {
                            total = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 9: {
                            index = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // The arguments follow ids 1 to 9 in order, which are start, startPage,
                // newPageCount, timeStart, timeLimit, filter, extra, total, index.
                return new TimedRequest(start, startPage, newPageCount, timeStart, timeLimit, filter, extra, total, index);
            }
            // AccountRequest pairs a platform Account (id 2) with a GoogleSignInAccount (id 4),
            // each read through its own CREATOR. Either may be absent and stay null.
            case 20 -> // request.AccountRequest
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                int version = 0;
                Account account = null;
                int remaining = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            version = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            account = (Account) ParcelReader.readParcelable(parcel, valPos, Account.CREATOR);
                            break;
                        }
                        case 3: {
                            remaining = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 4: {
                            signInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, valPos, GoogleSignInAccount.CREATOR);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                return new AccountRequest(version, account, remaining, signInAccount);
            }
            // BinderRequest reads an IBinder at id 2 through readBinder. The local is named list
            // but holds whatever binder the parcel carries.
            case 21 -> // request.BinderRequest
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                int version = 0;
                boolean primaryFlag = false;
                boolean secondaryFlag = false;
                IBinder list = null;
                ErrorResult errorResult = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            version = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            list = ParcelReader.readBinder(parcel, valPos);
                            break;
                        }
                        case 3: {
                            errorResult = (ErrorResult) ParcelReader.readParcelable(parcel, valPos, ErrorResult.CREATOR);
                            break;
                        }
                        case 4: {
                            primaryFlag = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        case 5: {
                            secondaryFlag = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // The arguments are version, binder, errorResult, primaryFlag, secondaryFlag,
                // which is ids 1, 2, 3, 4, 5.
                return new BinderRequest(version, list, errorResult, primaryFlag, secondaryFlag);
            }
            // ConnectionOptions reads ints at ids 1, 4 and 5 and booleans at 2 and 3.
            case 22 -> // request.ConnectionOptions
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                boolean empty = false;
                boolean verify = false;
                int version = 0;
                int versionCode = 0;
                int flags = 0;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            version = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            empty = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        case 3: {
                            verify = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        case 4: {
                            versionCode = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 5: {
                            flags = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // The constructor puts the three ints first, version (1), versionCode (4), flags
                // (5), then empty (2) and verify (3).
                return new ConnectionOptions(version, versionCode, flags, empty, verify);
            }
            // VersionInfo has one int field; every other id is skipped, and an empty object yields
            // versionCode 0.
            case 23 -> // request.VersionInfo
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                int versionCode = 0;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            versionCode = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                return new VersionInfo(versionCode);
            }
            // BundleResponse carries a Bundle, a FeatureInfo array, an int and a nested
            // request.ResolveInfo, which is decoded through its CREATOR (type 25 in this switch).
            case 24 -> // request.BundleResponse
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                Bundle bundle = null;
                FeatureInfo[] featureInfoArr = null;
                int versionCode = 0;
                request.ResolveInfo resolveInfo = null;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            bundle = ParcelReader.readBundle(parcel, valPos);
                            break;
                        }
                        case 2: {
                            // The typed array is decoded through FeatureInfo.CREATOR, and the
                            // result is cast to FeatureInfo[]. The cast succeeds only if the
                            // reader returns an array of that runtime type, which the CREATOR's
                            // newArray can provide (type 14 builds FeatureInfo[]).
                            featureInfoArr = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, valPos, FeatureInfo.CREATOR);
                            break;
                        }
                        case 3: {
                            versionCode = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 4: {
                            resolveInfo = (request.ResolveInfo) ParcelReader.readParcelable(parcel, valPos, request.ResolveInfo.CREATOR);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // Unlike the other framed branches, this one builds its object with a no-argument
                // constructor and then sets public fields. This happens only after checkEnd has
                // passed.
                BundleResponse response = new BundleResponse();
                response.bundle = bundle;
                response.features = featureInfoArr;
                response.versionCode = versionCode;
                response.resolveInfo = resolveInfo;
                return response;
            }
            // ResolveInfo nests ConnectionOptions at id 1 and reads two int arrays, at ids 4 and
            // 6, plus two booleans and an int.
            case 25 -> // request.ResolveInfo
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                ConnectionOptions connectionOptions = null;
                int[] ints = null;
                int[] intArray = null;
                boolean autoResolve = false;
                boolean showError = false;
                int autoResolvedFail = 0;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            connectionOptions = (ConnectionOptions) ParcelReader.readParcelable(parcel, valPos, ConnectionOptions.CREATOR);
                            break;
                        }
                        case 2: {
                            autoResolve = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        case 3: {
                            showError = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        case 4: {
                            ints = ParcelReader.readIntArray(parcel, valPos);
                            break;
                        }
                        case 5: {
                            autoResolvedFail = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 6: {
                            intArray = ParcelReader.readIntArray(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // The argument order is connectionOptions, autoResolve, showError, ints,
                // autoResolvedFail, intArray, which is ids 1 to 6.
                return new request.ResolveInfo(connectionOptions, autoResolve, showError, ints, autoResolvedFail, intArray);
            }
            // ServiceRequest is the type that writeFields encodes. The ids read here are the ones
            // writeFields writes, so a change to either side must be made to both.
            case 26 -> // request.ServiceRequest
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                // Scopes start from ServiceRequest.defaultScopes instead of null, so a parcel
                // without id 6 gives the defaults.
                Scope[] scopeArr = ServiceRequest.defaultScopes;
                // A fresh empty Bundle is created for every decode. When id 7 is absent the
                // request gets its own empty Bundle, never null.
                Bundle bundle = new Bundle();
                FeatureInfo[] featureInfoArr = ServiceRequest.defaultFeatures;
                // Both feature locals start as the same defaultFeatures reference. If neither id
                // 10 nor id 11 is present, the two arguments passed to the constructor are the
                // very same array object.
                FeatureInfo[] featureInfoArr2 = featureInfoArr;
                String callingPackage = null;
                IBinder service = null;
                Account account = null;
                String credentials = null;
                int id = 0;
                int versionCode = 0;
                int typeCode = 0;
                boolean requestTicket = false;
                int extraCode = 0;
                boolean source = false;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            versionCode = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 2: {
                            typeCode = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 3: {
                            id = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 4: {
                            credentials = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        case 5: {
                            service = ParcelReader.readBinder(parcel, valPos);
                            break;
                        }
                        case 6: {
                            scopeArr = (Scope[]) ParcelReader.readTypedArray(parcel, valPos, Scope.CREATOR);
                            break;
                        }
                        case 7: {
                            bundle = ParcelReader.readBundle(parcel, valPos);
                            break;
                        }
                        case 8: {
                            account = (Account) ParcelReader.readParcelable(parcel, valPos, Account.CREATOR);
                            break;
                        }
                        // Id 9 has no case here, so a field with that id is passed to skipField
                        // like any unknown id.
                        case 10: {
                            featureInfoArr = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, valPos, FeatureInfo.CREATOR);
                            break;
                        }
                        case 11: {
                            featureInfoArr2 = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, valPos, FeatureInfo.CREATOR);
                            break;
                        }
                        case 12: {
                            // The parcel's boolean at id 12 becomes source. writeFields writes it
                            // as the int 1 or 0 under a 4-byte header.
                            source = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        case 13: {
                            extraCode = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        case 14: {
                            requestTicket = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        case 15: {
                            callingPackage = ParcelReader.readString(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // There are 14 arguments in id order 1 to 8, then 10 to 15.
                return new ServiceRequest(versionCode, typeCode, id, credentials, service, scopeArr, bundle, account, featureInfoArr, featureInfoArr2, source, extraCode, requestTicket, callingPackage);
            }
            // ParcelableBuffer has no object-end framing. Its constructor receives the parcel
            // first, and the state int is then read from wherever the constructor leaves the
            // position, so the two reads cannot be swapped.
            case 27 -> // buffer.ParcelableBuffer
            {
                ParcelableBuffer buffer = new ParcelableBuffer(parcel);
                buffer.state = parcel.readInt();
                return buffer;
            }
            // StringIntPair is read as a raw string followed by a raw int, with no field headers
            // or end position. The writer must emit exactly that sequence.
            case 28 -> // pair.StringIntPair
            {
                String text = parcel.readString();
                // Calling getClass on a null reference throws NullPointerException, so a null
                // string stops decoding here, before the int is read.
                text.getClass();
                int value = parcel.readInt();
                // The constructor takes the int first and the string second, the reverse of the
                // order they are read from the parcel.
                return new StringIntPair(value, text);
            }
            // Catches every type number other than 0 to 28, so an unlisted value decodes a
            // BoolIntPair instead of failing.
            default ->  // toggle.BoolIntPair
            {
                int
                valPos, i;
                i = ParcelReader.readObjectEnd(parcel);
                boolean empty = false;
                int intentResult = 0;
                while (parcel.dataPosition() < i) {
                    valPos = parcel.readInt();
                    switch ((char) valPos) {
                        case 1: {
                            // The boolean at id 1 is stored as empty, and the int at id 2 is
                            // stored as intentResult.
                            empty = ParcelReader.readBoolean(parcel, valPos);
                            break;
                        }
                        case 2: {
                            intentResult = ParcelReader.readInt(parcel, valPos);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, valPos);
                    }
                }
                ParcelReader.checkEnd(parcel, i);
                // The arguments come in reverse id order, int (2) then boolean (1).
                return new BoolIntPair(intentResult, empty);
            }
        }
    }

    /**
     * Returns an empty array whose element class matches what createFromParcel builds for the same
     * type number. Parcel code can then cast it to that class's array type. A negative size makes
     * the array creation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray (int size)
    {
        // This mapping must stay aligned with createFromParcel. For example, type 14 returns
        // FeatureInfo[], which type 24 and type 26 cast their typed-array reads to.
        switch (this.type)
        {
            case 0 -> { return new ParcelImpl[size]; }
            case 1 -> { return new SelectionSet[size]; }
            case 2 -> { return new ListOptions[size]; }
            case 3 -> { return new AddressSelection[size]; }
            case 4 -> { return new ActionSelection[size]; }
            case 5 -> { return new SelectionOptions[size]; }
            case 6 -> { return new AccountSignInRequest[size]; }
            case 7 -> { return new PendingIntentHolder[size]; }
            case 8 -> { return new PendingIntentWrapper[size]; }
            case 9 -> { return new PendingIntentResult[size]; }
            case 10 -> { return new ActionData[size]; }
            case 11 -> { return new BundleHolder[size]; }
            case 12 -> { return new SignInConfiguration[size]; }
            case 13 -> { return new ErrorResult[size]; }
            case 14 -> { return new FeatureInfo[size]; }
            case 15 -> { return new AuthParams[size]; }
            case 16 -> { return new Scope[size]; }
            case 17 -> { return new Status[size]; }
            case 18 -> { return new ListResponse[size]; }
            case 19 -> { return new TimedRequest[size]; }
            case 20 -> { return new AccountRequest[size]; }
            case 21 -> { return new BinderRequest[size]; }
            case 22 -> { return new ConnectionOptions[size]; }
            case 23 -> { return new VersionInfo[size]; }
            case 24 -> { return new BundleResponse[size]; }
            case 25 -> { return new request.ResolveInfo[size]; }
            case 26 -> { return new ServiceRequest[size]; }
            case 27 -> { return new ParcelableBuffer[size]; }
            case 28 -> { return new StringIntPair[size]; }
            // As in createFromParcel, any unlisted type number yields a BoolIntPair array.
            default ->  { return new BoolIntPair[size]; }
        }
    }


    /**
     * Writes a ServiceRequest into the framed layout that type 26 decodes. Fields go out in id
     * order 1 to 8 and 10 to 15, and flags is passed on to the nested typed-array and Parcelable
     * writes.
     */
    public static void writeFields (ServiceRequest instance, Parcel parcel, int flags)
    {
        // beginObject returns a start position that finishObject needs at the end. The whole body
        // must sit between the two calls so the object's length can be completed.
        int start = ParcelWriter.beginObject(parcel, ParcelReader.OBJECT_HEADER);
        // A header with a 4-byte length followed by a single writeInt makes up one int field.
        // Field ids 2 and 3 repeat this pattern.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(instance.versionCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(instance.typeCode);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(instance.id);
        // callingPackage (id 15) is written with the same trailing false argument.
        ParcelWriter.writeString(
            parcel, 4, instance.credentials, false
        );
        // The service binder goes out under id 5, which type 26 reads back with readBinder.
        ParcelWriter.writeBinder(parcel, 5, instance.service);
        // Scopes at id 6 and features at ids 10 and 11 are typed arrays. The reader decodes them
        // with Scope.CREATOR and FeatureInfo.CREATOR respectively.
        ParcelWriter.writeTypedArray(parcel, 6, instance.scopes, flags);
        ParcelWriter.writeBundle(parcel, 7, instance.extras);
        // The account is written as a nested Parcelable at id 8, with the same trailing false
        // argument used for the strings.
        ParcelWriter.writeParcelable(
            parcel, 8, instance.account, flags, false
        );
        // No field with id 9 is written, which matches the reader having no case for it.
        ParcelWriter.writeTypedArray(parcel, 10, instance.features, flags);
        ParcelWriter.writeTypedArray(parcel, 11, instance.secondaryFeatures, flags);

        // Booleans are written as a plain int under a 4-byte header: true becomes 1 and false
        // becomes 0. Ids 12 and 14 both use this, and the reader reads them back with readBoolean.
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(instance.source ? 1 : 0);

        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(instance.extraCode);

        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(instance.requestTicket ? 1 : 0);

        // callingPackage goes last, as id 15.
        ParcelWriter.writeString(
            parcel, 15, instance.callingPackage, false
        );
        // Completes the object begun at start. Without this call, the end position that
        // readObjectEnd returns on the read side would not reflect the fields written here.
        ParcelWriter.finishObject(parcel, start);
    }


}
