/*
 * Writes a ProductModifierDefault to a Parcel and reads it back through its getters and setters
 * rather than through fields. Each record begins with an int identity. A first occurrence is
 * followed by val as an int, then modifierToAffect and modifierName as strings, while a repeat
 * occurrence writes the identity only. The read side must consume values in that same order.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductModifierDefault$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierDefault> {

    private ProductModifierDefault productModifierDefault;

    public static final Parcelable.Creator<ProductModifierDefault$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierDefault$$Parcelable>() {
        @Override
        public ProductModifierDefault$$Parcelable createFromParcel(Parcel source) {
            return new ProductModifierDefault$$Parcelable(read(source, new IdentityCollection()));
        }

        @Override
        public ProductModifierDefault$$Parcelable[] newArray(int size) {
            return new ProductModifierDefault$$Parcelable[size];
        }
    };

    public ProductModifierDefault$$Parcelable(ProductModifierDefault productModifierDefault) {
        this.productModifierDefault = productModifierDefault;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(productModifierDefault, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an instance not yet written with this identity map; otherwise its
     * earlier identity is reused.
     */
    public static void write(ProductModifierDefault productModifierDefault, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(productModifierDefault);
        if (identity == -1) {
            parcel.writeInt(identityMap.put(productModifierDefault));
            // The order here must match the setter calls in read(): val, then modifierToAffect,
            // then modifierName.
            parcel.writeInt(productModifierDefault.getVal());
            parcel.writeString(productModifierDefault.getModifierToAffect());
            parcel.writeString(productModifierDefault.getModifierName());
        } else {
            parcel.writeInt(identity);
        }
    }

    /**
     * A known identity returns the object built earlier in this pass, and one that is reserved but
     * still empty throws.
     */
    public static ProductModifierDefault read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductModifierDefault) identityMap.get(identity);
        } else {
            // The empty object is stored under a reserved slot before the setters run, then stored
            // again under the writer's identity once filled.
            int reservedIdentity = identityMap.reserve();
            ProductModifierDefault productModifierDefault = new ProductModifierDefault();
            identityMap.put(reservedIdentity, productModifierDefault);
            productModifierDefault.setVal(parcel.readInt());
            productModifierDefault.setModifierToAffect(parcel.readString());
            productModifierDefault.setModifierName(parcel.readString());
            identityMap.put(identity, productModifierDefault);
            return productModifierDefault;
        }
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public ProductModifierDefault getParcel() {
        return productModifierDefault;
    }
}
