package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Address. It goes through the getters and setters. read must take the fields in the order write puts them.
 */
public class Address$$Parcelable implements Parcelable, ParcelWrapper<Address> {

    private Address address;

    public Address$$Parcelable(Address address) {
        this.address = address;
    }

    @Override
    public Address getParcel() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(address, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written through identityMap is written as its id alone.
     */
    public static void write(Address address, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(address);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(address));
            parcel.writeString(address.getStreet());
            parcel.writeString(address.getStreet2());
            parcel.writeString(address.getCity());
            parcel.writeString(address.getState());
            parcel.writeString(address.getZip());
            parcel.writeString(address.getCountry());
        }
    }

    /**
     * A known id gives back the instance already read from this parcel.
     */
    public static Address read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int reservedId = identityMap.reserve();
            Address address = new Address();
            identityMap.put(reservedId, address);
            address.setStreet(parcel.readString());
            address.setStreet2(parcel.readString());
            address.setCity(parcel.readString());
            address.setState(parcel.readString());
            address.setZip(parcel.readString());
            address.setCountry(parcel.readString());
            identityMap.put(identity, address);
            return address;
        }
    }

    public static final Creator<Address$$Parcelable> CREATOR = new Creator<Address$$Parcelable>() {
        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            return new Address$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size];
        }
    };
}
