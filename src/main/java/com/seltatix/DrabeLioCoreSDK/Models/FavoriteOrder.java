package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.List;

import org.parceler.Parcel;

/**
 * A favourite order saved on the ordering server, as built by FavoriteOrderData and
 * FavoriteOrderEntity. store is set by the app once the vendor's store is known.
 */
@Parcel
public class FavoriteOrder {
    public long favoriteOrderId;
    public String name;
    public long vendorId;
    public String vendorName;
    public boolean disabled;
    public boolean online;
    public List<OrderProduct> orderProducts;
    public Store store;

    public FavoriteOrder() {
    }

    /**
     * Two favourites are the same when they carry the same server id.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FavoriteOrder && favoriteOrderId == ((FavoriteOrder) o).favoriteOrderId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(favoriteOrderId);
    }
}
