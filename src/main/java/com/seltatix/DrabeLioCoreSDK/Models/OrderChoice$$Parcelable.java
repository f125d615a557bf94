/*
 * Writes an OrderChoice into an Android Parcel and rebuilds it by setting its public fields
 * directly. writeToParcel and CREATOR each start a fresh IdentityCollection. Each object is
 * written as an int id followed by its fields, or as the id alone when the same instance was
 * already written with that context.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderChoice$$Parcelable implements Parcelable, ParcelWrapper<OrderChoice> {

    private OrderChoice orderChoice;


    public OrderChoice getParcel() {
        return orderChoice;
    }

    public static OrderChoice read(Parcel in, IdentityCollection parcelContext) {
        int _id = in.readInt();
        // A known, completed id returns the earlier instance; a known but reserved id means the
        // object is still being built, so reading throws.
        if(parcelContext.containsKey(_id)) {
            if(parcelContext.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (OrderChoice)parcelContext.get(_id);
        } else {
            int _id1 = parcelContext.reserve();
            OrderChoice choice = new OrderChoice();
            parcelContext.put(_id1, choice);
            // Field order must mirror write: chainChoiceId, quantity, name, optionId, id, with the
            // longs read as longs and quantity read as an int.
            choice.chainChoiceId = in.readLong();
            choice.quantity = in.readInt();
            choice.name = in.readString();
            choice.optionId = in.readLong();
            choice.id = in.readLong();
            parcelContext.put(_id, choice);
            return choice;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int i) {
        write(orderChoice, out, i, new IdentityCollection());
    }

    public static void write(OrderChoice choice, Parcel out, int i, IdentityCollection parcelContext) {
        // getKey gives -1 for an instance not yet written in this context; put then assigns its
        // id.
        int _id = parcelContext.getKey(choice);
        if(_id != -1) {
            out.writeInt(_id);
        } else {
            out.writeInt(parcelContext.put(choice));
            out.writeLong(choice.chainChoiceId);
            out.writeInt(choice.quantity);
            out.writeString(choice.name);
            out.writeLong(choice.optionId);
            out.writeLong(choice.id);
        }
    }

    public static final Creator<OrderChoice$$Parcelable> CREATOR = new Creator() {
        public OrderChoice$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderChoice$$Parcelable(OrderChoice$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OrderChoice$$Parcelable[] newArray(int size) {
            return new OrderChoice$$Parcelable[size];
        }
    };

    public OrderChoice$$Parcelable(OrderChoice o) {
        this.orderChoice = o;
    }


}
