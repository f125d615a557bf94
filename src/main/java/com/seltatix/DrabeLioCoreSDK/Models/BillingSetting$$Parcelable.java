/*
 * Carries one BillingSetting name and value pair through an Android Parcel, either on its own via
 * writeToParcel and CREATOR or nested inside a scheme through the static write and read with a
 * shared IdentityCollection.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class BillingSetting$$Parcelable
    implements Parcelable, ParcelWrapper<BillingSetting>
{

    private BillingSetting billingSetting;

    public static final Creator<BillingSetting$$Parcelable> CREATOR = new Creator<BillingSetting$$Parcelable>() {


        @Override
        public BillingSetting$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts an empty context, so repeated objects are resolved
            // only within one parcel.
            return new BillingSetting$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BillingSetting$$Parcelable[] newArray(int size) {
            return new BillingSetting$$Parcelable[size] ;
        }

    }
    ;

    public BillingSetting$$Parcelable(BillingSetting billingSetting) {
        super();
        this.billingSetting = billingSetting;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(billingSetting, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits the object's context key, then name and value only the first time the object is seen
     * in this context; a repeat emits just the key.
     */
    public static void write(BillingSetting billingSetting, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context .getKey(billingSetting);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .put(billingSetting));
            parcel .writeString(billingSetting.name);
            parcel .writeString(billingSetting.value);
        }
    }

    /**
     * Reads the key first; a known key returns the stored instance, an unknown one builds a new
     * setting from the two strings that follow, in the order write put them.
     */
    public static BillingSetting read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((BillingSetting) context .get(identity));
            }
        } else {
            // Reserving a slot before reading fields marks the setting as under construction,
            // which is what the reserved-key check above detects.
            int reservedId = context .reserve();
            BillingSetting billingSetting = new BillingSetting();
            context .put(reservedId, billingSetting);
            billingSetting.name = parcel .readString();
            billingSetting.value = parcel .readString();
            context .put(identity, billingSetting);
            return billingSetting;
        }
    }

    @Override
    public BillingSetting getParcel() {
        return billingSetting;
    }

}
