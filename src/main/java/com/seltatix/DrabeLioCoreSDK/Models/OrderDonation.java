/*
 * Holds a donation amount and description; the no-argument constructor lets the parcel reader fill
 * the fields.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class OrderDonation {

    public double amount;
    public String description;

    public OrderDonation() { }

    public OrderDonation(double amount, String description) {
        this.amount = amount;
        this.description = description;
    }

}
