package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for UserRelation. The order is id, name, relation, birthday. read must take the fields in the order write puts them.
 */
public class UserRelation$$Parcelable implements Parcelable, ParcelWrapper<UserRelation> {

    private UserRelation userRelation;

    public UserRelation$$Parcelable(UserRelation userRelation) {
        this.userRelation = userRelation;
    }

    @Override
    public UserRelation getParcel() {
        return userRelation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userRelation, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written through identityMap is written as its id alone.
     */
    public static void write(UserRelation userRelation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(userRelation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(userRelation));
            parcel.writeInt(userRelation.id);
            parcel.writeString(userRelation.name);
            parcel.writeString(userRelation.relation);
            parcel.writeString(userRelation.birthday);
        }
    }

    /**
     * A known id gives back the instance already read from this parcel.
     */
    public static UserRelation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int reservedId = identityMap.reserve();
            UserRelation userRelation = new UserRelation();
            identityMap.put(reservedId, userRelation);
            userRelation.id = parcel.readInt();
            userRelation.name = parcel.readString();
            userRelation.relation = parcel.readString();
            userRelation.birthday = parcel.readString();
            identityMap.put(identity, userRelation);
            return userRelation;
        }
    }

    public static final Creator<UserRelation$$Parcelable> CREATOR = new Creator<UserRelation$$Parcelable>() {
        @Override
        public UserRelation$$Parcelable createFromParcel(Parcel parcel) {
            return new UserRelation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserRelation$$Parcelable[] newArray(int size) {
            return new UserRelation$$Parcelable[size];
        }
    };
}
