/*
 * Parcels a StartEndTime together with the prevDay and nextDay instances it links to, writing and
 * reading those neighbours recursively through the same identity table. Each instance gets its id
 * before its neighbours are written, so for a.nextDay = b with b.prevDay = a, write emits a's id,
 * a's prevDay, a's times, then b in full, and inside b only a's id for the back link. On read the
 * object is registered under its reserved id before its neighbours are read, so that back link
 * resolves to the object already created. Both sides use the order prevDay, start, end, nextDay.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class StartEndTime$$Parcelable
    implements Parcelable, ParcelWrapper<StartEndTime>
{

    public final static Parcelable.Creator<StartEndTime$$Parcelable> CREATOR = new Parcelable.Creator<StartEndTime$$Parcelable>() {


        @Override
        public StartEndTime$$Parcelable createFromParcel(Parcel parcel) {
            // The fresh table here is the one every nested neighbour read shares.
            return new StartEndTime$$Parcelable(StartEndTime$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StartEndTime$$Parcelable[] newArray(int size) {
            return new StartEndTime$$Parcelable[size] ;
        }

    }
    ;
    private StartEndTime startEndTime;

    public StartEndTime$$Parcelable(StartEndTime startEndTime) {
        this.startEndTime = startEndTime;
    }

    public static StartEndTime read(Parcel parcel, IdentityCollection _context) {
        int id = parcel.readInt();
        int reservedId;
        if (_context.containsKey(id) == false) {
            // placeholder id so that a loop back to this instance is detected
            reservedId = _context.reserve();
        } else {
            if (_context.isReserved(id)) {
                // A reserved id here is a link back to an instance whose fields are still being
                // read.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StartEndTime)_context.get(id);
        }
        StartEndTime time = new StartEndTime();
        // Stored before the recursive reads below, so a neighbour pointing back here can resolve
        // to this instance instead of building a copy.
        _context.put(reservedId, time);
        // Nested read in the same table; it must stay first to mirror write.
        time.setPrevDay(StartEndTime$$Parcelable.read(parcel, _context));
        // The times travel as Serializable and are cast back to Date.
        time.setStartTime(((Date) parcel.readSerializable()));
        time.setEndTime(((Date) parcel.readSerializable()));
        time.setNextDay(StartEndTime$$Parcelable.read(parcel, _context));
        _context.put(id, time);
        return time;
    }

    public static void write(StartEndTime time, Parcel parcel, int flags, IdentityCollection _context) {
        int id = _context.getKey(time);
        if (id != -1) {
            // already written: only the reference id goes into the parcel
            parcel.writeInt(id);
        } else {
            // Registering before recursing lets a back link from a neighbour be written as just
            // this id.
            parcel.writeInt(_context.put(time));
            StartEndTime$$Parcelable.write(time.getPrevDay(), parcel, flags, _context);
            parcel.writeSerializable(time.getStartTime());
            parcel.writeSerializable(time.getEndTime());
            // getNexDay returns nextDay; it pairs with setNextDay in read.
            StartEndTime$$Parcelable.write(time.getNexDay(), parcel, flags, _context);
        }
    }

    @Override
    public StartEndTime getParcel() {
        return startEndTime;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        StartEndTime$$Parcelable.write(startEndTime, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
