/*
 * Holds one modifier category of a product: the modifiers that can be picked, the current
 * selections (each a modifier paired with a quantity), and the limits that gate changes, namely
 * selection counts, per-choice quantity and the aggregate quantity. Toggles enter through
 * updateSelectedModifier, which dispatches to a mandatory, single-select or multi-select rule.
 * Quantity changes pass through calculateQuantity and canIncrementQuantity before
 * addOrUpdateProductModifier or removeSelectedModifier change the list. Modifiers can own nested
 * categories, so clearing, default selection, validation, flattening, cost and calories recurse
 * through them. Equality and hashing depend on modifierCategoryId alone.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.database.migration.BroadcastHelper;
import app.database.migration.RealmExporter;

import app.model2.EventType2;

import app.core.DateUtils;

import rx.Observable;

import rx.functions.Func1;

import collectionutils.CollectionUtils;

import org.parceler.Parcel;

/**
 * Serialised by the generated $$Parcelable wrapper, which reads and writes the public fields
 * directly and the selections through their getter and setter.
 */
@Parcel
public class ProductModifierCategory {
    /**
     * Keys of the extras put on the broadcast sent when a multi-select category refuses a
     * selection because maxSelects is reached.
     */
    public static String ErrorModifierName = "KeyModifierName";
    public static String ErrorModifierMaxSelects = "KeyMaxSelects";

    public long modifierCategoryId;
    public String name;
    public boolean isMandatory;
    public List<ProductModifier> modifiers;
    /**
     * Every method here reaches the list through getSelectedModifiers, so a list passed to the
     * setter or to updateSelections becomes the one that toggles change; a null list makes those
     * methods throw NullPointerException.
     */
    private List<ProductModifierSelected> selectedModifiers;
    public int minSelects;
    /**
     * A maxSelects of 0 means no limit to toggleMultiSelectModifier and canIncrementQuantity; 1
     * selects the single-select rule unless the category is mandatory.
     */
    public int maxSelects;
    public String explanationText;
    public boolean hideChoiceCost;

    // If we support choice quantities
    public boolean supportsChoiceQuantities;
    public int minChoiceQuantity;
    /**
     * calculateQuantity keeps a single selection's quantity within minChoiceQuantity and
     * maxChoiceQuantity.
     */
    public int maxChoiceQuantity; // Max for all the product modifiers in this category
    public int choiceQuantityIncrement;

    // If we support aggregate quantity
    public int minAggregateQuantity;
    /**
     * canIncrementQuantity caps the sum of all selection quantities at maxAggregateQuantity, and
     * the split logic divides it among selections; minAggregateQuantity is checked by
     * areAllRequiredModifiersSelected.
     */
    public int maxAggregateQuantity; // Min and max for all the product modifiers in this category

    public List<ProductMetaData> metaDataList;
    public ProductModifierAvailability modifierAvailability;

    /**
     * Used by the parcel reader and by copy(); both lists start empty rather than null.
     */
    public ProductModifierCategory() {
        modifiers = new ArrayList<>();
        selectedModifiers = new ArrayList<>();
    }

    private void removeSelectedModifiers() {
        removeSelectedModifiers(true);
    }

    /**
     * Nested categories are cleared before this list, since after clear() there would be no
     * selected modifiers left to walk; the no-argument overload always clears nested levels, so
     * the recursion runs to any depth.
     */
    private void removeSelectedModifiers(boolean removeNestedSelections) {
        // clear nested selections recursively
        if (removeNestedSelections) {
            for (ProductModifierSelected productModifierSelected : getSelectedModifiers()) {
                if (productModifierSelected.productModifier.hasChildren()) {
                    for (ProductModifierCategory category : productModifierSelected.productModifier.modifierCategories) {
                        category.removeSelectedModifiers();
                    }
                }
            }
        }

        getSelectedModifiers().clear();
    }

