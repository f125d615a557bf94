/*
 * Passes a CustomChoiceField, a field id and string value, through an Android Parcel using the
 * same keyed scheme as the other model wrappers: each object is preceded by an int key from an
 * IdentityCollection, and a key already seen stands for the earlier instance.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class CustomChoiceField$$Parcelable
    implements Parcelable, ParcelWrapper<CustomChoiceField>
{

    private CustomChoiceField customChoiceField;

    public static final Creator<CustomChoiceField$$Parcelable> CREATOR = new Creator<CustomChoiceField$$Parcelable>() {


        @Override
        public CustomChoiceField$$Parcelable createFromParcel(Parcel parcel) {
            return new CustomChoiceField$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CustomChoiceField$$Parcelable[] newArray(int size) {
            return new CustomChoiceField$$Parcelable[size] ;
        }

    }
    ;

    public CustomChoiceField$$Parcelable(CustomChoiceField customChoiceField) {
        super();
        this.customChoiceField = customChoiceField;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(customChoiceField, parcel, flags, new IdentityCollection());
    }

    /**
     * Only the first occurrence of an object in the context writes its value and fieldId, in that
     * order, after the newly assigned key.
     */
    public static void write(CustomChoiceField customChoiceField, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context .getKey(customChoiceField);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .put(customChoiceField));
            parcel .writeString(customChoiceField.value);
            parcel .writeLong(customChoiceField.fieldId);
        }
    }

    /**
     * Reads value before fieldId to match write; the instance is built with the no-argument
     * constructor and filled field by field.
     */
    public static CustomChoiceField read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((CustomChoiceField) context .get(identity));
            }
        } else {
            // Reserving the key first lets the still-reserved check above reject a reference to a
            // field that is still being read.
            int reservedId = context .reserve();
            CustomChoiceField customChoiceField = new CustomChoiceField();
            context .put(reservedId, customChoiceField);
            customChoiceField.value = parcel .readString();
            customChoiceField.fieldId = parcel .readLong();
            // Storing under the parcel key makes later references in the same context resolve to
            // this object.
            context .put(identity, customChoiceField);
            return customChoiceField;
        }
    }

    @Override
    public CustomChoiceField getParcel() {
        return customChoiceField;
    }

}
