/*
 * Carries a RealmStoreValueCardInvite through an Android Parcel by writing and reading its fields
 * in one fixed order. writeToParcel and CREATOR each start a new IdentityCollection and pass it to
 * the static write and read methods. Those methods pass the same map on to
 * RealmStorePendingValueCard$$Parcelable for the nested gift card, so an object already written is
 * sent again only as its identity number. read must take values in exactly the order write puts
 * them.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmStoreValueCardInvite$$Parcelable implements Parcelable, ParcelWrapper<RealmStoreValueCardInvite> {
    /**
     * The wrapped invite: the source for writeToParcel and the value getParcel returns.
     */
    private RealmStoreValueCardInvite realmStoreValueCardInvite;

    public static final Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable> CREATOR = new Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable>() {
        @SuppressWarnings({"UnusedDeclaration", "unchecked"})
        public RealmStoreValueCardInvite$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity map for each unparcel keeps identity numbers scoped to this one
            // parcel.
            return new RealmStoreValueCardInvite$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RealmStoreValueCardInvite$$Parcelable[] newArray(int size) {
            return new RealmStoreValueCardInvite$$Parcelable[size];
        }
    };

    public RealmStoreValueCardInvite$$Parcelable(RealmStoreValueCardInvite invite) {
        realmStoreValueCardInvite = invite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(realmStoreValueCardInvite, parcel, flags, new IdentityCollection());
    }

    /**
     * Each invite starts with an int identity. If identityMap already holds the invite, only that
     * int is written. Otherwise the key from put is written, followed by amount, type, gift card,
     * id, date and status. Example: an invite reached twice has its fields written once, then its
     * key alone.
     */
    public static void write(RealmStoreValueCardInvite invite, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(invite);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(invite));
            // This order must match the setter order in read; swapping two writes would misread
            // every later value.
            parcel.writeDouble(invite.getAmount());
            parcel.writeString(invite.getInvitationType());
            // The nested card shares identityMap, so both types draw from one numbering.
            RealmStorePendingValueCard$$Parcelable.write(invite.getGiftCard(), parcel, flags, identityMap);
            parcel.writeLong(invite.getInvitationId());
            parcel.writeSerializable(invite.getInvitationDate());
            parcel.writeString(invite.getStatus());
        }
    }

    /**
     * Reverses write. A known identity returns the instance already built. A key that is still
     * reserved means this invite is only partly read, so it throws.
     */
    public static RealmStoreValueCardInvite read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RealmStoreValueCardInvite) identityMap.get(identity);
        }
        // The empty invite is registered under a reserved key before any field is read, then
        // filled one field at a time.
        int reservation = identityMap.reserve();
        RealmStoreValueCardInvite invite = new RealmStoreValueCardInvite();
        identityMap.put(reservation, invite);
        invite.setAmount(parcel.readDouble());
        invite.setInvitationType(parcel.readString());
        invite.setGiftCard(RealmStorePendingValueCard$$Parcelable.read(parcel, identityMap));
        invite.setInvitationId(parcel.readLong());
        invite.setInvitationDate((Date) parcel.readSerializable());
        invite.setStatus(parcel.readString());
        // Files the finished invite under the number read from the parcel, so later references to
        // that number resolve to this object.
        identityMap.put(identity, invite);
        return invite;
    }

    @Override
    public RealmStoreValueCardInvite getParcel() {
        return realmStoreValueCardInvite;
    }
}