    public ProductModifierSelected getSelectedModifierWithId(final long modifierId) {
        // A linear scan that returns the first selection whose modifier has this id, or null; most
        // methods here use a null result as "not selected".
        return Observable.from(getSelectedModifiers())
                .filter(new Func1<ProductModifierSelected, Boolean>() {
                    @Override
                    public Boolean call(ProductModifierSelected selectedModifier) {
                        return (selectedModifier.productModifier.modifierId == modifierId);
                    }
                }).toBlocking().firstOrDefault(null);
    }

    public int getSelectedModifierCount() {
        return getSelectedModifiers().size();
    }

    /**
     * Sums only this category's selections, ignoring nested ones; quantities 2 and 3 give 5.
     */
    public int getSelectedModifierAggregate() {
        int runningSum = 0;
        for (ProductModifierSelected modifierSelected : getSelectedModifiers()) {
            runningSum += modifierSelected.quantity;

        }

        return runningSum;
    }

    public boolean isSelected(ProductModifier modifier) {
        for (ProductModifierSelected modifierSelected : getSelectedModifiers()) {
            // Matches by modifierId, so a different instance with the same id counts as selected.
            if (modifierSelected.productModifier.modifierId == modifier.modifierId) {
                return true;
            }
        }

        return false;
    }

    /**
     * The lists are stored as given, not copied. modifierAvailability is left null, which
     * isAvailable reads as available. A null hideChoiceCost throws when it is unboxed into the
     * field.
     */
    public ProductModifierCategory(long modifierCategoryId,
                                   String name,
                                   boolean isMandatory,
                                   List<ProductModifier> modifiers,
                                   List<ProductModifierSelected> selectedModifiers,
                                   int minSelects, int maxSelects,
                                   int minAggregateQuantity, int maxAggregateQuantity,
                                   int minChoiceQuantity, int maxChoiceQuantity, boolean supportsChoiceQuantities, int choiceQuantityIncrement,
                                   String explanationText,List<ProductMetaData> metaDataList,Boolean hideChoiceCost) {
        this.modifierCategoryId = modifierCategoryId;
        this.name = name;
        this.isMandatory = isMandatory;
        this.modifiers = modifiers;
        this.selectedModifiers = selectedModifiers;

        this.minSelects = minSelects;
        this.maxSelects = maxSelects;

        this.minAggregateQuantity = minAggregateQuantity;
        this.maxAggregateQuantity = maxAggregateQuantity;

        this.minChoiceQuantity = minChoiceQuantity;
        this.maxChoiceQuantity = maxChoiceQuantity;
        this.explanationText = explanationText;

        this.supportsChoiceQuantities = supportsChoiceQuantities;
        this.choiceQuantityIncrement = choiceQuantityIncrement;
        this.metaDataList = metaDataList;
        this.hideChoiceCost = hideChoiceCost;
    }

    @Override
    public ProductModifierCategory clone() {
        // The result shares the modifiers and metaDataList lists with this category, starts with
        // an empty selection list, and leaves modifierAvailability null.
        return new ProductModifierCategory(this.modifierCategoryId, this.name, this.isMandatory,
                this.modifiers,new ArrayList<>(), this.minSelects, this.maxSelects,
                this.minAggregateQuantity, this.maxAggregateQuantity, this.minChoiceQuantity, this.maxChoiceQuantity,
                this.supportsChoiceQuantities, this.choiceQuantityIncrement, this.explanationText,this.metaDataList,this.hideChoiceCost);
    }

