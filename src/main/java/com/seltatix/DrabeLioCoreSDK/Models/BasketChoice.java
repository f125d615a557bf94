/*
 * Models one selected option on a basket item, with its quantity, cost and any custom fields. The
 * @Parcel annotation pairs it with the parceling wrapper, which reads and writes these public
 * fields. Equality looks only at name, quantity and cost.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import collectionutils.CollectionUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BasketChoice {

    public long basketChoiceId;
    public long optionId;
    public String name;
    public int quantity;
    public double cost;

    public int indent;

    public int metric;
    public List<CustomChoiceField> customFields;

    public BasketChoice() {
    }

    /**
     * Copies every field; customFields is built through CollectionUtils.copyListWith, with
     * CustomChoiceField::copy as the element function.
     */
    public BasketChoice copy() {
        BasketChoice copy = new BasketChoice();
        copy.basketChoiceId = basketChoiceId;
        copy.optionId = optionId;
        copy.name = name;
        copy.metric = metric;
        copy.indent = indent;
        copy.quantity = quantity;
        copy.cost = cost;
        copy.customFields = CollectionUtils.copyListWith(customFields, CustomChoiceField::copy);
        return copy;
    }

    @Override
    public boolean equals(Object param) {
        if (param == null) {
            return false;
        }
        if (!(param instanceof BasketChoice)) {
            return false;
        }

        BasketChoice param2 = (BasketChoice) param;
        return (name.equals(param2.name)) && (quantity == param2.quantity) && (cost == param2.cost);
    }

    @Override
    public int hashCode() {
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result + quantity;
        // cost == 0.0 is also true for -0.0, which equals treats as equal to 0.0 but whose Double
        // hash differs; mapping it to 0.0 keeps equal objects hashing alike.
        result = 31 * result + Double.valueOf(cost == 0.0 ? 0.0 : cost).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BasketChoice ( " + Long.toString(basketChoiceId) + ", " + Long.toString(optionId) + ", " + name + ", " + Integer.toString(quantity) + ", " + Double.toString(cost) + " )";
    }

}
