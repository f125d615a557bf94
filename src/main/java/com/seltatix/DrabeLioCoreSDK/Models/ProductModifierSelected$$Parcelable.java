/*
 * Parcels a ProductModifierSelected as an identity int, its quantity, and then the full
 * ProductModifier record, written inline by that class's wrapper. The same IdentityCollection is
 * passed down, so a ProductModifier already written in this pass is emitted as just its identity.
 * This happens, for example, when another selection points at the same instance, and it reads back
 * as one shared object. Reading follows the write order exactly.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductModifierSelected$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierSelected> {

    private ProductModifierSelected productModifierSelected;

    public static final Parcelable.Creator<ProductModifierSelected$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierSelected$$Parcelable>() {
        @Override
        public ProductModifierSelected$$Parcelable createFromParcel(Parcel source) {
            return new ProductModifierSelected$$Parcelable(read(source, new IdentityCollection()));
        }

        @Override
        public ProductModifierSelected$$Parcelable[] newArray(int size) {
            return new ProductModifierSelected$$Parcelable[size];
        }
    };

    public ProductModifierSelected$$Parcelable(ProductModifierSelected productModifierSelected) {
        this.productModifierSelected = productModifierSelected;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(productModifierSelected, parcel, flags, new IdentityCollection());
    }

    /**
     * Quantity must come before the nested modifier record, because read() consumes them in that
     * order.
     */
    public static void write(ProductModifierSelected productModifierSelected, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(productModifierSelected);
        if (identity == -1) {
            parcel.writeInt(identityMap.put(productModifierSelected));
            parcel.writeInt(productModifierSelected.quantity);
            // Passing identityMap on, instead of a new collection, is what shares identity numbers
            // with the outer record.
            ProductModifier$$Parcelable.write(productModifierSelected.productModifier, parcel, flags, identityMap);
        } else {
            parcel.writeInt(identity);
        }
    }

    public static ProductModifierSelected read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductModifierSelected) identityMap.get(identity);
        } else {
            // The selection is stored before the nested ProductModifier is read, so a
            // back-reference to it inside that record resolves to this object.
            int reservedIdentity = identityMap.reserve();
            ProductModifierSelected productModifierSelected = new ProductModifierSelected();
            identityMap.put(reservedIdentity, productModifierSelected);
            productModifierSelected.quantity = parcel.readInt();
            // May resolve to a ProductModifier instance already built earlier in this parcel.
            productModifierSelected.productModifier = ProductModifier$$Parcelable.read(parcel, identityMap);
            identityMap.put(identity, productModifierSelected);
            return productModifierSelected;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ProductModifierSelected getParcel() {
        return productModifierSelected;
    }
}