    public ProductModifierCategory copy() {
        ProductModifierCategory category = new ProductModifierCategory();
        category.modifierCategoryId = modifierCategoryId;
        category.name = name;
        category.isMandatory = isMandatory;
        // Modifiers are copied before the selections because the lambda below looks them up in
        // category.modifiers; a selection whose id has no match gets a null productModifier.
        category.modifiers = CollectionUtils.copyListWith(modifiers, ProductModifier::copy);
        // selections point at the copied modifiers
        category.selectedModifiers = CollectionUtils.copyListWith(selectedModifiers, selected ->
                new ProductModifierSelected(category.findModifierById(selected.productModifier.modifierId), selected.quantity));
        category.minSelects = minSelects;
        category.maxSelects = maxSelects;
        category.minAggregateQuantity = minAggregateQuantity;
        category.maxAggregateQuantity = maxAggregateQuantity;
        category.minChoiceQuantity = minChoiceQuantity;
        category.maxChoiceQuantity = maxChoiceQuantity;
        category.explanationText = explanationText;
        category.supportsChoiceQuantities = supportsChoiceQuantities;
        category.choiceQuantityIncrement = choiceQuantityIncrement;
        category.metaDataList = CollectionUtils.copyListWith(metaDataList, ProductMetaData::copy);
        category.modifierAvailability = modifierAvailability != null ? modifierAvailability.copy() : null;
        category.hideChoiceCost = hideChoiceCost;
        return category;
    }


    public boolean updateSelectedModifier(ProductModifier modifier) {
        return updateSelectedModifier(modifier, new UpdateSelectedModifierOptions());
    }

    private boolean toggleMandatoryModifier(ProductModifier modifier, UpdateSelectedModifierOptions options) {
        // Mandatory rule: tapping the modifier already selected changes nothing, so the category
        // never drops to zero selections; any other modifier replaces every current selection with
        // quantity 1. Returns true only when the selection changed.
        boolean isNewSelection = getSelectedModifierWithId(modifier.modifierId) == null ? true : false;

        if (isNewSelection) {
            removeSelectedModifiers(options.isRemoveNestedSelectionFlagOn());
            addOrUpdateProductModifier(modifier, 1);
        }

        return isNewSelection;
    }

    /**
     * Single-select rule: tapping the selected modifier clears it, and tapping another replaces
     * the old selection with quantity 1. Returns true when the modifier was selected before, that
     * is, when it has just been removed.
     */
    private boolean toggleSingleSelectModifier(ProductModifier modifier, UpdateSelectedModifierOptions options) {
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(modifier.modifierId);
        boolean wasSelected = productModifierSelected != null ? true : false;

        if (wasSelected) {
            removeSelectedModifier(productModifierSelected.productModifier, options.isRemoveNestedSelectionFlagOn());
        } else {
            removeSelectedModifiers(options.isRemoveNestedSelectionFlagOn());
            addOrUpdateProductModifier(modifier, 1);
        }

        return wasSelected;
    }

    /**
     * Multi-select rule: returns true only when the modifier was added; removal and refusal both
     * return false. With maxSelects 2 and two selections, a third tap adds nothing and broadcasts
     * ModifierMaxSelectsExceeded with the limit and the modifier's name.
     */
    private boolean toggleMultiSelectModifier(ProductModifier modifier, UpdateSelectedModifierOptions options) {
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(modifier.modifierId);
        boolean wasAdded = false;

        if (productModifierSelected != null) {
            removeSelectedModifier(productModifierSelected.productModifier, options.isRemoveNestedSelectionFlagOn());
        } else {
            if (maxSelects == 0 || getSelectedModifierCount() < maxSelects) {
                addOrUpdateProductModifier(modifier, 1);
                wasAdded = true;
            } else {
                Intent intent = new Intent(EventType2.ModifierMaxSelectsExceeded.val);
                intent.putExtra(ProductModifierCategory.ErrorModifierMaxSelects, maxSelects);
                intent.putExtra(ProductModifierCategory.ErrorModifierName, modifier.name);
                BroadcastHelper.sendIntent(RealmExporter.appContext, intent);
            }
        }

        return wasAdded;
    }

