/*
 * Describes one chosen item by ids, name and quantity; equality and hashing use only name and
 * quantity.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class OrderChoice {

    public long id;

    public long chainChoiceId;

    public long optionId;

    public String name;

    public int quantity;

    public OrderChoice() { }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderChoice that = (OrderChoice) o;

        // The three ids are ignored, so choices with equal name and quantity are equal; getClass
        // rules out subclasses.
        return (name == null ? that.name == null : name.equals(that.name)) && quantity == that.quantity;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // For example, a null name with quantity 2 hashes to 31 * 0 + 2 = 2.
        result = 31 * result + quantity;
        return result;
    }

    public OrderChoice(String name, int quantity) {
        this.name = name;
        this.quantity = quantity;
    }

    public OrderChoice(long id, long chainChoiceId, long optionId, String name, int quantity) {
        this.id = id;
        this.chainChoiceId = chainChoiceId;
        this.optionId = optionId;
        this.name = name;
        this.quantity = quantity;
    }

}
