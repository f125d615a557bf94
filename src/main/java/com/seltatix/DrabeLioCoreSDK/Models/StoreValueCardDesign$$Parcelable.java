/*
 * Lets a StoreValueCardDesign travel through an Android Parcel as a card type, a name, a design id
 * and a background image URL, written and read back in that exact order. The static write and read
 * take a shared IdentityCollection, so another wrapper can embed a design in its own parcel.
 * Within that pass, an instance already written goes out as just its int key and reads back as the
 * same object. Any change to the field sequence must be made in both methods together.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class StoreValueCardDesign$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign>
{

    private com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign storeValueCardDesign$$0;

    public StoreValueCardDesign$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign storeValueCardDesign$$2) {
        storeValueCardDesign$$0 = storeValueCardDesign$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$5, int flags) {
        // Each top-level write starts a fresh IdentityCollection.
        write(storeValueCardDesign$$0, parcel$$5, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign storeValueCardDesign$$1, Parcel parcel$$1, int flags$$1, IdentityCollection parcelContext$$1) {
        // -1 means the design is new to this IdentityCollection; any other value is the key from
        // its first write.
        int identity$$1 = parcelContext$$1 .getKey(storeValueCardDesign$$1);
        if (identity$$1 != -1) {
            // Back-reference: only the key is written, with no fields.
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put registers the design and returns its key, which is written before the four
            // fields.
            parcel$$1 .writeInt(parcelContext$$1 .put(storeValueCardDesign$$1));
            parcel$$1 .writeString(storeValueCardDesign$$1 .getCardType());
            parcel$$1 .writeString(storeValueCardDesign$$1 .getName());
            parcel$$1 .writeLong(storeValueCardDesign$$1 .getDesignId());
            parcel$$1 .writeString(storeValueCardDesign$$1 .getBackgroundImageUrl());
        }
    }

    public static final Parcelable.Creator<StoreValueCardDesign$$Parcelable> CREATOR = new Parcelable.Creator<StoreValueCardDesign$$Parcelable>() {


        @Override
        public StoreValueCardDesign$$Parcelable[] newArray(int size) {
            return new StoreValueCardDesign$$Parcelable[size] ;
        }

        @Override
        public StoreValueCardDesign$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each parcel gets its own IdentityCollection, so separate reads share nothing.
            return new StoreValueCardDesign$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }
    };

    public static com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign read(Parcel parcel$$3, IdentityCollection parcelContext$$3) {
        // Every record starts with the identity key, whether it is a back-reference or a full
        // entry.
        int identity$$2 = parcel$$3 .readInt();
        if (parcelContext$$3 .containsKey(identity$$2)) {
            // A reserved key names an instance that is still being built; it cannot be returned,
            // so reading fails with an exception.
            if (parcelContext$$3 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign) parcelContext$$3 .get(identity$$2));
        } else {
            com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign storeValueCardDesign$$4;
            // The new empty design is registered before its fields are read.
            int identity$$3 = parcelContext$$3 .reserve();
            storeValueCardDesign$$4  = (new com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign());
            parcelContext$$3 .put(identity$$3, storeValueCardDesign$$4);
            storeValueCardDesign$$4 .setCardType(parcel$$3 .readString());
            storeValueCardDesign$$4 .setName(parcel$$3 .readString());
            storeValueCardDesign$$4 .setDesignId(parcel$$3 .readLong());
            storeValueCardDesign$$4 .setBackgroundImageUrl(parcel$$3 .readString());
            // Registers the finished design under the key taken from the parcel, for later
            // back-references in the same read.
            parcelContext$$3 .put(identity$$2, storeValueCardDesign$$4);
            return storeValueCardDesign$$4;
        }
    }

    @Override
    public com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign getParcel() {
        return storeValueCardDesign$$0;
    }

}