   /**
    * Dispatch order matters: a mandatory category allowing at most one choice takes precedence over
    * maxSelects == 1; a mandatory category allowing more is multi-select. The meaning of the
    * return value depends on the branch taken, as described on each toggle method.
    */
   public boolean updateSelectedModifier(ProductModifier modifier, UpdateSelectedModifierOptions options) {
        boolean wasSelected = false;

        // A mandatory category with maxSelects 0 also takes this branch and acts as pick-one,
        // while a non-mandatory category with 0 falls through to the unlimited multi-select rule.
        if (this.isMandatory && this.maxSelects <= 1) {
            wasSelected = toggleMandatoryModifier(modifier, options);
        } else if (this.maxSelects == 1) {
            //single select toggle
            wasSelected = toggleSingleSelectModifier(modifier, options);
        } else {
            //multi select toggle
            wasSelected = toggleMultiSelectModifier(modifier, options);
        }

        return wasSelected;
    }

    /**
     * Finds the nested category, by id equality, under parentModifier in this category's modifiers
     * and changes the nested quantity there. If the nested modifier ends up unselected while the
     * parent is selected, the parent is toggled too: in a single- or multi-select category a
     * quantity dropping to 0 therefore also deselects the parent. In the mandatory rule that
     * toggle is a no-op, because the parent is already selected.
     */
    public void updateNestedModifierQuantity(ProductModifier parentModifier, ProductModifierCategory nestedCategory, ProductModifier nestedProductModifier, int change) {
        boolean isParentSet = false;

        for (ProductModifier productModifier : this.modifiers) {
            if (productModifier.equals(parentModifier) && productModifier.hasChildren()) {
                for (ProductModifierCategory category : productModifier.modifierCategories) {
                    if (category.equals(nestedCategory)) {
                        category.updateModifierQuantity(nestedProductModifier, change);
                        isParentSet = true;
                        break;
                    }
                }
            }
            // Only the first matching parent and nested category are updated.
            if (isParentSet) break;
        }

        //if nested modifier was not selected in nested category, or if parent modifier was not selected in parent category, we must toggle
        //parent modifier
        if (nestedCategory.getSelectedModifierWithId(nestedProductModifier.modifierId) == null ||
                getSelectedModifierWithId(parentModifier.modifierId) == null) {
            updateSelectedModifier(parentModifier);
        }
    }

    /**
     * Same walk and parent toggle as updateNestedModifierQuantity, but it toggles the nested
     * modifier instead of changing its quantity.
     */
    public void updateSelectedNestedModifier(ProductModifier parentModifier, ProductModifierCategory nestedCategory, ProductModifier nestedProductModifier) {
        boolean isParentSet = false;

        for (ProductModifier productModifier : this.modifiers) {
            if (productModifier.equals(parentModifier) && productModifier.hasChildren()) {
                for (ProductModifierCategory category : productModifier.modifierCategories) {
                    if (category.equals(nestedCategory)) {
                        category.updateSelectedModifier(nestedProductModifier);
                        isParentSet = true;
                        break;
                    }
                }
            }
            if (isParentSet) break;
        }

        //if nested modifier was not selected in nested category, or if parent modifier was not selected in parent category, we must toggle
        //parent modifier
        if (nestedCategory.getSelectedModifierWithId(nestedProductModifier.modifierId) == null ||
                getSelectedModifierWithId(parentModifier.modifierId) == null) {
            updateSelectedModifier(parentModifier);
        }
    }

