/*
 * Writes a ProductModifierAvailability to a Parcel and reads it back, with the same identity
 * scheme as the other wrappers. An int identity comes first, followed by the six fields only when
 * the instance was not already written in this pass. Both sides keep the order always, endDate,
 * now, description, isDisabled, startDate. ProductModifier's wrapper calls write and read inline
 * with its own identity map, while CREATOR and writeToParcel start a fresh one.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductModifierAvailability$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierAvailability> {

    private ProductModifierAvailability productModifierAvailability;

    public static final Parcelable.Creator<ProductModifierAvailability$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierAvailability$$Parcelable>() {
        @Override
        public ProductModifierAvailability$$Parcelable createFromParcel(Parcel source) {
            return new ProductModifierAvailability$$Parcelable(read(source, new IdentityCollection()));
        }

        @Override
        public ProductModifierAvailability$$Parcelable[] newArray(int size) {
            return new ProductModifierAvailability$$Parcelable[size];
        }
    };

    public ProductModifierAvailability$$Parcelable(ProductModifierAvailability productModifierAvailability) {
        this.productModifierAvailability = productModifierAvailability;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(productModifierAvailability, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductModifierAvailability productModifierAvailability, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not been written yet with this identity map.
        int identity = identityMap.getKey(productModifierAvailability);
        if (identity == -1) {
            parcel.writeInt(identityMap.put(productModifierAvailability));
            // Booleans are written as 1 or 0, and each value here has a matching read at the same
            // position in read().
            parcel.writeInt(productModifierAvailability.always ? 1 : 0);
            parcel.writeString(productModifierAvailability.endDate);
            parcel.writeInt(productModifierAvailability.now ? 1 : 0);
            parcel.writeString(productModifierAvailability.description);
            parcel.writeInt(productModifierAvailability.isDisabled ? 1 : 0);
            parcel.writeString(productModifierAvailability.startDate);
        } else {
            // A repeat instance writes only its identity, which read() maps back to the object it
            // already built.
            parcel.writeInt(identity);
        }
    }

    public static ProductModifierAvailability read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Throws when the identity points at a slot that is reserved but has no object yet.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductModifierAvailability) identityMap.get(identity);
        } else {
            int reservedIdentity = identityMap.reserve();
            ProductModifierAvailability productModifierAvailability = new ProductModifierAvailability();
            // The object is stored under the reserved slot before its fields are read, and under
            // the writer's identity once they are filled.
            identityMap.put(reservedIdentity, productModifierAvailability);
            // Only 1 reads as true; any other int gives false.
            productModifierAvailability.always = parcel.readInt() == 1;
            productModifierAvailability.endDate = parcel.readString();
            productModifierAvailability.now = parcel.readInt() == 1;
            productModifierAvailability.description = parcel.readString();
            productModifierAvailability.isDisabled = parcel.readInt() == 1;
            productModifierAvailability.startDate = parcel.readString();
            identityMap.put(identity, productModifierAvailability);
            return productModifierAvailability;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ProductModifierAvailability getParcel() {
        return productModifierAvailability;
    }
}
