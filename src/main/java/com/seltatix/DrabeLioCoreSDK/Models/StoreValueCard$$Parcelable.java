/*
 * Wraps a StoreValueCard so Android can pass it through a Parcel, turning each property into a
 * fixed sequence of primitive writes and rebuilding it in the same order. write and read are
 * static so other wrappers can embed a card in their own parcel. Those wrappers pass in one shared
 * IdentityCollection, so a card already written in the same pass goes out as just its int key and
 * reads back as the same instance. The nested AutoReload and CreditCard go through their own
 * wrappers in the same way. write and read must list the fields in identical order and with
 * identical types, or every later value is misread.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class StoreValueCard$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard>
{

    /**
     * The wrapped card; writeToParcel serializes it and getParcel returns it unchanged.
     */
    private com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard storeValueCard$$0;

    public StoreValueCard$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard storeValueCard$$2) {
        storeValueCard$$0 = storeValueCard$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$5, int flags) {
        // Each top-level write starts a fresh IdentityCollection. The nested AutoReload and CreditCard writes
        // receive this same instance.
        write(storeValueCard$$0, parcel$$5, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard storeValueCard$$1, Parcel parcel$$1, int flags$$1, IdentityCollection parcelContext$$1) {
        // getKey returns -1 when this card has not yet been written with this IdentityCollection;
        // any other value is the key it got on its first write.
        int identity$$1 = parcelContext$$1 .getKey(storeValueCard$$1);
        if (identity$$1 != -1) {
            // Already written in this pass, so only the key goes out, and read turns it back into
            // the same instance rather than a second copy.
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put registers the card and returns its new key, which is written ahead of the fields
            // so read sees it first.
            parcel$$1 .writeInt(parcelContext$$1 .put(storeValueCard$$1));
            parcel$$1 .writeString(storeValueCard$$1 .getImage());
            parcel$$1 .writeString(storeValueCard$$1 .getCardPin());
            parcel$$1 .writeDouble(storeValueCard$$1 .getAmount());
            parcel$$1 .writeString(storeValueCard$$1 .getCardName());
            parcel$$1 .writeString(storeValueCard$$1 .getSuffix());
            // The AutoReload record is written inline at this exact point, so moving this call
            // changes the layout that read expects.
            AutoReload$$Parcelable.write(storeValueCard$$1 .getAutoReload(), parcel$$1 , flags$$1, parcelContext$$1);
            parcel$$1 .writeLong(storeValueCard$$1 .getAccountId());
            parcel$$1 .writeSerializable(storeValueCard$$1 .getCreatedAt());
            // Booleans go out as 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(storeValueCard$$1 .getSaveOnFile()  ? 1 : 0);
            parcel$$1 .writeDouble(storeValueCard$$1 .getBalance());
            parcel$$1 .writeSerializable(storeValueCard$$1 .getBalanceDate());
            parcel$$1 .writeString(storeValueCard$$1 .getCardId());
            parcel$$1 .writeString(storeValueCard$$1 .getDesign());
            parcel$$1 .writeInt((storeValueCard$$1 .isSelected()) ? 1 : 0);
            parcel$$1 .writeLong(storeValueCard$$1 .getDesignId());
            parcel$$1 .writeDouble(storeValueCard$$1 .getTip());
            CreditCard$$Parcelable.write(storeValueCard$$1 .getCreditCard(), parcel$$1 , flags$$1, parcelContext$$1);
            parcel$$1 .writeString(storeValueCard$$1 .getCardNumber());
            parcel$$1 .writeInt((storeValueCard$$1 .isPreferred()) ? 1 : 0);
            // The enum is stored by its constant name, not its value string, so Active is written
            // as "Active" rather than "ACTIVE". A null status is written as null.
            StoreValueCard.StoreValueCardStatus value = storeValueCard$$1 .getStatus();
            parcel$$1 .writeString((value == null) ? null : value .name());
            parcel$$1 .writeSerializable(storeValueCard$$1 .getUpdatedAt());
        }
    }

    public static final Parcelable.Creator<StoreValueCard$$Parcelable> CREATOR = new Parcelable.Creator<StoreValueCard$$Parcelable>() {


        @Override
        public StoreValueCard$$Parcelable[] newArray(int size) {
            return new StoreValueCard$$Parcelable[size] ;
        }

        @Override
        public StoreValueCard$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh IdentityCollection per parcel, so nothing is shared between separate createFromParcel
            // calls.
            return new StoreValueCard$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }
    };

    public static com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard read(Parcel parcel$$3, IdentityCollection parcelContext$$3) {
        // The first int is always the identity key from write, whether or not fields follow it.
        int identity$$2 = parcel$$3 .readInt();
        if (parcelContext$$3 .containsKey(identity$$2)) {
            // A known key is a back-reference. If the key is still only reserved, the instance it
            // names has not been created yet, so it cannot be returned and reading stops with an
            // exception.
            if (parcelContext$$3 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard) parcelContext$$3 .get(identity$$2));
        } else {
            com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard storeValueCard$$4;
            // The new empty card is registered under a reserved slot before its fields are read,
            // so a nested object that refers back to it can resolve.
            int identity$$3 = parcelContext$$3 .reserve();
            storeValueCard$$4  = (new com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard());
            parcelContext$$3 .put(identity$$3, storeValueCard$$4);
            storeValueCard$$4 .setImage(parcel$$3 .readString());
            storeValueCard$$4 .setCardPin(parcel$$3 .readString());
            storeValueCard$$4 .setAmount(parcel$$3 .readDouble());
            storeValueCard$$4 .setCardName(parcel$$3 .readString());
            storeValueCard$$4 .setSuffix(parcel$$3 .readString());
            storeValueCard$$4 .setAutoReload(AutoReload$$Parcelable.read(parcel$$3, parcelContext$$3));
            storeValueCard$$4 .setAccountId(parcel$$3 .readLong());
            storeValueCard$$4 .setCreatedAt(((java.util.Date) parcel$$3 .readSerializable()));
            // Any value other than 1, including 0, reads as false.
            boolean value$$4 = parcel$$3 .readInt()  == 1;
            storeValueCard$$4 .setSaveOnFile((value$$4));
            storeValueCard$$4 .setBalance(parcel$$3 .readDouble());
            storeValueCard$$4 .setBalanceDate(((java.util.Date) parcel$$3 .readSerializable()));
            storeValueCard$$4 .setCardId(parcel$$3 .readString());
            storeValueCard$$4 .setDesign(parcel$$3 .readString());
            boolean value$$5 = parcel$$3 .readInt()  == 1;
            storeValueCard$$4 .setSelected((value$$5));
            storeValueCard$$4 .setDesignId(parcel$$3 .readLong());
            storeValueCard$$4 .setTip(parcel$$3 .readDouble());
            storeValueCard$$4 .setCreditCard(CreditCard$$Parcelable.read(parcel$$3, parcelContext$$3));
            storeValueCard$$4 .setCardNumber(parcel$$3 .readString());
            boolean value$$6 = parcel$$3 .readInt()  == 1;
            storeValueCard$$4 .setPreferred((value$$6));
            String value$$7 = parcel$$3 .readString();
            // Enum.valueOf needs the exact constant name and throws IllegalArgumentException for
            // any other text, for example after a constant is renamed between writer and reader.
            StoreValueCard.StoreValueCardStatus value$$8 = (value$$7 == null) ? null : (Enum.valueOf(com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard.StoreValueCardStatus.class, value$$7));
            storeValueCard$$4 .setStatus((value$$8));
            storeValueCard$$4 .setUpdatedAt(((java.util.Date) parcel$$3 .readSerializable()));
            // Registers the finished card under the key read from the parcel, so later
            // back-references with that key in the same parcel return this instance.
            parcelContext$$3 .put(identity$$2, storeValueCard$$4);
            return storeValueCard$$4;
        }
    }

    @Override
    public com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard getParcel() {
        return storeValueCard$$0;
    }

}
