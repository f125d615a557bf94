/*
 * Lets an AutoReload be passed through an Android Parcel by writing and reading its fields in one
 * fixed order. write puts an identity id first, and read resolves that id through an
 * IdentityCollection, so an instance met again in the same context is stored as its id alone and
 * read back as the same object. The read order must match the write order field for field, or
 * every later value is read from the wrong place.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class AutoReload$$Parcelable implements Parcelable, ParcelWrapper<AutoReload>{

    public static final Parcelable.Creator<AutoReload$$Parcelable> CREATOR = new Parcelable.Creator<AutoReload$$Parcelable>(){

        public AutoReload$$Parcelable createFromParcel(Parcel parcel){
            return new AutoReload$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AutoReload$$Parcelable[] newArray(int size){
            return new AutoReload$$Parcelable[size];
        }
    };
    private AutoReload autoReload;

    public AutoReload$$Parcelable(AutoReload autoReload){
        this.autoReload = autoReload;
    }

    /**
     * The new object is put under a reserved id before any field is read, and it is filed under
     * the id from the parcel only at the end; a lookup that finds a reserved id means the object
     * is still being built.
     */
    public static AutoReload read(Parcel parcel, IdentityCollection context){
        AutoReload autoReload;
        int objectId = parcel.readInt();
        // An already known id returns the cached instance, unless it is still being built
        if(context.containsKey(objectId)) {
            if(context.isReserved(objectId))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            autoReload = (AutoReload)context.get(objectId);
            return autoReload;
        }
        int reservedId = context.reserve();
        autoReload = new AutoReload();
        context.put(reservedId, autoReload);
        autoReload.amount = parcel.readDouble();
        autoReload.enddate = (Date)parcel.readSerializable();
        boolean active;
        // Booleans are carried as ints, and only 1 reads as true; any other value gives false.
        if(parcel.readInt() == 1)
            active = true;
        else
            active = false;
        autoReload.active = active;
        autoReload.threshold = parcel.readDouble();
        autoReload.source = parcel.readString();
        autoReload.startdate = (Date)parcel.readSerializable();
        autoReload.billingZip = parcel.readString();
        context.put(objectId, autoReload);
        return autoReload;
    }

    public static void write(AutoReload autoReload, Parcel parcel, int flags, IdentityCollection context){
        // getKey gives -1 for an instance that has not been written yet in this context.
        int id = context.getKey(autoReload);
        if(id != -1){
            parcel.writeInt(id);
            return;
        }else{
            // put registers the instance and returns its new id, which is written ahead of the
            // fields so read can key the rebuilt object by it.
            parcel.writeInt(context.put(autoReload));
            parcel.writeDouble(autoReload.amount);
            parcel.writeSerializable(autoReload.enddate);
            byte activeFlag;
            if(autoReload.active)
                activeFlag = 1;
            else
                activeFlag = 0;
            // The flag byte is widened to an int here, which is what read expects.
            parcel.writeInt(activeFlag);
            parcel.writeDouble(autoReload.threshold);
            parcel.writeString(autoReload.source);
            parcel.writeSerializable(autoReload.startdate);
            parcel.writeString(autoReload.billingZip);
            return;
        }
    }

    public AutoReload getParcel(){
        return autoReload;
    }

    public int describeContents(){
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags){
        // Each top-level write starts from a new IdentityCollection, so nothing is shared with other parcels.
        write(autoReload, parcel, flags, new IdentityCollection());
    }

}
