/*
 * Represents one product line of an order, holding its ids, quantity, cost, selected choices and
 * instructions. The name is stored raw and always returned through DateUtils.getAfterPipe. It is
 * marked @Parcel, and OrderProduct$$Parcelable reads and writes its public fields directly and
 * needs the no-arg constructor. equals and hashCode cover only some of the fields.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import app.core.DateUtils;

import rx.Observable;

import rx.functions.Func1;

/**
 * A single product line of an order.
 */
@Parcel
@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderProduct {
    public long id;
    public double totalCost;
    public int quantity;
    private String name;
    public String specialInstructions;
    public List<OrderChoice> choices;
    public String customPassthroughData;
    public String mobileImagePath;
    public long chainProductId;
    public boolean disabled;
    public OrderProduct() {}

    public void setName(String name){
        this.name =name;
    }

    // A null choices list counts as empty. For example, choices A, None, B with instructions "no
    // ice" give "A, B, no ice". With no kept choices the result is just the instructions, and with
    // neither it is "".
    public String commaSeparatedChoicesAndInstructions() {
        // Choices named "none" are left out of the summary
        List<OrderChoice> filteredChoices = Observable.from(choices != null ? choices : new ArrayList<OrderChoice>()).filter(new Func1<OrderChoice, Boolean>() {
            @Override
            public Boolean call(OrderChoice item) {
                // The match ignores case, so "NONE" and "None" are dropped too.
                return !item.name.equalsIgnoreCase("none");
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<OrderChoice>());
        String choicesStr = "";
        for (int i = 0; i < filteredChoices.size(); i++) {
            choicesStr += filteredChoices.get(i).name;
            // The separator is added only between names, never after the last one.
            if (i != filteredChoices.size() - 1) {
                choicesStr += ", ";
            }
        }
        if (specialInstructions != null && !specialInstructions.isEmpty()) {
            if (choicesStr.isEmpty()) {
                choicesStr = specialInstructions;
            } else {
                choicesStr += ", " + specialInstructions;
            }
        }
        return choicesStr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderProduct)) return false;

        OrderProduct that = (OrderProduct) o;

        // chainProductId, disabled, mobileImagePath and customPassthroughData are not compared, so
        // products that differ only in those fields are equal.
        return quantity == that.quantity
                && Double.compare(that.totalCost, totalCost) == 0
                && id == that.id
                && Objects.equals(name, that.name)
                && Objects.equals(specialInstructions, that.specialInstructions)
                && Objects.equals(choices, that.choices);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects produce equal hashes.
        return Objects.hash(id, name, quantity, totalCost, specialInstructions, choices);
    }

    public String getName() { return DateUtils.getAfterPipe(name);}

    public String getNameWithQuantity(){
        // For example, quantity 3 gives "3 " plus the name. Quantity 1, 0 or a negative value
        // gives the name alone.
        if (quantity > 1) {
            return quantity + " " + DateUtils.getAfterPipe(name);
        } else {
            return DateUtils.getAfterPipe(name);
        }
    }

    // Leaves chainProductId at 0 and both customPassthroughData and mobileImagePath null.
    public OrderProduct(long id, String name, int quantity, double totalCost, String specialInstructions, List<OrderChoice> choices, boolean isDisabled) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.totalCost = totalCost;
        this.specialInstructions = specialInstructions;
        this.choices = choices;
        this.disabled = isDisabled;
    }
}
