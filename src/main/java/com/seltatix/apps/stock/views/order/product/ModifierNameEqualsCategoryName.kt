package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

// Matcher: compare modifier name to given category name
internal class ModifierNameEqualsCategoryName(private val category: ProductModifierCategory) : (ProductModifier) -> Boolean {
    /**
     * Compares across types: a modifier name against a category name, exact and case-sensitive.
     */
    override fun invoke(it: ProductModifier) = it.name == category.name
}
