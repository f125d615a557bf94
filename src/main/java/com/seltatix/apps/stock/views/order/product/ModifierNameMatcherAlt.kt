package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier

// Matcher: modifier name equals given modifier's name
internal class ModifierNameMatcherAlt(private val modifier: ProductModifier) : (ProductModifier) -> Boolean {
    /**
     * Behaves the same as ModifierNameMatcher: exact, case-sensitive name equality.
     */
    override fun invoke(it: ProductModifier) = it.name == modifier.name
}
