/*
 * View item for a title where only the text is required: category, parent category and burger
 * modifier default to null, and extra info to a fresh ModifiersExtraInfo.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import app.talletra.ModifiersExtraInfo
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class ModifierTitleViewItem(
    val title: String,
    val category: ProductModifierCategory? = null,
    val extraInfo: ModifiersExtraInfo = ModifiersExtraInfo(),
    val parentCategory: ProductModifierCategory? = null,
    val burgerModifier: ProductModifier? = null,

    ) : ProductDetailsViewItem() {
    companion object

}
