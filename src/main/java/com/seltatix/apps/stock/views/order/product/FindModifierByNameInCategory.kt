package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

// Functor: find a modifier inside a category by name, else null
internal class FindModifierByNameInCategory(private val modifier: ProductModifier) : (ProductModifierCategory) -> ProductModifier? {
    /**
     * Returns the first name match only; null when modifiers is null or nothing matches.
     */
    override fun invoke(category: ProductModifierCategory): ProductModifier? = category.modifiers?.firstOrNull { it.name == modifier.name }
}
