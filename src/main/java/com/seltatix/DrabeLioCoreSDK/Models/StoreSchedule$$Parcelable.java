/*
 * Serializes a StoreSchedule into an Android Parcel and rebuilds it, following Parceler's wrapper
 * contract. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the
 * static write and read methods. Those methods hand the same table to StartEndTime$$Parcelable for
 * every nested slot, so an object met twice is written once and afterwards referenced by its id.
 * read must consume values in exactly the order write emits them: identity id, list size and
 * entries, label, type, the Sunday, Saturday, Tuesday, Wednesday, Thursday and Friday slots,
 * storeId, then Monday.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class StoreSchedule$$Parcelable implements Parcelable, ParcelWrapper<StoreSchedule>
{
    /**
     * Schedule given to the constructor or built by read; getParcel returns this same reference.
     */
    private StoreSchedule storeSchedule;
    /**
     * Android uses this to rebuild the wrapper from a parcel, starting a new identity table so ids
     * only have meaning within one parcel.
     */
    public static final Parcelable.Creator<StoreSchedule$$Parcelable> CREATOR = new Parcelable.Creator<StoreSchedule$$Parcelable>()
    {
        public StoreSchedule$$Parcelable createFromParcel(Parcel parcel)
        {
            return new StoreSchedule$$Parcelable(StoreSchedule$$Parcelable.read(parcel, new IdentityCollection()));
        }
        
        public StoreSchedule$$Parcelable[] newArray(int size)
        {
            return new StoreSchedule$$Parcelable[size];
        }
    };
    
    public StoreSchedule$$Parcelable(StoreSchedule storeSchedule)
    {
        this.storeSchedule = storeSchedule;
    }
    
    /**
     * Returns the cached instance when the leading id was already seen during this read, otherwise
     * builds a new StoreSchedule field by field.
     */
    public static StoreSchedule read(Parcel parcel, IdentityCollection parcelContext)
    {
        int identity = parcel.readInt();
        StoreSchedule storeSchedule;
        StoreSchedule storeSchedule2;
        if (parcelContext.containsKey(identity))
        {
            // A reserved but still unfilled slot means that object is mid-construction, so
            // reaching it again is treated as a reference loop and aborts.
            if (parcelContext.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            storeSchedule = (StoreSchedule)parcelContext.get(identity);
        }
        else
        {
            // The new object is registered under a reserved slot before any nested StartEndTime is
            // read, so the table already holds it while its children are decoded.
            int reservedId = parcelContext.reserve();
            storeSchedule2 = new StoreSchedule();
            parcelContext.put(reservedId, storeSchedule2);
            int size = parcel.readInt();
            // A negative size is the marker write uses for a null list, so null is restored rather
            // than an empty list; a size of 3 is followed by three StartEndTime records.
            if (size < 0)
            {
                storeSchedule2.mSchedule = null;
            }
            
            else
            {
                ArrayList arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++)
                {
                    arrayList.add(StartEndTime$$Parcelable.read(parcel, parcelContext));
                }
                storeSchedule2.mSchedule = arrayList;
            }
            storeSchedule2.label = parcel.readString();
            storeSchedule2.type = parcel.readString();
            // Day order here mirrors write exactly; reordering either side shifts every later
            // value and corrupts the object.
            storeSchedule2.setSunday(StartEndTime$$Parcelable.read(parcel, parcelContext));
            storeSchedule2.setSaturday(StartEndTime$$Parcelable.read(parcel, parcelContext));
            storeSchedule2.setTuesday(StartEndTime$$Parcelable.read(parcel, parcelContext));
            storeSchedule2.setWednesday(StartEndTime$$Parcelable.read(parcel, parcelContext));
            storeSchedule2.setThursday(StartEndTime$$Parcelable.read(parcel, parcelContext));
            storeSchedule2.setFriday(StartEndTime$$Parcelable.read(parcel, parcelContext));
            long storeId = parcel.readLong();
            storeSchedule2.setStoreId(storeId);
            storeSchedule2.setMonday(StartEndTime$$Parcelable.read(parcel, parcelContext));
            // Also stored under the id read from the parcel, so later references in the same
            // parcel resolve to this instance.
            parcelContext.put(identity, storeSchedule2);
            storeSchedule = storeSchedule2;
        }
        return storeSchedule;
    }
    
    public static void write(StoreSchedule storeSchedule, Parcel parcel, int flags, IdentityCollection parcelContext)
    {
        // An id other than -1 means this object was already written into this parcel, so only its
        // id is emitted.
        int existingId = parcelContext.getKey(storeSchedule);
        if (existingId != -1)
        {
            parcel.writeInt(existingId);
        }
        else
        {
            // On first occurrence the id goes out before the fields, so read can register the
            // object before decoding its children.
            int assignedId = parcelContext.put(storeSchedule);
            parcel.writeInt(assignedId);
            ArrayList arrayList = storeSchedule.mSchedule;
            if (arrayList == null)
            {
                // -1 stands for a null list; an empty list writes 0 and reads back as an empty
                // list.
                parcel.writeInt(-1);
            }
            
            else
            {
                parcel.writeInt(storeSchedule.mSchedule.size());
                Iterator iterator = storeSchedule.mSchedule.iterator();
                while (iterator.hasNext())
                {
                    StartEndTime startEndTime = (StartEndTime)iterator.next();
                    StartEndTime$$Parcelable.write(startEndTime, parcel, flags, parcelContext);
                }
            }
            parcel.writeString(storeSchedule.label);
            parcel.writeString(storeSchedule.type);
            StartEndTime startEndTime2 = storeSchedule.getSunday();
            StartEndTime$$Parcelable.write(startEndTime2, parcel, flags, parcelContext);
            StartEndTime startEndTime3 = storeSchedule.getSaturday();
            StartEndTime$$Parcelable.write(startEndTime3, parcel, flags, parcelContext);
            StartEndTime startEndTime4 = storeSchedule.getTuesday();
            StartEndTime$$Parcelable.write(startEndTime4, parcel, flags, parcelContext);
            StartEndTime startEndTime5 = storeSchedule.getWednesday();
            StartEndTime$$Parcelable.write(startEndTime5, parcel, flags, parcelContext);
            StartEndTime startEndTime6 = storeSchedule.getThursday();
            StartEndTime$$Parcelable.write(startEndTime6, parcel, flags, parcelContext);
            StartEndTime startEndTime7 = storeSchedule.getFriday();
            StartEndTime$$Parcelable.write(startEndTime7, parcel, flags, parcelContext);
            long storeId = storeSchedule.getStoreId();
            parcel.writeLong(storeId);
            StartEndTime startEndTime8 = storeSchedule.getMonday();
            StartEndTime$$Parcelable.write(startEndTime8, parcel, flags, parcelContext);
        }
    }
    
    public StoreSchedule getParcel()
    {
        return this.storeSchedule;
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public void writeToParcel(Parcel parcel, int flags)
    {
        StoreSchedule storeSchedule = this.storeSchedule;
        // A new identity table for each top-level write keeps ids local to this parcel.
        IdentityCollection parcelContext = new IdentityCollection();
        write(storeSchedule, parcel, flags, parcelContext);
    }
}
