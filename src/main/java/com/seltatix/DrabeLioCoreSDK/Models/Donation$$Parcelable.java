package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Donation. Donation has no fields, so only the identity travels. read must take the fields in the order write puts them.
 */
public class Donation$$Parcelable implements Parcelable, ParcelWrapper<Donation> {

    private Donation donation;

    public Donation$$Parcelable(Donation donation) {
        this.donation = donation;
    }

    @Override
    public Donation getParcel() {
        return donation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(donation, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written through identityMap is written as its id alone.
     */
    public static void write(Donation donation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(donation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(donation));

        }
    }

    /**
     * A known id gives back the instance already read from this parcel.
     */
    public static Donation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int reservedId = identityMap.reserve();
            Donation donation = new Donation();
            identityMap.put(reservedId, donation);

            identityMap.put(identity, donation);
            return donation;
        }
    }

    public static final Creator<Donation$$Parcelable> CREATOR = new Creator<Donation$$Parcelable>() {
        @Override
        public Donation$$Parcelable createFromParcel(Parcel parcel) {
            return new Donation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Donation$$Parcelable[] newArray(int size) {
            return new Donation$$Parcelable[size];
        }
    };
}
