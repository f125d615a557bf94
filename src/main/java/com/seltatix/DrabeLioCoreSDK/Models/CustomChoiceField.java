package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class CustomChoiceField {
    public CustomChoiceField()
    {

    }
    /**
     * The associated field id.
     */
    public long fieldId;
    /**
     * The value to apply to the above field.
     */
    public String value;

    /**
     * Returns a new instance with the same field id and value, so reassigning fields on one leaves
     * the other unchanged.
     */
    public CustomChoiceField copy()
    {
        return new CustomChoiceField(this.fieldId, this.value);
    }
    public CustomChoiceField(long fieldId, String value)
    {
        this.fieldId = fieldId;
        this.value = value;
    }
}
