package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A default of a product: a modifier whose name contains modifierName is pre-selected, and
 * modifierToAffect with val tells what that choice sets.
 */
@Parcel
public class ProductModifierDefault {
    private String modifierName;
    private String modifierToAffect;
    private int val;

    public ProductModifierDefault() {
    }

    public ProductModifierDefault(String modifierName, String modifierToAffect, int val) {
        this.modifierName = modifierName;
        this.modifierToAffect = modifierToAffect;
        this.val = val;
    }

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public String getModifierToAffect() {
        return modifierToAffect;
    }

    public void setModifierToAffect(String modifierToAffect) {
        this.modifierToAffect = modifierToAffect;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
