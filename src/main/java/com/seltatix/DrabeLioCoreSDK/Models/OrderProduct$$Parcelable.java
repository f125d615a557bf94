/*
 * Lets an OrderProduct be passed through an Android Parcel using the Parceler library. write sends
 * an identity int and then every field in a fixed order, and read takes them back in the same
 * order. An IdentityCollection tracks the objects already handled, so an object met twice is sent
 * in full once and later only as its id. writeToParcel and CREATOR each start their own
 * collection, so ids only mean something within one parcel operation. Choices are passed to
 * OrderChoice$$Parcelable with the same collection.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class OrderProduct$$Parcelable implements Parcelable, ParcelWrapper<OrderProduct> {

    public static final Parcelable.Creator<OrderProduct$$Parcelable> CREATOR = new Parcelable.Creator<OrderProduct$$Parcelable>() {
        @Override
        public OrderProduct$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with a new IdentityCollection.
            return new OrderProduct$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderProduct$$Parcelable[] newArray(int size) {
            return new OrderProduct$$Parcelable[size];
        }

    };
    private OrderProduct orderProduct;

    public OrderProduct$$Parcelable(OrderProduct orderProduct) {
        this.orderProduct = orderProduct;
    }

    /**
     * The first int is the identity. An unseen id reserves a slot and registers the new, empty
     * instance under it before any fields are read. An id that is already complete returns the
     * stored object. An id that is still only reserved throws.
     */
    public static OrderProduct read(Parcel parcel, IdentityCollection identityMap) {
        OrderProduct orderProduct;
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            int reservedId = identityMap.reserve();
            orderProduct = new OrderProduct();
            identityMap.put(reservedId, orderProduct);
            // These reads must match the order of the writes in write exactly. Moving or removing
            // one shifts every later read onto the wrong bytes.
            orderProduct.chainProductId = parcel.readLong();
            orderProduct.quantity = parcel.readInt();
            orderProduct.specialInstructions = parcel.readString();
            orderProduct.mobileImagePath = parcel.readString();
            // The boolean is stored as an int. Only 1 reads back as true.
            orderProduct.disabled = parcel.readInt() == 1;
            orderProduct.id = parcel.readLong();
            // A count of 0 gives an empty list, not null, so a null list and an empty list stay
            // distinct.
            int choiceCount = parcel.readInt();
            // A negative count marks a null list
            ArrayList arrayList = choiceCount < 0 ? null : new ArrayList(choiceCount);
            if (arrayList != null) {
                for (int index = 0; index < choiceCount; index++) {
                    // Each choice shares identityMap, so a choice instance that appears twice
                    // comes back as a single object.
                    arrayList.add(OrderChoice$$Parcelable.read(parcel, identityMap));
                }
            }
            orderProduct.choices = arrayList;
            orderProduct.customPassthroughData = parcel.readString();
            orderProduct.totalCost = parcel.readDouble();
            // write stores getName(), the value after DateUtils.getAfterPipe, so the raw name that
            // was set is not what comes back.
            orderProduct.setName(parcel.readString());
            // The object is recorded under the id from the parcel, so a later occurrence of that
            // id resolves to this instance.
            identityMap.put(identity, orderProduct);
            return orderProduct;
        } else if (!identityMap.isReserved(identity)) {
            // For a repeat, write emitted only the id, so no fields follow and none are read.
            return (OrderProduct) identityMap.get(identity);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    /**
     * An object already in identityMap is written as just its existing id. Otherwise put assigns a
     * new id, which is written ahead of the fields.
     */
    public static void write(OrderProduct orderProduct, Parcel parcel, int flags, IdentityCollection identityMap) {
        int assignedId;
        int existingId = identityMap.getKey(orderProduct);

        // getKey returns -1 for an object not yet written with this identityMap.
        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            assignedId = identityMap.put(orderProduct);
            parcel.writeInt(assignedId);
            parcel.writeLong(orderProduct.chainProductId);
            parcel.writeInt(orderProduct.quantity);
            parcel.writeString(orderProduct.specialInstructions);
            parcel.writeString(orderProduct.mobileImagePath);
            parcel.writeInt(orderProduct.disabled ? 1 : 0);
            parcel.writeLong(orderProduct.id);
            if (orderProduct.choices == null) {
                // -1 stands for a null list and matches the negative-count check in read.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(orderProduct.choices.size());
                for (OrderChoice orderChoice : orderProduct.choices) {
                    OrderChoice$$Parcelable.write(orderChoice, parcel, flags, identityMap);
                }
            }
            parcel.writeString(orderProduct.customPassthroughData);
            parcel.writeDouble(orderProduct.totalCost);
            parcel.writeString(orderProduct.getName());
        }
    }

    public OrderProduct getParcel() {
        return this.orderProduct;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.orderProduct, parcel, flags, new IdentityCollection());
    }
}
