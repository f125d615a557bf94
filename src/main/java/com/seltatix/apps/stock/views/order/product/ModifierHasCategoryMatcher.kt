/*
 * Tests whether any of a modifier's nested categories has the same id as the given category.
 */
package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

// Matcher: modifier has nested category matching given category's id
internal class ModifierHasCategoryMatcher(private val category: ProductModifierCategory) : (ProductModifier) -> Boolean {
    /**
     * A null nested category list yields false rather than throwing.
     */
    override fun invoke(modifier: ProductModifier): Boolean = modifier.modifierCategories?.any { it.modifierCategoryId == category.modifierCategoryId } ?: false
}
