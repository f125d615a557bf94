/*
 * Writes an OrderDonation into an Android Parcel and rebuilds it from its public amount and
 * description fields. writeToParcel and CREATOR each create a fresh IdentityCollection and pass it
 * to the static write and read. Repeated references to one instance are therefore recognised only
 * within a single parcel operation.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderDonation$$Parcelable implements Parcelable, ParcelWrapper<OrderDonation> {

    private OrderDonation orderDonation;


    public OrderDonation getParcel() {
        return orderDonation;
    }

    public static OrderDonation read(Parcel in, IdentityCollection parcelContext) {
        int _id = in.readInt();
        // An id seen before returns the finished instance; an id that is still reserved belongs to
        // an object being built, and reading throws.
        if(parcelContext.containsKey(_id)) {
            if(parcelContext.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (OrderDonation)parcelContext.get(_id);
        } else {
            int _id1 = parcelContext.reserve();
            OrderDonation donation = new OrderDonation();
            parcelContext.put(_id1, donation);
            // Reads mirror write: the double amount, then the description string.
            donation.amount = in.readDouble();
            donation.description = in.readString();
            parcelContext.put(_id, donation);
            return donation;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int i) {
        write(orderDonation, out, i, new IdentityCollection());
    }

    public static void write(OrderDonation dest, Parcel out, int i, IdentityCollection parcelContext) {
        int _id = parcelContext.getKey(dest);
        // An instance already written with this context is sent as its id alone, so the reader
        // reuses the same object.
        if(_id != -1) {
            out.writeInt(_id);
        } else {
            // put assigns a new id, which must come before the fields so read can register the
            // instance under it.
            out.writeInt(parcelContext.put(dest));
            out.writeDouble(dest.amount);
            out.writeString(dest.description);
        }
    }

    public static final Creator<OrderDonation$$Parcelable> CREATOR = new Creator() {
        public OrderDonation$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderDonation$$Parcelable(OrderDonation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OrderDonation$$Parcelable[] newArray(int size) {
            return new OrderDonation$$Parcelable[size];
        }
    };

    public OrderDonation$$Parcelable(OrderDonation o) {
        this.orderDonation = o;
    }


}
