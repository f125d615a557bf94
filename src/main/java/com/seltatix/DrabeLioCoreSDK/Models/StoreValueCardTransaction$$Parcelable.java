/*
 * Moves a StoreValueCardTransaction through an Android Parcel. It writes the date, amount,
 * balance, event name, description, event type and finally the related card, then reads them back
 * in the same order through the transaction's setters. The static write and read share an
 * IdentityCollection with StoreValueCard$$Parcelable, so within one parcel a card already written
 * appears only as its key and comes back as the same instance. The event type travels as its
 * constant name, so the reader's enum must still contain that name. write and read must stay in
 * step, field by field, for the layout to remain readable.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class StoreValueCardTransaction$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction>
{

    private com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction storeValueCardTransaction$$0;

    public StoreValueCardTransaction$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction storeValueCardTransaction$$2) {
        storeValueCardTransaction$$0 = storeValueCardTransaction$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$5, int flags) {
        // Each top-level write starts a fresh IdentityCollection, and the nested card write reuses it.
        write(storeValueCardTransaction$$0, parcel$$5, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction storeValueCardTransaction$$1, Parcel parcel$$1, int flags$$1, IdentityCollection parcelContext$$1) {
        // getKey gives -1 for a transaction not yet written with this IdentityCollection; any
        // other value is reused as a back-reference.
        int identity$$1 = parcelContext$$1 .getKey(storeValueCardTransaction$$1);
        if (identity$$1 != -1) {
            // A repeated transaction is written as its key only, with no fields.
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put registers the transaction and returns the key that heads its record.
            parcel$$1 .writeInt(parcelContext$$1 .put(storeValueCardTransaction$$1));
            // The date goes through writeSerializable and is cast back to Date on read.
            parcel$$1 .writeSerializable(storeValueCardTransaction$$1 .getDate());
            parcel$$1 .writeDouble(storeValueCardTransaction$$1 .getAmount());
            parcel$$1 .writeDouble(storeValueCardTransaction$$1 .getBalance());
            parcel$$1 .writeString(storeValueCardTransaction$$1 .getEventName());
            parcel$$1 .writeString(storeValueCardTransaction$$1 .getDescription());
            StoreValueCardTransaction.StoreValueCardTransactionEventType value = storeValueCardTransaction$$1 .getEventType();
            // Stored with name(), so Added is written as "Added", not as its val "card_added"; a
            // null event type is written as null.
            parcel$$1 .writeString((value == null) ? null : value .name());
            // The card comes last and carries its own identity int first, through the same IdentityCollection.
            StoreValueCard$$Parcelable.write(storeValueCardTransaction$$1 .getCard(), parcel$$1 , flags$$1, parcelContext$$1);
        }
    }

    public static final Parcelable.Creator<StoreValueCardTransaction$$Parcelable> CREATOR = new Parcelable.Creator<StoreValueCardTransaction$$Parcelable>() {


        @Override
        public StoreValueCardTransaction$$Parcelable[] newArray(int size) {
            return new StoreValueCardTransaction$$Parcelable[size] ;
        }

        @Override
        public StoreValueCardTransaction$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each parcel gets its own IdentityCollection, so separate reads share nothing.
            return new StoreValueCardTransaction$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }
    };

    public static com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction read(Parcel parcel$$3, IdentityCollection parcelContext$$3) {
        // Reads the leading identity key.
        int identity$$2 = parcel$$3 .readInt();
        if (parcelContext$$3 .containsKey(identity$$2)) {
            // A reserved key refers to an object that is still being built and cannot be handed
            // back, so reading stops.
            if (parcelContext$$3 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction) parcelContext$$3 .get(identity$$2));
        } else {
            com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction storeValueCardTransaction$$4;
            // The empty transaction is registered before its fields are read.
            int identity$$3 = parcelContext$$3 .reserve();
            storeValueCardTransaction$$4  = (new com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction());
            parcelContext$$3 .put(identity$$3, storeValueCardTransaction$$4);
            storeValueCardTransaction$$4 .setDate(((java.util.Date) parcel$$3 .readSerializable()));
            storeValueCardTransaction$$4 .setAmount(parcel$$3 .readDouble());
            storeValueCardTransaction$$4 .setBalance(parcel$$3 .readDouble());
            storeValueCardTransaction$$4 .setEventName(parcel$$3 .readString());
            storeValueCardTransaction$$4 .setDescription(parcel$$3 .readString());
            String value$$3 = parcel$$3 .readString();
            // Enum.valueOf needs the exact constant name: "Added" works, but "card_added" would
            // throw IllegalArgumentException.
            StoreValueCardTransaction.StoreValueCardTransactionEventType value$$4 = (value$$3 == null) ? null : (Enum.valueOf(com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction.StoreValueCardTransactionEventType.class, value$$3));
            storeValueCardTransaction$$4 .setEventType((value$$4));
            // Reads the nested card with the same IdentityCollection used for this transaction.
            storeValueCardTransaction$$4 .setCard(StoreValueCard$$Parcelable.read(parcel$$3, parcelContext$$3));
            // Stores the built transaction under the key from the parcel, for later
            // back-references.
            parcelContext$$3 .put(identity$$2, storeValueCardTransaction$$4);
            return storeValueCardTransaction$$4;
        }
    }

    @Override
    public com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardTransaction getParcel() {
        return storeValueCardTransaction$$0;
    }

}
