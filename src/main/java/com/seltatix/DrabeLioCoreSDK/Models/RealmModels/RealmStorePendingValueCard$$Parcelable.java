/*
 * Carries a RealmStorePendingValueCard through an Android Parcel. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and hand off to the static write and read, which another
 * wrapper can also call with a shared map when this card is nested in a larger object. write emits
 * an identity int and then thirteen fields in a fixed order. read consumes the same order, so any
 * added, removed or reordered field must change in both methods together. A card already present
 * in the map travels as its identity int alone.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmStorePendingValueCard$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard> {

    /**
     * The wrapped card: set by the constructor, serialized by writeToParcel and handed back
     * unchanged by getParcel.
     */
    private com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard pendingCard;

    public RealmStorePendingValueCard$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard card) {
        pendingCard = card;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(pendingCard, parcel, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard card, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a card not yet written with this map; any other value means the
        // card was already written, so only its key is emitted and read later resolves it to the
        // same instance.
        int identity = identityMap.getKey(card);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the card and returns its new key, which must come before the fields
            // because read takes the first int as the identity.
            parcel.writeInt(identityMap.put(card));
            parcel.writeString(card.getCardPin());
            parcel.writeString(card.getCardName());
            // The balance date travels as epoch milliseconds.
            parcel.writeLong(card.getBalanceTimeStamp());
            // Dates go through Java serialization, and read casts them back to Date.
            parcel.writeSerializable(card.getCreatedAt());
            // Booleans are written as 1 or 0, and read treats only 1 as true. getSaveOnFile
            // already turns a stored null into false, so a null becomes 0 here.
            parcel.writeInt(card.getSaveOnFile() ? 1 : 0);
            parcel.writeDouble(card.getBalance());
            parcel.writeString(card.getCardId());
            parcel.writeString(card.getImage());
            parcel.writeLong(card.getDesignId());
            parcel.writeString(card.getCardNumber());
            parcel.writeInt(card.isPreferred() ? 1 : 0);
            parcel.writeString(card.getStatus());
            parcel.writeSerializable(card.getUpdatedAt());
        }
    }

    @Override
    public int describeContents() {
        // Zero declares no special objects, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard getParcel() {
        return pendingCard;
    }

    public static final Creator<com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard$$Parcelable> CREATOR = new Creator<com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard$$Parcelable>() {
        @Override
        public com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard$$Parcelable createFromParcel(Parcel parcel) {
            // Every top-level unparcel gets its own identity map, so keys from one parcel never
            // match objects from another.
            return new com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard$$Parcelable[] newArray(int size) {
            return new com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard$$Parcelable[size];
        }
    };

    public static com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is still only reserved throws ParcelerRuntimeException instead of
            // returning a half-built instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard) identityMap.get(identity);
        } else {
            // Reserve a slot first so references back to this instance resolve while it is read.
            int reservation = identityMap.reserve();
            // The no-arg constructor seeds empty strings and a zero balance. Each of these is then
            // overwritten in the same order that write used.
            com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard card = new com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard();
            identityMap.put(reservation, card);
            card.setCardPin(parcel.readString());
            card.setCardName(parcel.readString());
            card.setBalanceTimeStamp(parcel.readLong());
            card.setCreatedAt((Date) parcel.readSerializable());
            card.setSaveOnFile(parcel.readInt() == 1);
            card.setBalance(parcel.readDouble());
            card.setCardId(parcel.readString());
            card.setImage(parcel.readString());
            card.setDesignId(parcel.readLong());
            card.setCardNumber(parcel.readString());
            card.setPreferred(parcel.readInt() == 1);
            card.setStatus(parcel.readString());
            card.setUpdatedAt((Date) parcel.readSerializable());
            // Files the finished card under the identity read from the stream, so a later
            // occurrence of that key in the same parcel returns this instance.
            identityMap.put(identity, card);
            return card;
        }
    }
}
