/*
 * Pairs a ProductModifier with a chosen quantity and turns lists of such pairs into display text.
 * Equality and hashing delegate to the wrapped modifier, so quantity never affects them.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class ProductModifierSelected {
    public ProductModifier productModifier;
    public int quantity;

    public ProductModifierSelected() {} // Parcel constructor

    public ProductModifierSelected(ProductModifier productModifier, int quantity) {
        this.productModifier = productModifier;
        this.quantity = quantity;
    }

    /**
     * Builds each label from the name, adding " (xN)" when quantity exceeds 1. It then drops any
     * label whose lowercased text contains "none". For example, Cheese with quantity 2 and None
     * with quantity 1 give "Cheese (x2)", and an empty or fully filtered list gives "".
     */
    public static String commaSeparatedModifiersNames(List<ProductModifierSelected> modifiers) {
        String[] mods = new String[modifiers.size()];
        for (int i = 0; i < mods.length; i++) {
            ProductModifierSelected modifier = modifiers.get(i);
            if (modifier.quantity > 1) {
                mods[i] = modifier.productModifier.name + " (x" + modifier.quantity + ")";
            } else {
                mods[i] = modifier.productModifier.name;
            }
        }

        // exclude "none"
        List<String> result = Observable.from(mods).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String element) {
                return !element.toLowerCase().contains("none");
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<String>());

        return result.size() > 0 ? TextUtils.join(", ", result) : "";
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ProductModifierSelected) {
            ProductModifierSelected modifierSelected = (ProductModifierSelected) o;
            // Compares only the wrapped modifiers, and therefore their modifierId. The other
            // object's productModifier must be non-null.
            return modifierSelected.productModifier.equals(this.productModifier);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return productModifier.hashCode();
    }

    @Override
    public String toString() {
        return "ProductModifierSelected ( " + this.productModifier.toString() + " )";
    }
}
