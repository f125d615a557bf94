/*
 * Models a product line in a basket: identifiers, quantity, costs, free-text instructions,
 * recipient, chosen options and custom data. Besides copying and equality, it builds display
 * strings. One is a comma-joined list of choices with "none" entries removed, which can be
 * extended with the instructions and a "For" recipient clause. Another is the name with a quantity
 * suffix.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.text.TextUtils;

import collectionutils.CollectionUtils;
import app.core.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class BasketProduct {
    public long basketProductId;
    public long productId;
    private String name;
    public int quantity;
    public double baseCost;
    public double totalCost;
    public String specialInstructions;
    public String recipientName;
    public List<BasketChoice> choices;
    public String customData;

    /**
     * Returns "" when choices is null or every entry is filtered out.
     */
    public String commaSeparatedChoices() {
        String choicesString = "";
        if (choices != null) {

            int choicesCount = choices.size();
            String[] choicesArray = new String[choicesCount];

            for (int i = 0; i < choicesCount; i++) {

                BasketChoice choice = choices.get(i);
                // A quantity above 1 is shown as a suffix, while 0 and 1 show the plain name.
                if (choice.quantity > 1) {
                    choicesArray[i] = choice.name + " (x" + choice.quantity + ")";
                } else {
                    choicesArray[i] = choice.name;
                }
            }

            // The filter runs synchronously over the labels after any quantity suffix has been
            // added, and it matches "none" anywhere in the lowercased text. For example, ["Cheese
            // (x2)", "None", "Bacon"] joins to "Cheese, Bacon".
            List<String> choicesNames = Observable.from(choicesArray).filter(new Func1<String, Boolean>() {

                @Override
                public Boolean call(String itemName) {

                    String itemNameLower = itemName.toLowerCase();

                    // filter out selected "none" choices
                    return !itemNameLower.contains("none");
                }
            }).toList().toBlocking().singleOrDefault(new ArrayList<>());

            if (choicesNames.size() > 0) {
                choicesString = TextUtils.join(", ", choicesNames);
            }
        }
        return choicesString;
    }

    /**
     * Joins the choices, the special instructions and "For " plus recipientName, skipping any
     * empty part. For example, choices "Cheese", instructions "Extra hot" and recipient "Table 4"
     * give "Cheese, Extra hot, For Table 4", and all empty gives "".
     */
    public String commaSeparatedChoicesInstructionName() {
        List<String> productChoicesNames = new ArrayList<>();

        String choicesString1 = commaSeparatedChoices();
        if (!TextUtils.isEmpty(choicesString1)) {
            productChoicesNames.add(choicesString1);
        }

        if (!TextUtils.isEmpty(specialInstructions)) {
            productChoicesNames.add(specialInstructions);
        }

        if (!TextUtils.isEmpty(recipientName)) {
            productChoicesNames.add("For " + recipientName);
        }

        return TextUtils.join(", ", productChoicesNames);
    }

    /**
     * Copies all ten fields; choices is built through CollectionUtils.copyListWith, with
     * BasketChoice::copy as the element function.
     */
    public BasketProduct copy() {
        BasketProduct copy = new BasketProduct();
        copy.basketProductId = basketProductId;
        copy.productId = productId;
        copy.name = name;
        copy.quantity = quantity;
        copy.baseCost = baseCost;
        copy.totalCost = totalCost;
        copy.specialInstructions = specialInstructions;
        copy.recipientName = recipientName;
        copy.choices = CollectionUtils.copyListWith(choices, BasketChoice::copy);
        copy.customData = customData;
        return copy;
    }

    @Override
    public boolean equals(Object param) {
        if (param == null) {
            return false;
        }
        if (!(param instanceof BasketProduct)) {
            return false;
        }

        BasketProduct param2 = (BasketProduct) param;
        // Ids, instructions, recipient and customData do not count toward equality.
        return (name.equals(param2.name)) && (quantity == param2.quantity) && (baseCost == param2.baseCost) && (totalCost == param2.totalCost) && (choices.equals(param2.choices));
    }

    @Override
    public int hashCode() {
        // Uses only name and quantity, both of which equals compares, so equal products hash
        // alike.
        return 31 * name.hashCode() + quantity;
    }

    public String getProductNameWithQuantity() {
        // A quantity of 3 appends " (x3)" to the value from DateUtils.getAfterPipe(name), and a
        // quantity of 1 or less leaves it unchanged.
        String productName = DateUtils.getAfterPipe(name);
        if (quantity > 1) {
            productName += " (x" + quantity + ")";
        }
        return productName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