    /**
     * Keeps the selections sharing maxAggregateQuantity evenly, the first `remainder` selections
     * getting one extra. Both branches return when no selection would take a share, so the divisor
     * is never zero.
     */
    public void updateModifierQuantityWithSplitLogic(ProductModifier modifier) {
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(modifier.modifierId);
        int quotient = 0;
        int remainder = 0;

        if(productModifierSelected != null){
            // Removing one: with max 10 and 3 left (and 3 below maxSelects) they become 4, 3, 3;
            // if the remaining count is not below maxSelects, quotient stays 0 and every remaining
            // quantity is set to 0.
            removeSelectedModifier(modifier);
            if(getSelectedModifiers().size()==0){
                return;
            }
            if(getSelectedModifiers().size() < this.maxSelects){
                quotient = this.maxAggregateQuantity / getSelectedModifiers().size();
                remainder = this.maxAggregateQuantity % getSelectedModifiers().size();
            }
            for (ProductModifierSelected pm:getSelectedModifiers()){
                pm.quantity = quotient;
                if(remainder > 0){
                    pm.quantity = quotient + 1;
                    remainder--;
                }
            }
        }else{
            if(getSelectedModifiers().size()==0){
                quotient = this.maxAggregateQuantity;
            }else if(getSelectedModifiers().size() >= this.maxSelects) {
                return;
            } else {
                // Adding one: with max 10 and 2 selected, quotient 3 and remainder 1, so the
                // existing ones become 4 and 3 and the new one asks for 3.
                quotient = this.maxAggregateQuantity / (getSelectedModifiers().size()+1);
                remainder = this.maxAggregateQuantity % (getSelectedModifiers().size()+1);
            }
            for (ProductModifierSelected pm:getSelectedModifiers()){
                pm.quantity = quotient;
                if(remainder > 0){
                    pm.quantity = quotient + 1;
                    remainder--;
                }
            }
            // The share is passed as a change from 0 through calculateQuantity; if
            // maxChoiceQuantity or the aggregate check refuses it, the result is 0 and the
            // modifier is not added.
            updateModifierQuantity(modifier, quotient);
        }
    }
    public void updateSelections(ProductModifierCategory additionalModifierCategory) {
        // Adopts the other category's lists by reference, so later changes through either category
        // show in both.
        this.modifiers = additionalModifierCategory.getModifiers();
        this.selectedModifiers = additionalModifierCategory.getSelectedModifiers();
    }

    public void updateNestedSelections(ProductModifier additionalModifier) {
        // indexOf uses ProductModifier.equals; when no equal modifier is found, nothing happens.
        int index = modifiers.indexOf(additionalModifier);
        if (index != -1) {
            (this.modifiers.get(index)).updateNestedSelections(additionalModifier);
        }
    }

    /**
     * Nested categories are checked only under selected modifiers; those of unselected modifiers
     * are never visited. The break leaves only the inner loop, but the false result stays.
     */
    public boolean areAllRequiredModifiersSelectedRecurse() {
        boolean allRequiredModifiersSet = areAllRequiredModifiersSelected();

        if (allRequiredModifiersSet) {
            // Check if any children are missing
            for (ProductModifierSelected productModifierSelected : getSelectedModifiers()) {
                if (productModifierSelected.productModifier.hasChildren()) {
                    // if any of the children have "missing" modifier categories
                    for (ProductModifierCategory category : productModifierSelected.productModifier.modifierCategories) {
                        if (!category.areAllRequiredModifiersSelectedRecurse()) {
                            allRequiredModifiersSet = false;
                            break;
                        }
                    }
                }
            }
        }

        return allRequiredModifiersSet;
    }

    public boolean areAllRequiredModifiersSelected() {
        // A mandatory category is satisfied by any one selected modifier; minSelects and
        // minAggregateQuantity are not consulted there.
        if (isMandatory) {
            for (ProductModifier productModifier : modifiers) {
                if (getSelectedModifierWithId(productModifier.modifierId) != null) {
                    return true;
                }
            }

            return false;
        }

        // With minSelects 0 and minAggregateQuantity 0 an optional category is always satisfied,
        // even with nothing selected.
        return getSelectedModifierCount() >= minSelects && getSelectedModifierAggregate() >= minAggregateQuantity;
    }

    public boolean isAvailable() {
        // With no availability data the category counts as available; otherwise either flag makes
        // it available.
        if (this.modifierAvailability == null) {
            return true;
        } else return this.modifierAvailability.always || this.modifierAvailability.now;
    }

