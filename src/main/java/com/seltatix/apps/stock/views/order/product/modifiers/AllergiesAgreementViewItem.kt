/*
 * View item pairing a modifier with its category and extra info for an allergies agreement, where
 * parent category name and parent modifier id default to null.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import app.talletra.ModifiersExtraInfo
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class AllergiesAgreementViewItem(
    val category: ProductModifierCategory,
    val modifier: ProductModifier,
    private val extraInfo: ModifiersExtraInfo,
    val parentCategoryName: String? = null,
    val parentModifierId: Long? = null
) :
    ProductDetailsViewItem() {
    companion object;

}
