/*
 * Writes an OrderFee into an Android Parcel and rebuilds it, using Parceler's InjectionUtil for
 * the private note and description fields and direct access for the public amount. writeToParcel
 * and CREATOR each start a fresh IdentityCollection. Each object is an int id followed by note,
 * amount and description, or the id alone when it was already written in that context.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderFee$$Parcelable implements Parcelable, ParcelWrapper<OrderFee> {

    private OrderFee orderFee;


    public OrderFee getParcel() {
        return orderFee;
    }

    public static OrderFee read(Parcel in, IdentityCollection parcelContext) {
        int _id = in.readInt();
        if(parcelContext.containsKey(_id)) {
            // A reserved id is an object still being built, so reading throws; a completed id
            // returns the earlier instance.
            if(parcelContext.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (OrderFee)parcelContext.get(_id);
        } else {
            int _id1 = parcelContext.reserve();
            OrderFee fee = new OrderFee();
            parcelContext.put(_id1, fee);

            // private fields are set reflectively
            InjectionUtil.setField(OrderFee.class, fee, "note", in.readString());
            // amount is public, so it is set directly between the two reflective writes; this
            // order must match write.
            fee.amount = in.readDouble();
            InjectionUtil.setField(OrderFee.class, fee, "description", in.readString());

            parcelContext.put(_id,  fee);
            return fee;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int i) {
        write(orderFee, out, i, new IdentityCollection());
    }

    public static void write(OrderFee fee, Parcel out, int i, IdentityCollection parcelContext) {
        int _id = parcelContext.getKey(fee);
        if(_id != -1) {
            out.writeInt(_id);
        } else {
            out.writeInt(parcelContext.put(fee));

            // InjectionUtil reads the private fields by name, so renaming note or description in
            // OrderFee breaks both write and read.
            out.writeString(InjectionUtil.getField(String.class, OrderFee.class, fee, "note"));
            out.writeDouble(fee.amount);
            out.writeString(InjectionUtil.getField(String.class, OrderFee.class, fee, "description"));
        }
    }

    public static final Creator<OrderFee$$Parcelable> CREATOR = new Creator() {
        public OrderFee$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderFee$$Parcelable(OrderFee$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OrderFee$$Parcelable[] newArray(int size) {
            return new OrderFee$$Parcelable[size];
        }
    };

    public OrderFee$$Parcelable(OrderFee o) {
        this.orderFee = o;
    }


}
