package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A loyalty reward offered for, or applied to, a basket (built by RewardJson.toLoyaltyReward).
 */
@Parcel
public class LoyaltyReward {
    public long rewardId;
    public long membershipId;
    public String reference;
    public String externalReference;
    public String name;
    public String label;
    public String type;
    public String imageUrl;
    public String metaData;
    public double amount;
    public int quantity;
    public int quantityAvailable;

    public LoyaltyReward() {
    }

    public long getRewardId() {
        return rewardId;
    }

    public String getReference() {
        return reference;
    }
}
