/*
 * Tests a modifier by comparing its modifierId with the stored category's modifierCategoryId, so a
 * match needs those two numbers equal.
 */
package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

// Matcher: compare modifier id to given category id
internal class ModifierIdEqualsCategoryId(private val category: ProductModifierCategory) : (ProductModifier) -> Boolean {
    override fun invoke(it: ProductModifier) = it.modifierId == category.modifierCategoryId
}
