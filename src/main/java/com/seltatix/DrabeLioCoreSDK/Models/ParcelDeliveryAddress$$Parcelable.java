/*
 * Lets a ParcelDeliveryAddress be passed through an Android Parcel in the same way as the other
 * wrappers. write sends an identity int and then seven flat fields, and read rebuilds them in the
 * same order. An IdentityCollection lets an address met twice be sent as only its id. There are no
 * nested objects, so each call writes or reads either an id alone or an id plus exactly seven
 * values.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class ParcelDeliveryAddress$$Parcelable
        implements Parcelable, ParcelWrapper<ParcelDeliveryAddress>
{

    private ParcelDeliveryAddress parcelDeliveryAddress;

    public static final Parcelable.Creator<ParcelDeliveryAddress$$Parcelable> CREATOR = new Parcelable.Creator<ParcelDeliveryAddress$$Parcelable>() {
        public ParcelDeliveryAddress$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with a new IdentityCollection.
            return new ParcelDeliveryAddress$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ParcelDeliveryAddress$$Parcelable[] newArray(int size) {
            return new ParcelDeliveryAddress$$Parcelable[size];
        }
    };

    public ParcelDeliveryAddress$$Parcelable(ParcelDeliveryAddress parcelDeliveryAddress) {
        this.parcelDeliveryAddress = parcelDeliveryAddress;
    }

    /**
     * An unseen id reserves a slot and registers the empty instance before its fields are filled.
     * A completed id returns the stored instance, and a reserved but unfinished id throws.
     */
    public static ParcelDeliveryAddress read(Parcel parcel, IdentityCollection identityMap) {
        ParcelDeliveryAddress parcelDeliveryAddress;
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            int reservedId = identityMap.reserve();
            parcelDeliveryAddress = new ParcelDeliveryAddress();
            identityMap.put(reservedId, parcelDeliveryAddress);
            // The field order here differs from the order the fields are declared in. It must stay
            // identical to the writes in write, or every later string and the long are read from
            // the wrong position.
            parcelDeliveryAddress.zipCode = parcel.readString();
            parcelDeliveryAddress.phoneNumber = parcel.readString();
            parcelDeliveryAddress.streetAddress = parcel.readString();
            parcelDeliveryAddress.city = parcel.readString();
            parcelDeliveryAddress.specialInstructions = parcel.readString();
            parcelDeliveryAddress.id = parcel.readLong();
            parcelDeliveryAddress.building = parcel.readString();
            // The address is recorded under the parcel's id, so a later reference to that id
            // returns this same object.
            identityMap.put(identity, parcelDeliveryAddress);
            return parcelDeliveryAddress;
        } else if (!identityMap.isReserved(identity)) {
            return (ParcelDeliveryAddress)identityMap.get(identity);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    public static void write(ParcelDeliveryAddress parcelDeliveryAddress, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(parcelDeliveryAddress);
        // A non-negative key means this address was already written with this identityMap, so only
        // the id is sent. read then returns the earlier instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new id, which must be written before the fields so read sees it
            // first.
            identity = identityMap.put(parcelDeliveryAddress);
            parcel.writeInt(identity);
            parcel.writeString(parcelDeliveryAddress.zipCode);
            parcel.writeString(parcelDeliveryAddress.phoneNumber);
            parcel.writeString(parcelDeliveryAddress.streetAddress);
            parcel.writeString(parcelDeliveryAddress.city);
            parcel.writeString(parcelDeliveryAddress.specialInstructions);
            parcel.writeLong(parcelDeliveryAddress.id);
            parcel.writeString(parcelDeliveryAddress.building);
        }
    }

    public ParcelDeliveryAddress getParcel() {
        return this.parcelDeliveryAddress;
    }

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each writeToParcel call starts with a new IdentityCollection.
        write(this.parcelDeliveryAddress, parcel, flags, new IdentityCollection());
    }
}
