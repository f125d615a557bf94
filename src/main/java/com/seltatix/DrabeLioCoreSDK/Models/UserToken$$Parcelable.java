package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for UserToken. It goes through the getters and setters. read must take the fields in the order write puts them.
 */
public class UserToken$$Parcelable implements Parcelable, ParcelWrapper<UserToken> {

    private UserToken userToken;

    public UserToken$$Parcelable(UserToken userToken) {
        this.userToken = userToken;
    }

    @Override
    public UserToken getParcel() {
        return userToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userToken, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written through identityMap is written as its id alone.
     */
    public static void write(UserToken userToken, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(userToken);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(userToken));
            parcel.writeString(userToken.getName());
            parcel.writeString(userToken.getValue());
        }
    }

    /**
     * A known id gives back the instance already read from this parcel.
     */
    public static UserToken read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int reservedId = identityMap.reserve();
            UserToken userToken = new UserToken();
            identityMap.put(reservedId, userToken);
            userToken.setName(parcel.readString());
            userToken.setValue(parcel.readString());
            identityMap.put(identity, userToken);
            return userToken;
        }
    }

    public static final Creator<UserToken$$Parcelable> CREATOR = new Creator<UserToken$$Parcelable>() {
        @Override
        public UserToken$$Parcelable createFromParcel(Parcel parcel) {
            return new UserToken$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserToken$$Parcelable[] newArray(int size) {
            return new UserToken$$Parcelable[size];
        }
    };
}
