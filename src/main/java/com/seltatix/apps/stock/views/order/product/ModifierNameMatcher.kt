package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier

// Matcher: modifier name equals given modifier's name
internal class ModifierNameMatcher(private val modifier: ProductModifier) : (ProductModifier) -> Boolean {
    /**
     * Exact, case-sensitive name comparison; ids and categories are not compared.
     */
    override fun invoke(it: ProductModifier) = it.name == modifier.name
}
