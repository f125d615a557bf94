/*
 * Holds a user's profile and account data as a mutable bean that implements UserProfile and
 * Cloneable, and @Parcel lets it pass through User$$Parcelable. Beyond plain getters and setters
 * it derives several values. Tokens are looked up and replaced by name, and the communication
 * email prefers a non-empty secondary address. A Facebook user is one with a non-empty fbUserId,
 * and whether a secondary email is needed depends on a marker in the primary address. The token
 * and relation lists start null and are created on first add.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.text.TextUtils;

import app.drabelio.model.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.parceler.Parcel;

@Deprecated
@Parcel
public class User implements UserProfile, Cloneable {
    private String basketId;
    private String externalId;
    /**
     * firstName and lastName default to an empty string while most other strings default to null,
     * so a new User returns "" for these names.
     */
    private String firstName="";
    private String lastName="";
    private String emailAddress;
    private String userId;
    private String birthday = null;
    private String fbUserId = null;
    private String imageUrl = null;
    private String qrCode = null;
    private String barCodeIdentifier = null;
    private List<UserRelation> userRelation;
    private boolean termsAndConditions;
    private boolean pushNotificationSubscription;
    private String referrerPath;
    private String password = null;
    private List<UserToken> userTokens;
    private String favouriteLocations= null;
    private String contactNumber = null;
    private String referralCode;
    /**
     * Null until set, and User$$Parcelable writes a null map as a count of -1.
     */
    private Map<String, String> surveyAnswers=null;
    private boolean migrationStatus;
    private boolean fbSignUp;
    private boolean googleSignUp;
    private String secondaryEmailAddress = null;
    private boolean emailVerified;
    private String inviteCode;
    private String gender = null;
    private String zipCode = null;
    private String gcmRegId = null;
    private String loyaltyAccountNumber;
    private boolean emailSubscription;

    public User() {
    }

    //region UserProfile
    @Override
    public LocalDate getBirthdayDate() {
        // Every call throws, since the birthday is held only as the raw string from getBirthday.
        throw new UnsupportedOperationException("You may parse getBirthday():String with proper formatter and return it here.");
    }

    public Boolean getSmsSubscription() {
        // A constant false, whatever the user's state; getHasBirthdayCaptured below is also false
        // even when a birthday is set.
        return false;
    }

    @Override
    public Boolean getHasBirthdayCaptured() {
        return false;
    }
    //endregion

    public String getUserToken(String keyName) {
        // A null or empty key, or a null token list, gives null without scanning; otherwise the
        // first token whose name equals keyName is used, and no match also gives null.
        if (!TextUtils.isEmpty(keyName) && userTokens != null) {
            for (UserToken token : userTokens) {
                if (keyName.equals(token.getName())) {
                    return token.getValue();
                }
            }
        }
        return null;
    }

    public boolean needsSecondaryEmail() {
        // True only when the primary address contains a fixed domain marker; a null address gives
        // false.
        return emailAddress != null && emailAddress.contains("fb.galberia.com");
    }

    public boolean hasCompletedProfile() {
        // Complete unless a secondary email is required and is null or empty. Example: a primary
        // address with the marker and secondary "" gives false.
        return !needsSecondaryEmail() || (secondaryEmailAddress != null && !secondaryEmailAddress.isEmpty());
    }

    public String communicationEmail() {
        // Falls back to the primary address, which may be null, when the secondary one is null or
        // empty.
        String theEmail = emailAddress;
        if (secondaryEmailAddress != null && !secondaryEmailAddress.isEmpty()) {
            theEmail = secondaryEmailAddress;
        }
        return theEmail;
    }

    public void addUserToken(UserToken userToken) {
        // A null token is ignored. A token with a matching name has its value overwritten in
        // place, and the passed object is not stored in that case.
        if (userToken != null) {
            if (userTokens == null) {
                userTokens = new ArrayList<>();
            }
            boolean replaced = false;
            for (UserToken token : userTokens) {
                if (token.getName().equals(userToken.getName())) {
                    token.setValue(userToken.getValue());
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                userTokens.add(userToken);
            }
        }
    }

    public boolean isFacebookUser() {
        return fbUserId != null && !fbUserId.isEmpty();
    }

    public boolean hasEmailVerified() {
        // && binds tighter than ||, so this is emailVerified or (Facebook user without the
        // marker). Example: an unverified Facebook user whose address has the marker gives false.
        return emailVerified || isFacebookUser() && !needsSecondaryEmail();
    }

    public String getFacebookImageUrl() {
        if (isFacebookUser()) {
            // Builds a 300 by 300 picture address from fbUserId; a non-Facebook user gets an empty
            // string.
            return "https://graph.facebook.com/" + fbUserId + "/picture?type=large&redirect=true&width=300&height=300";
        } else {
            return "";
        }
    }

    public String getProfileImageUrl() {
        // Only the Facebook picture is used here, and the imageUrl field is not consulted.
        return getFacebookImageUrl();
    }

    // Keeps only the digits of the given number
    public void setContactNumber(String cNumber) {
        if (cNumber == null) {
            contactNumber = null;
        } else {
            // Example: "(020) 7-12" becomes "020712", and input with no digits becomes "".
            contactNumber = cNumber.replaceAll("[^\\d]+", "");
        }
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so the clone shares the relation list, token list and survey
        // map with the original.
        return super.clone();
    }

    //To add one
    public void addUserRelation(UserRelation aUserRelation) {

        // The list is created on first add, and duplicates and null are appended as given.
        if (userRelation == null)
            userRelation = new ArrayList<UserRelation>();
        userRelation.add(aUserRelation);
    }

    //To delete one
    public void deleteUserRelation(UserRelation aUserRelation) {
        // Removes the first equal element and does nothing if none matches or there is no list.
        if (userRelation != null)
            userRelation.remove(aUserRelation);
    }

    //region Getter & Setter

    public String getBarCodeIdentifier() {
        return barCodeIdentifier;
    }

    public void setBarCodeIdentifier(String barCodeIdentifier) {
        this.barCodeIdentifier = barCodeIdentifier;
    }

    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String getContactNumber() {
        return contactNumber;
    }

    @Override
    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getFavouriteLocations() {
        return favouriteLocations;
    }

    public void setFavouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public String getFbUserId() {
        return fbUserId;
    }

    public void setFbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLoyaltyAccountNumber() {
        return loyaltyAccountNumber;
    }

    public void setLoyaltyAccountNumber(String loyaltyAccountNumber) {
        this.loyaltyAccountNumber = loyaltyAccountNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getReferrerPath() {
        return referrerPath;
    }

    public void setReferrerPath(String referrerPath) {
        this.referrerPath = referrerPath;
    }

    public String getSecondaryEmailAddress() {
        return secondaryEmailAddress;
    }

    public void setSecondaryEmailAddress(String secondaryEmailAddress) {
        this.secondaryEmailAddress = secondaryEmailAddress;
    }

    public Map<String, String> getSurveyAnswers() {
        return surveyAnswers;
    }

    public void setSurveyAnswers(Map<String, String> surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<UserRelation> getUserRelation() {
        // Returns the live list, so changes made by the caller alter this user.
        return userRelation;
    }

    public void setUserRelation(List<UserRelation> userRelation) {
        // Stores the given list itself, which may be null, and later adds go into that list.
        this.userRelation = userRelation;
    }

    public List<UserToken> getUserTokens() {
        return userTokens;
    }

    public void setUserTokens(List<UserToken> userTokens) {
        this.userTokens = userTokens;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public boolean isEmailSubscription() {
        return emailSubscription;
    }

    @Override
    public Boolean getEmailSubscription() {
        // Boxes the primitive flag, so this never returns null.
        return isEmailSubscription();
    }

    @Override
    public Boolean getPushNotificationSubscription() {
        return isPushNotificationSubscription();
    }

    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isFbSignUp() {
        return fbSignUp;
    }

    public void setFbSignUp(boolean fbSignUp) {
        this.fbSignUp = fbSignUp;
    }

    public boolean isGoogleSignUp() {
        return googleSignUp;
    }

    public void setGoogleSignUp(boolean googleSignUp) {
        this.googleSignUp = googleSignUp;
    }

    public boolean isMigrationStatus() {
        return migrationStatus;
    }

    public void setMigrationStatus(boolean migrationStatus) {
        this.migrationStatus = migrationStatus;
    }

    public boolean isPushNotificationSubscription() {
        return pushNotificationSubscription;
    }

    public void setPushNotificationSubscription(boolean pushNotificationSubscription) {
        this.pushNotificationSubscription = pushNotificationSubscription;
    }

    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    //endregion
}
