/*
 * View item holding a modifier category and its extra info, with no logic of its own.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import app.talletra.ModifiersExtraInfo
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class ModifierCategoryViewItem(
    val category: ProductModifierCategory,
    val extraInfo: ModifiersExtraInfo,
) : ProductDetailsViewItem() {
    companion object
}