    public boolean isCustomized() {
        // Only current selections are compared with the defaults, so with no selections the result
        // is false. A non-mandatory category has no defaults, so any selection of it counts as
        // customised. contains and indexOf rely on ProductModifierSelected.equals.
        List<ProductModifierSelected> defaultModifiers = getDefaultModifiers();
        if (defaultModifiers == null || selectedModifiers == null) return false;

        for (int i = 0; i < selectedModifiers.size(); i++) {
            ProductModifierSelected pm = selectedModifiers.get(i);
            if (!defaultModifiers.contains(pm) || defaultModifiers.get(defaultModifiers.indexOf(pm)).quantity != pm.quantity) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bottom-up: each modifier's nested categories get their defaults first, and the modifier is
     * toggled if it is a default or any nested category selected something. Toggling goes through
     * updateSelectedModifier, so the category rule decides: in a single-select category a second
     * default replaces the first. The result is true once any toggle was attempted, whether or not
     * it added anything.
     */
    public boolean selectDefaultModifiers() {
        boolean selectionUpdated = false;
        removeSelectedModifiers();

        for (final ProductModifier modifier : this.modifiers) {
            boolean childUpdate = false;

            if (modifier.hasChildren()) {
                for (ProductModifierCategory productModifierCategory : modifier.modifierCategories) {
                    childUpdate |= productModifierCategory.selectDefaultModifiers();
                }
            }

            if (modifier.isDefault || childUpdate) {
                updateSelectedModifier(modifier);
                selectionUpdated = true;
            }
        }

        return selectionUpdated;
    }

    /**
     * Top-down: only default modifiers are toggled, and nested defaults are applied only below
     * those. The clear at the start also wipes nested selections under modifiers that were
     * selected before.
     */
    public boolean selectDefaultModifiersTopDown() {
        boolean selectionUpdated = false;
        removeSelectedModifiers();

        for (final ProductModifier modifier : this.modifiers) {

            if (modifier.isDefault) {
                updateSelectedModifier(modifier);

                if (modifier.hasChildren()) {
                    for (ProductModifierCategory productModifierCategory : modifier.modifierCategories) {
                        productModifierCategory.selectDefaultModifiersTopDown();
                    }
                }


                selectionUpdated = true;
            }
        }

        return selectionUpdated;
    }


    public void updateModifierQuantity(ProductModifier modifier, int change) {
        int newQuantity = calculateQuantity(modifier, change);
        // A result of 0 removes the selection without clearing nested selections, because the
        // one-argument remove passes false.
        if (newQuantity == 0) {
            removeSelectedModifier(modifier);
        } else {
            addOrUpdateProductModifier(modifier, newQuantity);
        }
    }

    private int calculateQuantity(ProductModifier modifier, int change) {
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(modifier.modifierId);

        //looks at attributes modifier category and product modifier to determine if we support this interaction
        int currentQuantity = (productModifierSelected != null) ? productModifierSelected.quantity : 0;
        int newQuantity = currentQuantity + change;

        if (change > 0 && newQuantity <= maxChoiceQuantity && canIncrementQuantity(modifier, change)) {
            return newQuantity;
        }

        if (change < 0 && newQuantity >= minChoiceQuantity) {
            return newQuantity;
        }
        //if we don't add any more modifiers just return old quantity
        return currentQuantity;
    }

    private boolean canIncrementQuantity(ProductModifier modifier, int change) {
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(modifier.modifierId);
        // A modifier not yet selected is refused once the number of selections reaches a nonzero
        // maxSelects.
        if(productModifierSelected == null && maxSelects>0 && getSelectedModifiers().size() >= maxSelects) {
            return false;
        }
        int runningSum = 0;
        for (ProductModifierSelected productModifier : getSelectedModifiers())
            runningSum += productModifier.quantity;
        // The sum includes this modifier's own current quantity: with a cap of 5 and selections of
        // 2 and 2, a change of 1 passes and a change of 2 is refused.
        return (runningSum + change <= maxAggregateQuantity);
    }

    private void addOrUpdateProductModifier(ProductModifier modifier, int quantity) {
        boolean isFound = false;
        //find product modifier selected and update quantity
        for (ProductModifierSelected productModifierSelected : getSelectedModifiers()) {
            // Matches with ProductModifier.equals, unlike getSelectedModifierWithId, which
            // compares modifierId.
            if (productModifierSelected.productModifier.equals(modifier)) {
                productModifierSelected.quantity = quantity;
                isFound = true;
                break;
            }
        }

        //if not found append to selections
        if (!isFound) {
            //wrap product modifier to keep track of quantity
            ProductModifierSelected productModifierSelected = new ProductModifierSelected(modifier, quantity);
            this.getSelectedModifiers().add(productModifierSelected);
        }
    }

    public void removeSelectedModifier(ProductModifier modifier) {
        removeSelectedModifier(modifier, false);
    }

    public void removeSelectedModifier(ProductModifier modifier, boolean removeNestedSelections) {
        Iterator<ProductModifierSelected> iter = this.getSelectedModifiers().iterator();

        while (iter.hasNext()) {
            ProductModifierSelected productModifierSelected = iter.next();

            // Only the first match is removed; nested selections are cleared only when asked.
            if (productModifierSelected.productModifier.equals(modifier)) {
                iter.remove();

                // clear nested selections recursively
                if (removeNestedSelections) {
                    if (productModifierSelected.productModifier.hasChildren()) {
                        for (ProductModifierCategory category : productModifierSelected.productModifier.modifierCategories) {
                            category.removeSelectedModifiers();
                        }
                    }
                }

                break;
            }
        }
    }

    public List<ProductModifier> getModifiers() {
        return modifiers;
    }

    public List<ProductModifierSelected> getSelectedModifiers() {
        return selectedModifiers;
    }

    public void setModifiers(List<ProductModifier> modifiers) {
        this.modifiers = modifiers;
    }

    /**
     * The parcel reader restores selections through here.
     */
    public void setSelectedModifiers(List<ProductModifierSelected> selectedModifiers) {
        this.selectedModifiers = selectedModifiers;
    }

    public String[] getCalories() {
        List<String> calories = new ArrayList<>();
        // Modifiers whose formatted value is empty are left out; the others become entries of the
        // form "name (value)".
        for (ProductModifier pm : modifiers) {
            String calorie = DateUtils.formatCalendarName(pm.baseCalories, pm.maxCalories, pm.caloriesSeparator);
            if (!TextUtils.isEmpty(calorie))
                calories.add(pm.name + " (" + calorie + ")");
        }
        String[] modifierCalories = new String[calories.size()];
        modifierCalories = calories.toArray(modifierCalories);
        return modifierCalories;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id is compared, so contains, indexOf and equals in nested lookups match
        // different instances with the same id.
        if (o instanceof ProductModifierCategory) {
            ProductModifierCategory pmc = (ProductModifierCategory) o;
            return this.modifierCategoryId == pmc.modifierCategoryId;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The same high-and-low-word fold as Long.hashCode, so equal ids hash alike.
        return (int) (modifierCategoryId ^ (modifierCategoryId >>> 32));
    }

    public List<ProductModifierSelected> getAllSelectedModifiers() {
        return getAllSelectedModifiers(false);
    }
    public List<String> getAllSelectedModifierStrings() {
        // Names come out in the breadth-first order of getAllSelectedModifiers().
        List<String> selectedMods = new ArrayList<>();
        for (final ProductModifierSelected productModifierSelected : getAllSelectedModifiers()) {
            selectedMods.add(productModifierSelected.productModifier.name);
        }
        return selectedMods;
    }
    /**
     * Takes items from the front of toSearch. With false, nested selections go to the back, giving
     * breadth-first order. With true, each nested category's selections are inserted at the front,
     * so later categories come out first: top-level A (nested categories holding x, then y) and B
     * give A, B, x, y with false and A, y, x, B with true. The returned list is new; the selection
     * objects are shared.
     */
    public List<ProductModifierSelected> getAllSelectedModifiers(boolean addDepthToFront) {
        List<ProductModifierSelected> selectedModifiers = new ArrayList<>();
        List<ProductModifierSelected> toSearch = new ArrayList<>();
        toSearch.addAll(getSelectedModifiers());

        while (!toSearch.isEmpty()) {
            final ProductModifierSelected productModifierSelected = toSearch.remove(0);
            selectedModifiers.add(productModifierSelected);

            if (productModifierSelected.productModifier.hasChildren()) {
                for (ProductModifierCategory modifierCategory : productModifierSelected.productModifier.modifierCategories) {
                    if (addDepthToFront) {
                        //to search add on position zero for depth first
                        toSearch.addAll(0, modifierCategory.getSelectedModifiers());
                    } else {
                        toSearch.addAll(modifierCategory.getSelectedModifiers());
                    }
                }
            }
        }

        return selectedModifiers;
    }

    //only top level default modifiers
    public List<ProductModifierSelected> getDefaultModifiers() {
        if (isMandatory) {
            // Mandatory categories only: each default modifier becomes a selection of quantity 1;
            // any other category returns an empty list.
            return Observable.from(Observable.from(modifiers)
                    .filter(new Func1<ProductModifier, Boolean>() {
                           @Override
                           public Boolean call(ProductModifier modifier) {
                               return modifier.isDefault;
                           }
                       }
                    ).toList().toBlocking().firstOrDefault(new ArrayList<ProductModifier>()))
                    .map(new Func1<ProductModifier, ProductModifierSelected>() {
                        @Override
                        public ProductModifierSelected call(ProductModifier modifier) {
                            //default quantity should be one
                            return new ProductModifierSelected(modifier, 1);
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<ProductModifierSelected>());
        } else {
            return new ArrayList<>();
        }
    }

    public int getSelectedCalories() {
        int runningSum = 0;
        // Covers nested selections too, each adding its quantity times its modifier's base
        // calories.
        for (ProductModifierSelected productModifierSelected : getAllSelectedModifiers()) {
            runningSum += productModifierSelected.quantity * productModifierSelected.productModifier.getBaseCalories();
        }

        return runningSum;
    }

    public ProductModifier findModifierById(long modifierId) {
        for (ProductModifier productModifier : modifiers) {
            if (productModifier.modifierId == modifierId) {
                return productModifier;
            }
        }
        return null;
    }

    /**
     * Clears everything, nested levels included, then adds each choice whose optionId matches a
     * modifier here with the choice's quantity, with no limit checks. The whole choice list goes
     * down to nested categories, which pick out their own ids. Unmatched choices are skipped, and
     * a repeated id adds a second entry.
     */
    public void selectBasketModifiers(List<BasketChoice> modifiers) {
        removeSelectedModifiers();

        for (BasketChoice modifier : modifiers) {
            ProductModifier productModifier = findModifierById(modifier.optionId);

            if (productModifier != null) {
                ProductModifierSelected productModifierSelected = new ProductModifierSelected(productModifier, modifier.quantity);
                selectedModifiers.add(productModifierSelected);

                if (productModifier.hasChildren()) {
                    for (ProductModifierCategory category : productModifier.modifierCategories) {
                        category.selectBasketModifiers(modifiers);
                    }
                }
            }
        }
    }

    public double getSelectedCost() {
        double cost = 0.0;
        // Covers nested selections too: quantity 2 at cost 0.5 plus quantity 1 at cost 1.25 gives
        // 2.25.
        for (ProductModifierSelected productModifierSelected : getAllSelectedModifiers()) {
            cost += productModifierSelected.quantity * productModifierSelected.productModifier.cost;
        }

        return cost;
    }
}
