/*
 * Realm-stored form of a stored value card invite, marked with Parceler's @Parcel so it can be
 * parcelled. Each public getter and setter goes through a realmGet$ or realmSet$ accessor, and in
 * this class those accessors just read or assign the private fields. Both constructors first call
 * realm$injectObjectContext when the instance is a RealmObjectProxy. toStoreValueCardInvite and
 * the StoreValueCardInvite constructor copy values between this type and StoreValueCardInvite,
 * converting the gift card to and from RealmStorePendingValueCard.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStoreValueCardInviteRealmProxyInterface;

import java.util.Date;

import org.parceler.Parcel;

@Parcel

public class RealmStoreValueCardInvite extends RealmObject implements com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStoreValueCardInviteRealmProxyInterface {

    /**
     * No-argument constructor; the parcel reader uses it to build an empty invite and then fills
     * it through the setters.
     */
    public RealmStoreValueCardInvite() {
        // Only a RealmObjectProxy instance gets its object context injected; a plain instance
        // keeps using its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Backing fields, read and written only through the realmGet$ and realmSet$ methods below.
     */
    private long invitationId;
    private String invitationType;
    private Date invitationDate;
    private String status;
    private double amount;
    private RealmStorePendingValueCard giftCard;

    /**
     * Routes through realmGet$ rather than the field, so a subclass that overrides the accessor
     * decides where the value comes from.
     */
    public double getAmount() {
        return realmGet$amount();
    }

    public RealmStorePendingValueCard getGiftCard() {
        return realmGet$giftCard();
    }

    public Date getInvitationDate() {
        return realmGet$invitationDate();
    }

    public long getInvitationId() {
        return realmGet$invitationId();
    }

    public String getInvitationType() {
        return realmGet$invitationType();
    }

    public String getStatus() {
        return realmGet$status();
    }

    /**
     * Setters likewise go through realmSet$, never assigning the fields directly.
     */
    public void setAmount(double amount) {
        realmSet$amount(amount);
    }

    public void setGiftCard(RealmStorePendingValueCard giftCard) {
        realmSet$giftCard(giftCard);
    }

    public void setInvitationDate(Date invitationDate) {
        realmSet$invitationDate(invitationDate);
    }

    public void setInvitationId(long invitationId) {
        realmSet$invitationId(invitationId);
    }

    public void setInvitationType(String invitationType) {
        realmSet$invitationType(invitationType);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }


    /**
     * Builds a new StoreValueCardInvite from the getters, so on a proxy the values come from its
     * overridden accessors.
     */
    public StoreValueCardInvite toStoreValueCardInvite() {
        StoreValueCardInvite storeValueCardInvite = new StoreValueCardInvite();
        storeValueCardInvite.invitationId = getInvitationId();
        storeValueCardInvite.invitationType = getInvitationType();
        storeValueCardInvite.invitationDate = getInvitationDate();
        storeValueCardInvite.status = getStatus();
        storeValueCardInvite.amount = getAmount();
        // Requires a gift card: getGiftCard() is dereferenced without a check, so a null card
        // throws NullPointerException here.
        storeValueCardInvite.giftCard = getGiftCard().storeValueCard();


        return storeValueCardInvite;


    }

    /**
     * Copies the five scalar values from valueCardInvite straight into the accessors, then wraps
     * its giftCard.
     */
    public RealmStoreValueCardInvite(StoreValueCardInvite valueCardInvite) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$invitationId(valueCardInvite.invitationId);
        realmSet$invitationType(valueCardInvite.invitationType);
        realmSet$invitationDate(valueCardInvite.invitationDate);
        realmSet$status(valueCardInvite.status);
        realmSet$amount(valueCardInvite.amount);

        // Each call makes a new card object, so two invites built from the same
        // StoreValueCardInvite do not share a card instance.
        RealmStorePendingValueCard pendingValueCard = new RealmStorePendingValueCard(valueCardInvite.giftCard);

        realmSet$giftCard(pendingValueCard);

    }


    /**
     * Proxy-interface accessors; here each only returns or assigns its matching field.
     */
    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public RealmStorePendingValueCard realmGet$giftCard() {
        return giftCard;
    }

    @Override
    public Date realmGet$invitationDate() {
        return invitationDate;
    }

    @Override
    public long realmGet$invitationId() {
        return invitationId;
    }

    @Override
    public String realmGet$invitationType() {
        return invitationType;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$amount(double value) {
        amount = value;
    }

    @Override
    public void realmSet$giftCard(RealmStorePendingValueCard value) {
        giftCard = value;
    }

    @Override
    public void realmSet$invitationDate(Date value) {
        invitationDate = value;
    }

    @Override
    public void realmSet$invitationId(long value) {
        invitationId = value;
    }

    @Override
    public void realmSet$invitationType(String value) {
        invitationType = value;
    }

    @Override
    public void realmSet$status(String value) {
        status = value;
    }
}
