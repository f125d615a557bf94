/*
 * Matches a modifier whose modifierId equals the held category's modifierCategoryId, the same
 * comparison ModifierIdEqualsCategoryId makes.
 */
package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

// Matcher: modifier id equals category id
internal class ModifierIdMatchesCategoryId(private val category: ProductModifierCategory) : (ProductModifier) -> Boolean {
    override fun invoke(it: ProductModifier) = it.modifierId == category.modifierCategoryId
}
