package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Discount. amount goes first, then description. read must take the fields in the order write puts them.
 */
public class Discount$$Parcelable implements Parcelable, ParcelWrapper<Discount> {

    private Discount discount;

    public Discount$$Parcelable(Discount discount) {
        this.discount = discount;
    }

    @Override
    public Discount getParcel() {
        return discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(discount, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written through identityMap is written as its id alone.
     */
    public static void write(Discount discount, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(discount);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(discount));
            parcel.writeDouble(discount.amount);
            parcel.writeString(discount.description);
        }
    }

    /**
     * A known id gives back the instance already read from this parcel.
     */
    public static Discount read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int reservedId = identityMap.reserve();
            Discount discount = new Discount();
            identityMap.put(reservedId, discount);
            discount.amount = parcel.readDouble();
            discount.description = parcel.readString();
            identityMap.put(identity, discount);
            return discount;
        }
    }

    public static final Creator<Discount$$Parcelable> CREATOR = new Creator<Discount$$Parcelable>() {
        @Override
        public Discount$$Parcelable createFromParcel(Parcel parcel) {
            return new Discount$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Discount$$Parcelable[] newArray(int size) {
            return new Discount$$Parcelable[size];
        }
    };
}
