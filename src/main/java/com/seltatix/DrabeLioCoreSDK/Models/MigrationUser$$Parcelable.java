/*
 * Writes a MigrationUser into an Android Parcel and rebuilds it, wrapping the object so it can
 * travel as a Parcelable. Both writeToParcel and CREATOR start a fresh IdentityCollection and hand
 * it to the static write or read. Those methods pass the same context into
 * UserRelation$$Parcelable for each relation. Each object is written as an int id followed by its
 * fields, or as the id alone if the context has already seen it, so read must consume fields in
 * exactly the order write emits them.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MigrationUser$$Parcelable implements Parcelable, ParcelWrapper<MigrationUser> {

    private MigrationUser migrationUser;


    public MigrationUser getParcel() {
        return migrationUser;
    }

    /**
     * Reads the id first. A known id means the object was fully read earlier in this parcel, so
     * the stored instance is returned instead of reading fields. A known id that is still only
     * reserved means the object is referenced while it is being built, so reading cannot continue.
     */
    public static MigrationUser read(Parcel parcel, IdentityCollection parcelContext) {
        int _id = parcel.readInt();
        if(parcelContext.containsKey(_id)) {
            if(parcelContext.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (MigrationUser)parcelContext.get(_id);
        } else {
            // The new user is registered under a reserved key before its relations are read, so
            // nested reads sharing parcelContext can see it; once all fields are set it is stored
            // under the id taken from the parcel.
            int _id1 = parcelContext.reserve();
            MigrationUser i = new MigrationUser();
            parcelContext.put(_id1, i);
            i.birthday = parcel.readString();
            i.firstName = parcel.readString();
            i.lastName = parcel.readString();
            i.zipCode = parcel.readString();
            i.favouriteLocation = parcel.readString();
            i.address = parcel.readString();
            i.phone = parcel.readString();
            // Booleans travel as ints: write emits 1 or 0, and any value other than 1 reads back
            // as false.
            i.pushNotificationSubscription = parcel.readInt() == 1;
            // A negative size marks a null list
            int readInt = parcel.readInt();
            ArrayList<UserRelation> userRelations;
            if(readInt < 0) {
                userRelations = null;
            } else {
                userRelations = new ArrayList<UserRelation>(readInt);

                for(int index = 0; index < readInt; ++index) {
                    userRelations.add(UserRelation$$Parcelable.read(parcel, parcelContext));
                }
            }

            i.userRelations = userRelations;
            i.emailSubscription = parcel.readInt() == 1;
            i.email = parcel.readString();
            i.anniversary = parcel.readString();
            parcelContext.put(_id, i);
            return i;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(migrationUser, parcel, i, new IdentityCollection());
    }

    public static void write(MigrationUser user, Parcel parcel, int i, IdentityCollection parcelContext) {
        // getKey returns -1 when this user has not yet been written with this context; otherwise
        // only its id is written and the reader reuses the earlier instance.
        int _id = parcelContext.getKey(user);
        if(_id != -1) {
            parcel.writeInt(_id);
        } else {
            parcel.writeInt(parcelContext.put(user));
            parcel.writeString(user.birthday);
            parcel.writeString(user.firstName);
            parcel.writeString(user.lastName);
            parcel.writeString(user.zipCode);
            parcel.writeString(user.favouriteLocation);
            parcel.writeString(user.address);
            parcel.writeString(user.phone);
            parcel.writeInt(user.pushNotificationSubscription?1:0);
            // For example, a list of two relations writes 2 and then two relation records through
            // the shared context; a null list writes -1 and reads back as null, not as an empty
            // list.
            if(user.userRelations == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(user.userRelations.size());
                Iterator<UserRelation> iterator = user.userRelations.iterator();

                while(iterator.hasNext()) {
                    UserRelation relation = iterator.next();
                    UserRelation$$Parcelable.write(relation, parcel, i, parcelContext);
                }
            }

            parcel.writeInt(user.emailSubscription?1:0);
            parcel.writeString(user.email);
            parcel.writeString(user.anniversary);
        }
    }

    public static final Creator<MigrationUser$$Parcelable> CREATOR = new Creator() {
        public MigrationUser$$Parcelable createFromParcel(Parcel parcel) {
            return new MigrationUser$$Parcelable(MigrationUser$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MigrationUser$$Parcelable[] newArray(int size) {
            return new MigrationUser$$Parcelable[size];
        }
    };

    public MigrationUser$$Parcelable(MigrationUser user) {
        this.migrationUser = user;
    }


}
