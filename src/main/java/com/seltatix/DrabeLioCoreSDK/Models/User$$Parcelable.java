/*
 * Wraps a User so it can pass through an Android Parcel, writing and reading its fields in one
 * fixed order. write and read must keep the same sequence field for field, because a Parcel
 * carries no names, so adding or moving a User field means changing both. An IdentityCollection
 * passed down to the UserRelation and UserToken writers and readers maps each object to an int
 * key. An object met again is then written only as its key. Lists and the survey map are prefixed
 * by their size, and -1 stands for null.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<User>
{

    /**
     * The wrapped user, returned as-is by getParcel.
     */
    private User user$$0;

    public User$$Parcelable(User user) {
        user$$0 = user;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each top-level write starts a new IdentityCollection, so identity keys are shared only
        // within this one parcel.
        write(user$$0, parcel, i, new IdentityCollection());
    }

    public static void write(User user, Parcel parcel, int i, IdentityCollection parcelContext) {
        // getKey gives -1 for an object not yet written in this context.
        int identity = parcelContext.getKey(user);
        if (identity != -1) {
            // Already written: only its key goes out and the fields are skipped, and read resolves
            // the key to the instance it built earlier.
            parcel.writeInt(identity);
            return;
        }
        // put registers the user and returns its new key, which is written ahead of the fields so
        // read can match it to the key it reserves.
        parcel.writeInt(parcelContext.put(user));
        // A null String is written so that readString returns null, so nullable fields need no
        // separate flag.
        parcel.writeString(user.getBirthday());
        parcel.writeString(user.getLastName());
        parcel.writeString(user.getZipCode());
        parcel.writeString(user.getBasketId());
        parcel.writeString(user.getGender());
        // Booleans travel as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(user.isPushNotificationSubscription() ? 1 : 0);
        parcel.writeString(user.getFbUserId());
        // -1 marks a null list, which read keeps distinct from size 0, an empty list.
        if (user.getUserRelation() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user.getUserRelation().size());
            UserRelation userrelation;
            // The for update clause writes each relation after the body fetches it, so elements go
            // out in iteration order with the same parcelContext.
            for (Iterator<UserRelation> relationIterator = user.getUserRelation().iterator(); relationIterator.hasNext(); UserRelation$$Parcelable.write(userrelation, parcel, i, parcelContext)) {
                userrelation = relationIterator.next();
            }

        }
        parcel.writeString(user.getReferrerPath());
        parcel.writeInt(user.isTermsAndConditions() ? 1 : 0);
        parcel.writeString(user.getEmailAddress());
        parcel.writeString(user.getPassword());
        parcel.writeString(user.getQrCode());
        if (user.getUserTokens() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user.getUserTokens().size());
            UserToken usertoken;
            for (Iterator<UserToken> tokenIterator = user.getUserTokens().iterator(); tokenIterator.hasNext(); UserToken$$Parcelable.write(usertoken, parcel, i, parcelContext)) {
                usertoken = tokenIterator.next();
            }

        }
        parcel.writeString(user.getFavouriteLocations());
        parcel.writeString(user.getImageUrl());
        parcel.writeString(user.getReferralCode());
        parcel.writeString(user.getContactNumber());
        if (user.getSurveyAnswers() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user.getSurveyAnswers().size());
            java.util.Map.Entry<String, String> entry;
            // The body writes each key and the update clause then writes its value, giving key,
            // value pairs in entry-set order.
            for (Iterator<java.util.Map.Entry<String, String>> entryIterator = user.getSurveyAnswers().entrySet().iterator(); entryIterator.hasNext(); parcel.writeString(entry.getValue())) {
                entry = entryIterator.next();
                parcel.writeString(entry.getKey());
            }

        }
        parcel.writeInt(user.isMigrationStatus() ? 1 : 0);
        parcel.writeInt(user.isFbSignUp() ? 1 : 0);
        parcel.writeInt(user.isGoogleSignUp() ? 1 : 0);
        parcel.writeString(user.getExternalId());
        parcel.writeString(user.getGcmRegId());
        parcel.writeString(user.getLoyaltyAccountNumber());
        parcel.writeString(user.getUserId());
        parcel.writeString(user.getFirstName());
        parcel.writeInt(user.isEmailVerified() ? 1 : 0);
        parcel.writeString(user.getSecondaryEmailAddress());
        parcel.writeString(user.getInviteCode());
        parcel.writeInt(user.isEmailSubscription() ? 1 : 0);
        parcel.writeString(user.getBarCodeIdentifier());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public User getParcel() {
        return user$$0;
    }

    /**
     * Android looks up this static CREATOR to rebuild the wrapper, and each createFromParcel reads
     * with a new IdentityCollection.
     */
    public static final android.os.Parcelable.Creator<User$$Parcelable> CREATOR = new android.os.Parcelable.Creator<User$$Parcelable>() {


        @Override
        public User$$Parcelable createFromParcel(Parcel parcel) {
            return new User$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public User$$Parcelable[] newArray(int i) {
            // Returns an array of i null slots.
            return new User$$Parcelable[i];
        }

    }
;

    public static User read(Parcel parcel, IdentityCollection parcelContext) {
        // The first int is the identity key that write put ahead of the fields.
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A key that is reserved but not yet filled belongs to an object still being built, so
            // reading cannot go on. A filled key returns the instance already read, which keeps
            // shared references shared.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User)parcelContext.get(identity);
        }
        // The new User is stored under a reserved key before any field is read, so a nested read
        // that meets this key gets this same instance.
        int reservation = parcelContext.reserve();
        User user = new User();
        parcelContext.put(reservation, user);
        user.setBirthday(parcel.readString());
        user.setLastName(parcel.readString());
        user.setZipCode(parcel.readString());
        user.setBasketId(parcel.readString());
        user.setGender(parcel.readString());
        user.setPushNotificationSubscription(parcel.readInt() == 1);
        user.setFbUserId(parcel.readString());
        int relationCount = parcel.readInt();
        ArrayList<UserRelation> relations = null;
        // Example: a count of 2 gives a list of capacity 2 filled by two UserRelation reads, while
        // -1 leaves the relation list null.
        if (relationCount < 0) {
            relations = null;
        } else {
            relations = new ArrayList<UserRelation>(relationCount);
            for (int j = 0; j < relationCount; j++) {
                UserRelation userrelation = UserRelation$$Parcelable.read(parcel, parcelContext);
                relations.add(userrelation);
            }

        }
        user.setUserRelation(relations);
        user.setReferrerPath(parcel.readString());
        user.setTermsAndConditions(parcel.readInt() == 1);
        user.setEmailAddress(parcel.readString());
        user.setPassword(parcel.readString());
        user.setQrCode(parcel.readString());
        int tokenCount = parcel.readInt();
        ArrayList<UserToken> tokens = null;
        if (tokenCount < 0) {
            tokens = null;
        } else {
            tokens = new ArrayList<UserToken>(tokenCount);
            for (int j = 0; j < tokenCount; j++) {
                UserToken usertoken = UserToken$$Parcelable.read(parcel, parcelContext);
                tokens.add(usertoken);
            }

        }
        user.setUserTokens(tokens);
        user.setFavouriteLocations(parcel.readString());
        user.setImageUrl(parcel.readString());
        user.setReferralCode(parcel.readString());
        user.setContactNumber(parcel.readString());
        int answerCount = 0;
        answerCount = parcel.readInt();
        HashMap<String, String> answers = null;
        if (answerCount < 0) {
            answers = null;
        } else {
            // MapsUtil sizes the map from the entry count so it is built at the right capacity.
            answers = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(answerCount));
            for (int j = 0; j < answerCount; j++) {
                // Java evaluates arguments left to right, so the first readString is the key and
                // the second the value, matching write's order.
                answers.put(parcel.readString(), parcel.readString());
            }

        }
        user.setSurveyAnswers(answers);
        user.setMigrationStatus(parcel.readInt() == 1);
        user.setFbSignUp(parcel.readInt() == 1);
        user.setGoogleSignUp(parcel.readInt() == 1);
        user.setExternalId(parcel.readString());
        user.setGcmRegId(parcel.readString());
        user.setLoyaltyAccountNumber(parcel.readString());
        user.setUserId(parcel.readString());
        user.setFirstName(parcel.readString());
        user.setEmailVerified(parcel.readInt() == 1);
        user.setSecondaryEmailAddress(parcel.readString());
        user.setInviteCode(parcel.readString());
        user.setEmailSubscription(parcel.readInt() == 1);
        user.setBarCodeIdentifier(parcel.readString());
        // Stores the finished user under the identity read at the start, so later references to
        // that key resolve to it.
        parcelContext.put(identity, user);
        return user;
    }
}
