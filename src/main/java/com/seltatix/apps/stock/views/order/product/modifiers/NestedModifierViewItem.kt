/*
 * View item binding a modifier to its category and extra info, plus an isLast flag kept private to
 * the class.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import app.talletra.ModifiersExtraInfo
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class NestedModifierViewItem(
    val category: ProductModifierCategory,
    val modifier: ProductModifier,
    val extraInfo: ModifiersExtraInfo,
    private val isLast: Boolean
) :
    ProductDetailsViewItem() {
    companion object;
}
