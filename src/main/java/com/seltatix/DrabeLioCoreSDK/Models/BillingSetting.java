/*
 * Name and value string pair; the no-argument constructor leaves both null and is the one the
 * Parcelable reader uses.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class BillingSetting {
    public BillingSetting()
    {

    }

    public BillingSetting(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String name;
    public String value;
}
