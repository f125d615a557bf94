/*
 * Callback interface for product detail interactions in which every method has a default body, so
 * implementers override only what they need and NoOp relies on the defaults throughout.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import app.talletra.ModifierAction
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

// Define an interface to handle interactions
interface ProductDetailsActions {
    fun applyChanges(vararg changes: ModifierAction) {
    }

    fun onAddNextBurger(category: ProductModifierCategory, nextBurgerIndex: Int) {
    }

    fun onAccordionToggled(category: ProductModifierCategory, isExpanded: Boolean) {
    }

    fun onBurgerQuantityChanged(
        category: ProductModifierCategory,
        modifier: ProductModifier,
        burgerIndex: Int
    ) {
    }

    /**
     * The default answer is false, so NoOp and any implementer that does not override this report
     * every modifier as not selectable.
     */
    fun canSelectModifier(category: ProductModifierCategory, modifier: ProductModifier): Boolean {
        return false
    }

    fun onClearSelections(parentCategory: ProductModifierCategory, parentModifier: ProductModifier) {
    }


    // A no-operation implementation
    object NoOp : ProductDetailsActions
}
