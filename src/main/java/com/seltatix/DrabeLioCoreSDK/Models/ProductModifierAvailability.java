/*
 * Value holder for a modifier's availability: the always and now flags, a disabled flag, a
 * description, and start and end dates kept as strings.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class ProductModifierAvailability {

    public boolean always;
    public String description;
    public String endDate;
    public boolean isDisabled;
    public boolean now;
    public String startDate;

    public ProductModifierAvailability() {
    }

    public ProductModifierAvailability(boolean always, String description, String endDate, boolean isDisabled, boolean now, String startDate) {
        this.always = always;
        this.description = description;
        this.endDate = endDate;
        this.isDisabled = isDisabled;
        this.now = now;
        this.startDate = startDate;
    }

    /**
     * Every field is a primitive or a String, so the new instance shares no mutable state with
     * this one.
     */
    public ProductModifierAvailability copy() {
        return new ProductModifierAvailability(this.always, this.description, this.endDate, this.isDisabled, this.now, this.startDate);
    }
}
