package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A donation line of a basket (built by DonationData.toBasketDonation).
 */
@Parcel
public class BasketDonation {
    public long id;
    public double amount;
    public String description;
    public String note;

    public BasketDonation() {
    }

    public BasketDonation(long id, double amount, String description, String note) {
        this.id = id;
        this.amount = amount;
        this.description = description;
        this.note = note;
    }
}
