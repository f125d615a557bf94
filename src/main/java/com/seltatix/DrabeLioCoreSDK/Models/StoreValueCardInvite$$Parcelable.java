/*
 * Carries a StoreValueCardInvite through an Android Parcel as amount, invitation type, claim
 * token, gift card, invitation id, invitation date and status, in that order. Unlike the card,
 * design and transaction wrappers, it reads and writes the invite's fields directly instead of
 * through accessors. The gift card is embedded by StoreValueCard$$Parcelable's static write and
 * read, which share this invite's IdentityCollection. As a result, a card already seen in the same
 * pass is written only as its key. write and read must keep the same order and types, field for
 * field.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class StoreValueCardInvite$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite>
{

    private com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite storeValueCardInvite$$0;

    public StoreValueCardInvite$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite storeValueCardInvite$$2) {
        storeValueCardInvite$$0 = storeValueCardInvite$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$5, int flags) {
        // Each top-level write starts a fresh IdentityCollection, and the nested gift card write reuses it.
        write(storeValueCardInvite$$0, parcel$$5, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite storeValueCardInvite$$1, Parcel parcel$$1, int flags$$1, IdentityCollection parcelContext$$1) {
        // -1 means the invite is new to this pass; otherwise its earlier key is written on its
        // own.
        int identity$$1 = parcelContext$$1 .getKey(storeValueCardInvite$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // Registers the invite and writes its new key before the fields.
            parcel$$1 .writeInt(parcelContext$$1 .put(storeValueCardInvite$$1));
            parcel$$1 .writeDouble(storeValueCardInvite$$1 .amount);
            parcel$$1 .writeString(storeValueCardInvite$$1 .invitationType);
            parcel$$1 .writeString(storeValueCardInvite$$1 .claimToken);
            // The card's own record, led by its identity key, sits inline between the claim token
            // and the invitation id.
            StoreValueCard$$Parcelable.write(storeValueCardInvite$$1 .giftCard, parcel$$1 , flags$$1, parcelContext$$1);
            parcel$$1 .writeLong(storeValueCardInvite$$1 .invitationId);
            parcel$$1 .writeSerializable(storeValueCardInvite$$1 .invitationDate);
            parcel$$1 .writeString(storeValueCardInvite$$1 .status);
        }
    }

    public static final Parcelable.Creator<StoreValueCardInvite$$Parcelable> CREATOR = new Parcelable.Creator<StoreValueCardInvite$$Parcelable>() {


        @Override
        public StoreValueCardInvite$$Parcelable[] newArray(int size) {
            return new StoreValueCardInvite$$Parcelable[size] ;
        }

        @Override
        public StoreValueCardInvite$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A new IdentityCollection for each parcel, shared only by this invite and its nested
            // card.
            return new StoreValueCardInvite$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }
    };

    public static com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite read(Parcel parcel$$3, IdentityCollection parcelContext$$3) {
        // The identity key always leads the record.
        int identity$$2 = parcel$$3 .readInt();
        if (parcelContext$$3 .containsKey(identity$$2)) {
            // A reserved key points at an object that is not yet built, so deserialization cannot
            // continue.
            if (parcelContext$$3 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite) parcelContext$$3 .get(identity$$2));
        } else {
            com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite storeValueCardInvite$$4;
            // The empty invite is registered before its fields are read, so a nested reference
            // back to it can resolve.
            int identity$$3 = parcelContext$$3 .reserve();
            storeValueCardInvite$$4  = (new com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite());
            parcelContext$$3 .put(identity$$3, storeValueCardInvite$$4);
            storeValueCardInvite$$4 .amount = parcel$$3 .readDouble();
            storeValueCardInvite$$4 .invitationType = parcel$$3 .readString();
            storeValueCardInvite$$4 .claimToken = parcel$$3 .readString();
            // Passes the same IdentityCollection, so the card's own identity handling applies inside this invite.
            storeValueCardInvite$$4 .giftCard = StoreValueCard$$Parcelable.read(parcel$$3, parcelContext$$3);
            storeValueCardInvite$$4 .invitationId = parcel$$3 .readLong();
            storeValueCardInvite$$4 .invitationDate = ((java.util.Date) parcel$$3 .readSerializable());
            storeValueCardInvite$$4 .status = parcel$$3 .readString();
            // Stores the finished invite under the key read from the parcel.
            parcelContext$$3 .put(identity$$2, storeValueCardInvite$$4);
            return storeValueCardInvite$$4;
        }
    }

    @Override
    public com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite getParcel() {
        return storeValueCardInvite$$0;
    }

}
