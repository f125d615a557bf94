package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A discount on a basket or an order (built by DiscountData.toDiscount).
 */
@Parcel
public class Discount {
    public double amount;
    public String description;

    public Discount() {
    }

    public Discount(double amount, String description) {
        this.amount = amount;
        this.description = description;
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }
}
