/*
 * Tests a category by exact equality of its modifierCategoryId with the id fixed at construction.
 */
package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

// Matcher: category id equals given id
internal class CategoryIdMatcher(private val categoryId: Long) : (ProductModifierCategory) -> Boolean {
    override fun invoke(it: ProductModifierCategory) = it.modifierCategoryId == categoryId
}
