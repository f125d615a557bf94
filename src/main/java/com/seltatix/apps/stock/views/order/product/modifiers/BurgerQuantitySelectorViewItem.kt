/*
 * View item for one modifier at burgerIndex in a category, carrying minimum and maximum aggregate
 * quantity, the current total, and how many burgers are visible.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class BurgerQuantitySelectorViewItem(
    val category: ProductModifierCategory,
    val modifier: ProductModifier,
    val burgerIndex: Int,
    val maxAggregateQuantity: Int,
    val currentTotalQuantity: Int,
    val minAggregateQuantity: Int,
    val numberOfVisibleBurgers: Int,

    ) : ProductDetailsViewItem() {
    companion object
}
