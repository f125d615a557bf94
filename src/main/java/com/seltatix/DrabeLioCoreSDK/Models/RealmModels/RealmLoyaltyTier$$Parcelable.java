/*
 * Converts a RealmLoyaltyTier to and from an Android Parcel in the same way as the auto-reload
 * wrapper. The public entry points writeToParcel and CREATOR each use a fresh IdentityCollection.
 * The static write and read can share one, so a tier referenced twice is sent once. write emits an
 * identity int and then nine fields, and read must take them back in that exact sequence.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmLoyaltyTier$$Parcelable
    implements Parcelable, ParcelWrapper<RealmLoyaltyTier>
{

    private RealmLoyaltyTier realmLoyaltyTier;
    /**
     * Each read gets its own identity collection, so duplicate references are merged only within
     * one parcel.
     */
    public static final Creator<RealmLoyaltyTier$$Parcelable> CREATOR = new Creator<RealmLoyaltyTier$$Parcelable>() {


        @Override
        public RealmLoyaltyTier$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmLoyaltyTier$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmLoyaltyTier$$Parcelable[] newArray(int size) {
            return new RealmLoyaltyTier$$Parcelable[size] ;
        }

    }
    ;

    public RealmLoyaltyTier$$Parcelable(RealmLoyaltyTier tier) {
        realmLoyaltyTier = tier;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(realmLoyaltyTier, parcel, flags, new IdentityCollection());
    }

    public static void write(RealmLoyaltyTier tier, Parcel parcel, int flags, IdentityCollection identityMap) {
        // The -1 result marks a tier not yet written with this collection; any other value is
        // written alone as a back-reference.
        int identity = identityMap .getKey(tier);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // The identity precedes the fields so read can register the tier under it before
            // anything else refers to it.
            parcel .writeInt(identityMap .put(tier));
            // The order is minimumPoints, maximumPoints, currencyEarned, tierId, name,
            // pointsMultiplier, description, pointsConversionThreshold, backgroundImageUrl, and
            // read must match it. Reordering the two leading ints would swap minimum and maximum
            // with no error.
            parcel .writeInt(tier .getMinimumPoints());
            parcel .writeInt(tier .getMaximumPoints());
            parcel .writeDouble(tier .getCurrencyEarned());
            // tierId is written as a long, so read must use readLong here or every later field
            // shifts.
            parcel .writeLong(tier .getTierId());
            parcel .writeString(tier .getName());
            parcel .writeDouble(tier .getPointsMultiplier());
            parcel .writeString(tier .getDescription());
            parcel .writeInt(tier .getPointsConversionThreshold());
            parcel .writeString(tier .getBackgroundImageUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RealmLoyaltyTier getParcel() {
        return realmLoyaltyTier;
    }

    public static RealmLoyaltyTier read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // An identity already in the map is a back-reference, and the earlier tier is returned
        // without reading fields.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RealmLoyaltyTier) identityMap .get(identity));
        }
        // Reserve a slot first so that instance loops can be detected while reading
        int reservation = identityMap .reserve();
        // Filled only through the public setters, which route to the realmSet$ accessors.
        RealmLoyaltyTier tier = new RealmLoyaltyTier();
        identityMap .put(reservation, tier);
        tier .setMinimumPoints(parcel .readInt());
        tier .setMaximumPoints(parcel .readInt());
        tier .setCurrencyEarned(parcel .readDouble());
        tier .setTierId(parcel .readLong());
        tier .setName(parcel .readString());
        tier .setPointsMultiplier(parcel .readDouble());
        tier .setDescription(parcel .readString());
        tier .setPointsConversionThreshold(parcel .readInt());
        tier .setBackgroundImageUrl(parcel .readString());
        // Stored under the stream's identity so later back-references in the same parcel get this
        // exact instance.
        identityMap .put(identity, tier);
        return tier;
    }

}
