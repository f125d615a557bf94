/*
 * Holds a fee with a description, an amount and an optional note; equality and hashing use all
 * three fields.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel

public class OrderFee {

    private String description;

    public double amount;

    private String note;

    public OrderFee() { }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderFee)) return false;

        OrderFee orderFee = (OrderFee) o;

        if (description == null ? orderFee.description != null : !description.equals(orderFee.description)) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(orderFee.amount, amount) != 0) return false;
        // note stays null when built without one
        return note == null ? orderFee.note == null : note.equals(orderFee.note);

    }

    @Override
    public int hashCode() {
        int result = description != null ? description.hashCode() : 0;
        // The amount's bits are folded into an int by XORing the high and low halves; for example,
        // a null description, an amount of 0.0 and a null note give a hash of 0.
        long temp = Double.doubleToLongBits(amount);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (note != null ? note.hashCode() : 0);
        return result;
    }
    public OrderFee(String description, double amount) {
        this.description = description;
        this.amount = amount;
    }

    /**
     * The argument order is description, then note, then amount.
     */
    public OrderFee(String description, String note, double amount) {
        this.description = description;
        this.amount = amount;
        this.note = note;
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }
}
