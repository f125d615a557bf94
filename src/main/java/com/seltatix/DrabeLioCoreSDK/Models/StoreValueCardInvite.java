package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

/**
 * An invitation to claim a stored-value (gift) card sent to the user.
 */
@Parcel
public class StoreValueCardInvite {
    public double amount;
    public String claimToken;
    public StoreValueCard giftCard;
    public Date invitationDate;
    public long invitationId;
    public String invitationType;
    public String status;

    public StoreValueCardInvite() {
    }
}
