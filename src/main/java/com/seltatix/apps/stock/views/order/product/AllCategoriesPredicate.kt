/*
 * Supplies a category predicate that returns true for every category, so filtering with it keeps
 * all.
 */
package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

// Predicate: match any category
internal object AllCategoriesPredicate : (ProductModifierCategory) -> Boolean {
    override fun invoke(it: ProductModifierCategory) = true
}
