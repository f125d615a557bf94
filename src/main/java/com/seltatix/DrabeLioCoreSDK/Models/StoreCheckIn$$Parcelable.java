/*
 * Sends a StoreCheckIn through an Android Parcel inside a Parcelable wrapper. The static write
 * puts an id and then seven values of mixed types; the static read takes them back in the same
 * order and fills a new StoreCheckIn through its setters. A per-parcel IdentityCollection links
 * ids to instances, so a check-in met twice in one parcel is written once and returned as the same
 * object on read. The CREATOR and writeToParcel each start their own table.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class StoreCheckIn$$Parcelable
    implements Parcelable, ParcelWrapper<StoreCheckIn>
{

    public final static Parcelable.Creator<StoreCheckIn$$Parcelable> CREATOR = new Parcelable.Creator<StoreCheckIn$$Parcelable>() {


        @Override
        public StoreCheckIn$$Parcelable createFromParcel(Parcel parcel) {
            // The identity table lives only for this one read.
            return new StoreCheckIn$$Parcelable(StoreCheckIn$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StoreCheckIn$$Parcelable[] newArray(int size) {
            return new StoreCheckIn$$Parcelable[size] ;
        }

    }
    ;
    private StoreCheckIn storeCheckIn;

    public StoreCheckIn$$Parcelable(StoreCheckIn storeCheckIn) {
        this.storeCheckIn = storeCheckIn;
    }

    public static StoreCheckIn read(Parcel parcel, IdentityCollection _context) {
        int id = parcel.readInt();
        int reservedId;
        if (_context.containsKey(id) == false) {
            // placeholder id so that a loop back to this instance is detected
            reservedId = _context.reserve();
        } else {
            if (_context.isReserved(id)) {
                // A reserved id means a link back to a check-in whose read has not finished.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Already built in this parcel: the existing instance is returned.
            return (StoreCheckIn)_context.get(id);
        }
        StoreCheckIn checkIn = new StoreCheckIn();
        // The object is entered under its placeholder before its fields are filled.
        _context.put(reservedId, checkIn);
        // Order mirrors write: createdAt, receiptAmount, checkInId, storeName, storeId, storeCode,
        // status. Because the types differ, reading an int where a double was written misreads
        // that value and every one after it.
        checkIn.setCreatedAt(((Date) parcel.readSerializable()));
        checkIn.setReceiptAmount(parcel.readDouble());
        checkIn.setCheckInId(parcel.readInt());
        checkIn.setStoreName(parcel.readString());
        checkIn.setStoreId(parcel.readInt());
        checkIn.setStoreCode(parcel.readString());
        checkIn.setStatus(parcel.readString());
        // Final registration under the id from the parcel, so later references to it resolve here.
        _context.put(id, checkIn);
        return checkIn;
    }

    public static void write(StoreCheckIn checkIn, Parcel parcel, int flags, IdentityCollection _context) {
        // -1 signals this check-in is not yet in the table.
        int id = _context.getKey(checkIn);
        if (id != -1) {
            // already written: only the reference id goes into the parcel
            parcel.writeInt(id);
        } else {
            // The new id goes out first so read can reserve and register the object before its
            // fields.
            parcel.writeInt(_context.put(checkIn));
            parcel.writeSerializable(checkIn.getCreatedAt());
            // receiptAmount uses writeDouble and the two ids use writeInt, so read must use
            // readDouble and readInt in the same positions.
            parcel.writeDouble(checkIn.getReceiptAmount());
            parcel.writeInt(checkIn.getCheckInId());
            parcel.writeString(checkIn.getStoreName());
            parcel.writeInt(checkIn.getStoreId());
            parcel.writeString(checkIn.getStoreCode());
            parcel.writeString(checkIn.getStatus());
        }
    }

    @Override
    public StoreCheckIn getParcel() {
        return storeCheckIn;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write begins with an empty table.
        StoreCheckIn$$Parcelable.write(storeCheckIn, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
