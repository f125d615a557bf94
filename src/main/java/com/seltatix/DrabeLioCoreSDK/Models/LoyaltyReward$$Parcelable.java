package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for LoyaltyReward. Every field is written, ids first. read must take the fields in the order write puts them.
 */
public class LoyaltyReward$$Parcelable implements Parcelable, ParcelWrapper<LoyaltyReward> {

    private LoyaltyReward loyaltyReward;

    public LoyaltyReward$$Parcelable(LoyaltyReward loyaltyReward) {
        this.loyaltyReward = loyaltyReward;
    }

    @Override
    public LoyaltyReward getParcel() {
        return loyaltyReward;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(loyaltyReward, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written through identityMap is written as its id alone.
     */
    public static void write(LoyaltyReward loyaltyReward, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(loyaltyReward);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(loyaltyReward));
            parcel.writeLong(loyaltyReward.rewardId);
            parcel.writeLong(loyaltyReward.membershipId);
            parcel.writeString(loyaltyReward.reference);
            parcel.writeString(loyaltyReward.externalReference);
            parcel.writeString(loyaltyReward.name);
            parcel.writeString(loyaltyReward.label);
            parcel.writeString(loyaltyReward.type);
            parcel.writeString(loyaltyReward.imageUrl);
            parcel.writeString(loyaltyReward.metaData);
            parcel.writeDouble(loyaltyReward.amount);
            parcel.writeInt(loyaltyReward.quantity);
            parcel.writeInt(loyaltyReward.quantityAvailable);
        }
    }

    /**
     * A known id gives back the instance already read from this parcel.
     */
    public static LoyaltyReward read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int reservedId = identityMap.reserve();
            LoyaltyReward loyaltyReward = new LoyaltyReward();
            identityMap.put(reservedId, loyaltyReward);
            loyaltyReward.rewardId = parcel.readLong();
            loyaltyReward.membershipId = parcel.readLong();
            loyaltyReward.reference = parcel.readString();
            loyaltyReward.externalReference = parcel.readString();
            loyaltyReward.name = parcel.readString();
            loyaltyReward.label = parcel.readString();
            loyaltyReward.type = parcel.readString();
            loyaltyReward.imageUrl = parcel.readString();
            loyaltyReward.metaData = parcel.readString();
            loyaltyReward.amount = parcel.readDouble();
            loyaltyReward.quantity = parcel.readInt();
            loyaltyReward.quantityAvailable = parcel.readInt();
            identityMap.put(identity, loyaltyReward);
            return loyaltyReward;
        }
    }

    public static final Creator<LoyaltyReward$$Parcelable> CREATOR = new Creator<LoyaltyReward$$Parcelable>() {
        @Override
        public LoyaltyReward$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyReward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyReward$$Parcelable[] newArray(int size) {
            return new LoyaltyReward$$Parcelable[size];
        }
    };
}
