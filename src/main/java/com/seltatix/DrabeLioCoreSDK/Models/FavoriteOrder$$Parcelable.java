package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for FavoriteOrder. The products and the store go through their own wrappers with the same identityMap. read must take the fields in the order write puts them.
 */
public class FavoriteOrder$$Parcelable implements Parcelable, ParcelWrapper<FavoriteOrder> {

    private FavoriteOrder favoriteOrder;

    public FavoriteOrder$$Parcelable(FavoriteOrder favoriteOrder) {
        this.favoriteOrder = favoriteOrder;
    }

    @Override
    public FavoriteOrder getParcel() {
        return favoriteOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(favoriteOrder, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written through identityMap is written as its id alone.
     */
    public static void write(FavoriteOrder favoriteOrder, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(favoriteOrder);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(favoriteOrder));
            parcel.writeLong(favoriteOrder.favoriteOrderId);
            parcel.writeString(favoriteOrder.name);
            parcel.writeLong(favoriteOrder.vendorId);
            parcel.writeString(favoriteOrder.vendorName);
            parcel.writeInt(favoriteOrder.disabled ? 1 : 0);
            parcel.writeInt(favoriteOrder.online ? 1 : 0);
            if (favoriteOrder.orderProducts == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(favoriteOrder.orderProducts.size());
                for (OrderProduct value : favoriteOrder.orderProducts) {
                    OrderProduct$$Parcelable.write(value, parcel, flags, identityMap);
                }
            }
            Store$$Parcelable.write(favoriteOrder.store, parcel, flags, identityMap);
        }
    }

    /**
     * A known id gives back the instance already read from this parcel.
     */
    public static FavoriteOrder read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int reservedId = identityMap.reserve();
            FavoriteOrder favoriteOrder = new FavoriteOrder();
            identityMap.put(reservedId, favoriteOrder);
            favoriteOrder.favoriteOrderId = parcel.readLong();
            favoriteOrder.name = parcel.readString();
            favoriteOrder.vendorId = parcel.readLong();
            favoriteOrder.vendorName = parcel.readString();
            favoriteOrder.disabled = parcel.readInt() == 1;
            favoriteOrder.online = parcel.readInt() == 1;
            int size7 = parcel.readInt();
            List<OrderProduct> value7 = null;
            if (size7 >= 0) {
                value7 = new ArrayList<OrderProduct>(size7);
                for (int index7 = 0; index7 < size7; index7++) {
                    value7.add(OrderProduct$$Parcelable.read(parcel, identityMap));
                }
            }
            favoriteOrder.orderProducts = value7;
            favoriteOrder.store = Store$$Parcelable.read(parcel, identityMap);
            identityMap.put(identity, favoriteOrder);
            return favoriteOrder;
        }
    }

    public static final Creator<FavoriteOrder$$Parcelable> CREATOR = new Creator<FavoriteOrder$$Parcelable>() {
        @Override
        public FavoriteOrder$$Parcelable createFromParcel(Parcel parcel) {
            return new FavoriteOrder$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FavoriteOrder$$Parcelable[] newArray(int size) {
            return new FavoriteOrder$$Parcelable[size];
        }
    };
}
