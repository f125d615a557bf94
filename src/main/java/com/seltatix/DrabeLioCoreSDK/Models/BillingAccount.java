package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A saved payment account of the user on the ordering server (built by
 * BillingAccountData.toBillingAccount).
 */
@Parcel
public class BillingAccount {
    public long accountId;
    public double balance;
    public String accountType;
    public String cardType;
    public String description;
    public String expiration;
    public String cardSuffix;

    public BillingAccount() {
    }
}
