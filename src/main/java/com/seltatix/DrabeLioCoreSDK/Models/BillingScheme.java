/*
 * Plain field holder for a billing scheme: id, name, capability flags, accounts and settings;
 * BillingScheme$$Parcelable reads and writes these fields directly.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class BillingScheme {
    public long billingSchemeId;
    public String name;
    public boolean supportsfulladdressverification;
    public boolean supportsSaveOnFile;
    public BillingAccount[] accounts;

    public boolean supportsTokens;
    public String type;
    public BillingSetting[] billingSetting;
    public boolean supportsOloPay;
}
