/*
 * Plain view item binding one modifier to its category and extra info, with no behavior beyond its
 * ProductDetailsViewItem parent.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import app.talletra.ModifiersExtraInfo
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class GenericModifierViewItem(
    val category: ProductModifierCategory,
    val modifier: ProductModifier,
    val extraInfo: ModifiersExtraInfo
) :
    ProductDetailsViewItem() {
    companion object;
}
