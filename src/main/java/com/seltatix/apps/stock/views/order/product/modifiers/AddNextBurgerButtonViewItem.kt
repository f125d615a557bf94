/*
 * View item carrying a category, the next burger index, an enabled flag, and private maximum and
 * current aggregate quantities.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class AddNextBurgerButtonViewItem(
    val category: ProductModifierCategory,
    val nextBurgerIndex: Int,
    val isEnabled: Boolean,
    private val maxAggregateQuantity: Int,
    private val currentTotalQuantity: Int,
) : ProductDetailsViewItem() {
    companion object;
}
