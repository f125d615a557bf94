/*
 * Holds one product modifier: its cost, calorie strings, availability, nested categories of
 * further modifiers, metadata, labels and images. Calorie strings are parsed on demand, and parse
 * failures are logged and treated as zero or false. Selection state lives in the nested
 * ProductModifierCategory objects; the methods here flatten it or push updates down into them.
 * Equality and hashing use only modifierId, which also governs indexOf and hash-based lookups.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import collectionutils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.Logger;

import org.parceler.Parcel;

import app.core.DateUtils;

@Parcel
public class ProductModifier {
    public double cost;
    public long modifierId;
    public long modifierChainId;
    public String name;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public boolean adjustsParentCalories;
    public boolean adjustsParentPrice;
    public boolean isDefault;

    public List<ProductModifierCategory> modifierCategories;
    public List<ProductMetaData> metaDataList;
    public Map<String, Map<String, String>> menuLabelsHash;
    public Map<String, String> imageFiles;
    public ProductModifierAvailability modifierAvailability;
    public boolean hideChoiceCost;

    public ProductModifier() {
    }

    /**
     * A null availability counts as available. Otherwise either the always flag or the now flag is
     * enough, and isDisabled and the date strings are not consulted.
     */
    public boolean isAvailable() {
        return modifierAvailability == null || modifierAvailability.always || modifierAvailability.now;
    }

    public String getCalories() {
        return DateUtils.formatCalendarName(baseCalories, maxCalories, caloriesSeparator);
    }

    public String getCalories(String unit) {
        return DateUtils.joinWithSeparator(baseCalories, maxCalories, caloriesSeparator, unit);
    }

    /**
     * Returns 0 for null, the literal text "null", an empty string, or text that is not a whole
     * number. For example, "120" gives 120, while "12.5" throws inside, is logged and gives 0.
     */
    public int getBaseCalories() {
        int calories = 0;
        try {
            if (baseCalories != null && !baseCalories.equals("null") && !baseCalories.isEmpty()) {
                calories = Integer.parseInt(baseCalories);
            }
        } catch (NumberFormatException e) {
            Logger.error(e);
        }
        return calories;
    }

    /**
     * True only when the flag is set and baseCalories parses to a nonzero number, negatives
     * included. A null or unparseable string throws inside, is logged and yields false.
     */
    public boolean adjustsParentCalories() {
        try {
            return adjustsParentCalories && Double.parseDouble(baseCalories) != 0.0;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    /**
     * Same test as adjustsParentCalories() but the value must be positive. With the flag set,
     * "-50" gives true there and false here.
     */
    public boolean addCaloriesToParent() {
        try {
            return adjustsParentCalories && Double.parseDouble(baseCalories) > 0.0;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Only a null category list counts as no children; an empty list still returns true.
     */
    public boolean hasChildren() {
        return modifierCategories != null;
    }

    public List<ProductModifierSelected> getSelectedModifiers() {
        List<ProductModifierSelected> modifiers = new ArrayList<>();

        if (hasChildren()) {
            for (ProductModifierCategory category : modifierCategories) {
                modifiers.addAll(category.getSelectedModifiers());
            }
        }

        return modifiers;
    }

    public List<String> getSelectedModiferStrings() {
        List<String> modifiersNames = new ArrayList<>();

        for (ProductModifierSelected modifier : getSelectedModifiers()) {
            modifiersNames.add(modifier.productModifier.name);
        }

        return modifiersNames;
    }

    /**
     * The category is found with indexOf, which relies on ProductModifierCategory.equals. If it is
     * absent, or there are no categories, nothing changes.
     */
    public void updateNestedModifier(ProductModifier updatedNestedModifier, ProductModifierCategory category) {
        if (hasChildren()) {
            ProductModifierCategory productModifierCategory;
            int pos = this.modifierCategories.indexOf(category);
            if (pos != -1) {
                productModifierCategory = this.modifierCategories.get(pos);
                productModifierCategory.updateSelectedModifier(updatedNestedModifier);
            }
        }
    }


    /**
     * Pairs categories by position, so the updated modifier needs a non-null list in the same
     * order and at least as long as this one. A shorter list throws IndexOutOfBoundsException.
     */
    public void updateNestedSelections(ProductModifier updatedNestedModifier) {
        if (!hasChildren()) return;

        int count = this.modifierCategories.size();

        for (int i = 0; i < count; i++) {
            ProductModifierCategory parentCategory = this.modifierCategories.get(i);
            ProductModifierCategory updatedCategory = updatedNestedModifier.modifierCategories.get(i);
            parentCategory.updateSelections(updatedCategory);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only modifierId is compared, so two modifiers with the same id but different selections
        // or costs are equal.
        return o instanceof ProductModifier && this.modifierId == ((ProductModifier) o).modifierId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 bits, the same result as Long.hashCode; a
        // modifierId of 5 hashes to 5.
        return (int) (modifierId ^ (modifierId >>> 32));
    }

    /**
     * Categories and metadata are rebuilt entry by entry with their copy() methods. Each inner
     * label map is rebuilt with CollectionUtils.copyMap, and availability with its own copy().
     */
    public ProductModifier copy() {
        ProductModifier duplicate = new ProductModifier();
        duplicate.modifierId = this.modifierId;
        duplicate.modifierChainId = this.modifierChainId;
        duplicate.name = this.name;
        duplicate.cost = this.cost;
        duplicate.isDefault = this.isDefault;
        duplicate.hideChoiceCost = this.hideChoiceCost;

        duplicate.modifierCategories = CollectionUtils.copyListWith(this.modifierCategories, ProductModifierCategory::copy);

        duplicate.baseCalories = this.baseCalories;
        duplicate.maxCalories = this.maxCalories;
        duplicate.caloriesSeparator = this.caloriesSeparator;
        duplicate.adjustsParentCalories = this.adjustsParentCalories;

        duplicate.adjustsParentPrice = this.adjustsParentPrice;

        duplicate.metaDataList = CollectionUtils.copyListWith(this.metaDataList, ProductMetaData::copy);

        duplicate.menuLabelsHash = CollectionUtils.copyMapOrNull(this.menuLabelsHash, key -> key, CollectionUtils::copyMap);

        duplicate.imageFiles = this.imageFiles; // not a deep copy

        duplicate.modifierAvailability = this.modifierAvailability == null ? null : this.modifierAvailability.copy();

        return duplicate;
    }

    /**
     * Merges into the existing menuLabelsHash. Each key in fromMap gets a new HashMap of its
     * entries, replacing any map already under that key; keys absent from fromMap are left alone.
     * menuLabelsHash and every inner map of fromMap must be non-null.
     */
    public void copyMenuLabels(Map<String, Map<String, String>> fromMap)  {
        String key;
        for (Iterator<String> element = fromMap.keySet().iterator(); element.hasNext();) {
            key = element.next();
            Map<String,String> newMap = new HashMap<String,String>();
            Map<String,String>thisMap = fromMap.get(key);
            Iterator<String> secondIter = thisMap.keySet().iterator();
            String keyTwo;
            for (; secondIter.hasNext();) {
                keyTwo = secondIter.next();
                newMap.put(keyTwo, thisMap.get(keyTwo));
            }
            this.menuLabelsHash.put(key, newMap);
        }
    }
}
