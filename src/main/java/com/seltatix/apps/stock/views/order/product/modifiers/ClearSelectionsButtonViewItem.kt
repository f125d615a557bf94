package com.seltatix.apps.stock.views.order.product.modifiers

import app.talletra.ModifiersExtraInfo
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

// A button item that clears the selections owned by the given parent category and modifier.
class ClearSelectionsButtonViewItem(
    val parentCategory: ProductModifierCategory,
    val parentModifier: ProductModifier,
    private val extraInfo: ModifiersExtraInfo
) : ProductDetailsViewItem() {
    /**
     * extraInfo is private, so it is readable only inside this class or through its companion.
     */
    companion object
}
