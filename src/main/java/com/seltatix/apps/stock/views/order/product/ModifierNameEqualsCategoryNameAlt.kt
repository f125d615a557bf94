package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

// Matcher: compare modifier name to given category name
internal class ModifierNameEqualsCategoryNameAlt(private val category: ProductModifierCategory) : (ProductModifier) -> Boolean {
    /**
     * Same test as ModifierNameEqualsCategoryName: modifier name against category name, exact
     * match.
     */
    override fun invoke(it: ProductModifier) = it.name == category.name
}
