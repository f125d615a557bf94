package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

// Functor: find a modifier inside a category by target category name, else null
internal class FindModifierByNameAlt(private val target: ProductModifierCategory) : (ProductModifierCategory) -> ProductModifier? {
    /**
     * Compares a modifier's name to the target category's name, returning the first hit or null.
     */
    override fun invoke(category: ProductModifierCategory): ProductModifier? = category.modifiers?.firstOrNull { it.name == target.name }
}
