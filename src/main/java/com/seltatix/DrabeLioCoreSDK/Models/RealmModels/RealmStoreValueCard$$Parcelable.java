/*
 * Carries a RealmStoreValueCard through an Android Parcel. The top-level entry points start a
 * fresh IdentityCollection, and the static write and read move an identity int followed by sixteen
 * values in a fixed order. One of those values is the nested RealmAutoReload, which
 * RealmAutoReload$$Parcelable serializes inline with the same identity map. An object reached
 * twice in one parcel is therefore written once and read back as one shared instance. write and
 * read must list their steps in matching order.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmStoreValueCard$$Parcelable implements Parcelable, ParcelWrapper<RealmStoreValueCard> {

    /**
     * The wrapped card, returned unchanged by getParcel.
     */
    private RealmStoreValueCard valueCard;

    public RealmStoreValueCard$$Parcelable(RealmStoreValueCard card) {
        valueCard = card;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(valueCard, parcel, flags, new IdentityCollection());
    }

    public static void write(RealmStoreValueCard card, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(card);
        // A key other than -1 means this card was already written with this map, so only the key
        // goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key has to come before the fields, because read takes the first int as the
            // identity.
            parcel.writeInt(identityMap.put(card));
            parcel.writeString(card.getCardPin());
            parcel.writeString(card.getCardName());
            // Shares this card's identityMap and flags. The auto-reload's bytes sit between
            // cardName and the balance timestamp, so read must call
            // RealmAutoReload$$Parcelable.read at exactly that point.
            RealmAutoReload$$Parcelable.write(card.getAutoReload(), parcel, flags, identityMap);
            parcel.writeLong(card.getBalanceTimeStamp());
            parcel.writeSerializable(card.getCreatedAt());
            parcel.writeLong(card.getAccountId());
            // Written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(card.getSaveOnFile() ? 1 : 0);
            parcel.writeDouble(card.getBalance());
            parcel.writeString(card.getCardId());
            parcel.writeString(card.getImage());
            parcel.writeString(card.getDesign());
            parcel.writeLong(card.getDesignId());
            parcel.writeString(card.getCardNumber());
            parcel.writeInt(card.isPreferred() ? 1 : 0);
            parcel.writeString(card.getStatus());
            parcel.writeSerializable(card.getUpdatedAt());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RealmStoreValueCard getParcel() {
        return valueCard;
    }

    public static final Creator<RealmStoreValueCard$$Parcelable> CREATOR = new Creator<RealmStoreValueCard$$Parcelable>() {
        @Override
        public RealmStoreValueCard$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map per top-level unparcel keeps keys from separate parcels apart.
            return new RealmStoreValueCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmStoreValueCard$$Parcelable[] newArray(int size) {
            return new RealmStoreValueCard$$Parcelable[size];
        }
    };

    public static RealmStoreValueCard read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is still only reserved aborts with ParcelerRuntimeException instead of
            // handing out a partly read card.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RealmStoreValueCard) identityMap.get(identity);
        } else {
            // Reserve a slot first so references back to this instance resolve while it is read.
            int reservation = identityMap.reserve();
            RealmStoreValueCard card = new RealmStoreValueCard();
            identityMap.put(reservation, card);
            card.setCardPin(parcel.readString());
            card.setCardName(parcel.readString());
            // Reads the nested auto-reload with the same map, so a key the auto-reload shares with
            // an earlier object resolves to that object.
            card.setAutoReload(RealmAutoReload$$Parcelable.read(parcel, identityMap));
            card.setBalanceTimeStamp(parcel.readLong());
            card.setCreatedAt((Date) parcel.readSerializable());
            card.setAccountId(parcel.readLong());
            card.setSaveOnFile(parcel.readInt() == 1);
            card.setBalance(parcel.readDouble());
            card.setCardId(parcel.readString());
            card.setImage(parcel.readString());
            card.setDesign(parcel.readString());
            card.setDesignId(parcel.readLong());
            card.setCardNumber(parcel.readString());
            card.setPreferred(parcel.readInt() == 1);
            card.setStatus(parcel.readString());
            card.setUpdatedAt((Date) parcel.readSerializable());
            // Files the finished card under the key read from the stream for later lookups in the
            // same parcel.
            identityMap.put(identity, card);
            return card;
        }
    }
}
