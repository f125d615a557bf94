/*
 * Converts a RealmAutoReload to and from an Android Parcel using Parceler's identity tracking.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read. Other wrappers can call those with a shared collection, so an instance met twice is
 * written once and restored as the same object. write emits an identity int and then seven fields,
 * and read must consume them in exactly that order.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmAutoReload$$Parcelable
    implements Parcelable, ParcelWrapper<RealmAutoReload>
{

    private RealmAutoReload realmAutoReload;
    /**
     * Each parcel read gets its own identity collection, so back-references resolve only within
     * that one read.
     */
    public static final Creator<RealmAutoReload$$Parcelable> CREATOR = new Creator<RealmAutoReload$$Parcelable>() {


        @Override
        public RealmAutoReload$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmAutoReload$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmAutoReload$$Parcelable[] newArray(int size) {
            return new RealmAutoReload$$Parcelable[size] ;
        }

    }
    ;

    public RealmAutoReload$$Parcelable(RealmAutoReload reload) {
        realmAutoReload = reload;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(realmAutoReload, parcel, flags, new IdentityCollection());
    }

    public static void write(RealmAutoReload reload, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not yet been written with this collection.
        int identity = identityMap .getKey(reload);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // The new identity goes first so read can register the object under the same number.
            // Field order must mirror read: amount, endDate, active, threshold, source, startDate,
            // billingZip. Swapping the two doubles would silently exchange amount and threshold.
            parcel .writeInt(identityMap .put(reload));
            parcel .writeDouble(reload .getAmount());
            parcel .writeSerializable(reload .getEndDate());
            // Booleans travel as the ints 1 or 0.
            parcel .writeInt(reload .isActive()?1 : 0);
            parcel .writeDouble(reload .getThreshold());
            parcel .writeString(reload .getSource());
            parcel .writeSerializable(reload .getStartDate());
            parcel .writeString(reload .getBillingZip());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RealmAutoReload getParcel() {
        return realmAutoReload;
    }

    public static RealmAutoReload read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity means the stream holds only a back-reference to an object already read.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RealmAutoReload) identityMap .get(identity));
        }
        // Reserve a slot first so that instance loops can be detected while reading
        int reservation = identityMap .reserve();
        RealmAutoReload reload = new RealmAutoReload();
        identityMap .put(reservation, reload);
        reload .setAmount(parcel .readDouble());
        reload .setEndDate((java.util.Date) parcel .readSerializable());
        // Only 1 reads as true; any other int gives false.
        reload .setActive(parcel .readInt() == 1);
        reload .setThreshold(parcel .readDouble());
        reload .setSource(parcel .readString());
        reload .setStartDate((java.util.Date) parcel .readSerializable());
        reload .setBillingZip(parcel .readString());
        // Registering under the stream's identity lets later back-references in the same parcel
        // return this instance.
        identityMap .put(identity, reload);
        return reload;
    }

}
