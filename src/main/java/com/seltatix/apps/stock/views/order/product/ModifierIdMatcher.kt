package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier

// Matcher: modifier id equals given id
internal class ModifierIdMatcher(private val modifierId: Long) : (ProductModifier) -> Boolean {
    /**
     * Compares ids only, so every modifier sharing this id matches.
     */
    override fun invoke(it: ProductModifier) = it.modifierId == modifierId
}
