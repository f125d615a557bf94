package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for BasketDonation. The order is id, amount, description, note. read must take the fields in the order write puts them.
 */
public class BasketDonation$$Parcelable implements Parcelable, ParcelWrapper<BasketDonation> {

    private BasketDonation basketDonation;

    public BasketDonation$$Parcelable(BasketDonation basketDonation) {
        this.basketDonation = basketDonation;
    }

    @Override
    public BasketDonation getParcel() {
        return basketDonation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(basketDonation, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written through identityMap is written as its id alone.
     */
    public static void write(BasketDonation basketDonation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(basketDonation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(basketDonation));
            parcel.writeLong(basketDonation.id);
            parcel.writeDouble(basketDonation.amount);
            parcel.writeString(basketDonation.description);
            parcel.writeString(basketDonation.note);
        }
    }

    /**
     * A known id gives back the instance already read from this parcel.
     */
    public static BasketDonation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int reservedId = identityMap.reserve();
            BasketDonation basketDonation = new BasketDonation();
            identityMap.put(reservedId, basketDonation);
            basketDonation.id = parcel.readLong();
            basketDonation.amount = parcel.readDouble();
            basketDonation.description = parcel.readString();
            basketDonation.note = parcel.readString();
            identityMap.put(identity, basketDonation);
            return basketDonation;
        }
    }

    public static final Creator<BasketDonation$$Parcelable> CREATOR = new Creator<BasketDonation$$Parcelable>() {
        @Override
        public BasketDonation$$Parcelable createFromParcel(Parcel parcel) {
            return new BasketDonation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BasketDonation$$Parcelable[] newArray(int size) {
            return new BasketDonation$$Parcelable[size];
        }
    };
}
