/*
 * Public helpers for the product screen, each delegating to a private function. They sum modifier
 * costs without counting nested selections twice, detect one maximum-order error message, and log
 * add-to-cart and upsell analytics events.
 */
package com.seltatix.apps.stock.views.order.product

import analytics.AnalyticsTracker
import app.order3.findModifierIn
import app.order3.totalPrice
import app.talletra.ModifierAction
import app.store.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.drabelio.core.api.DeliveryMode

fun calculateModifiersCost(modifiers: List<ProductModifierSelected>): Double =
    computeModifiersCost(modifiers)

fun isMaxOrderError(error: ProductResult.PdpError): Boolean =
    hasMaxOrderMessage(error)

fun logAddToCartAnalytics(productModel: ProductModel, isCrossSell: Boolean, position: Int) {
    logCrossSellAndUpsellAdds(productModel, isCrossSell, position)
}

fun logUpsellTaps(modifiers: List<ModifierAction>, deliveryMode: DeliveryMode) {
    logModifierUpsellTaps(modifiers, deliveryMode)
}

private fun computeModifiersCost(modifiers: List<ProductModifierSelected>): Double {
    // The fold starts at 0.0 and checks each selection against all of them, so the work grows with
    // the square of the list size. Example: A (totalPrice 2.0) contains B (1.0) in its categories
    // and both are selected, so B adds 0 and the result is 2.0.
    return modifiers.fold(0.0) { total, selected ->
        // A modifier found inside another selected modifier's categories adds nothing on its own
        val isNestedInAnotherSelection = modifiers.any { other ->
            other.productModifier.modifierCategories?.findModifierIn {
                it.modifierId == selected.productModifier.modifierId
            } != null
        }
        total + if (isNestedInAnotherSelection) 0.0 else selected.totalPrice
    }
}

private fun hasMaxOrderMessage(error: ProductResult.PdpError): Boolean {
    val message = error.throwable.message
    // Case-insensitive match against one fixed message. A null message gives false.
    return message?.contains("You may only order up to 1 of Get Saucy!", true) == true
}

private fun logCrossSellAndUpsellAdds(productModel: ProductModel, isCrossSell: Boolean, position: Int) {
    val deliveryMode = AppSession.getInstance().basket.getDeliveryMode().deliveryModeType
    if (isCrossSell) {
        // The position is shifted by one, so a position of 0 is logged as 1, always with the "bag"
        // label.
        AnalyticsTracker.logCrossSellAddToCart(productModel, "bag", position + 1)
    }

    // Only modifiers with a positive cost and without the upsell skip metadata are logged as
    // upsell adds, with their selected quantity.
    productModel.selectedModifiers.forEach { selected ->
        val modifier = selected.productModifier
        val price = modifier.cost
        if (price > 0.0) {
            val meta = modifier.metaDataList
            if (!meta.contains(AnalyticsTracker.getUpsellSkipMeta())) {
                val quantity = selected.quantity
                AnalyticsTracker.logUpsellAdd(selected.productModifier, quantity, deliveryMode)
            }
        }
    }
}

private fun logModifierUpsellTaps(modifiers: List<ModifierAction>, deliveryMode: DeliveryMode) {
    // Only ModifierChange actions count, filtered by the same positive-cost and skip-metadata
    // rules used for adds.
    modifiers.filterIsInstance<ModifierAction.ModifierChange>()
        .forEach { change ->
            val price = change.modifier.cost
            if (price > 0.0) {
                val meta = change.modifier.metaDataList
                if (!meta.contains(AnalyticsTracker.getUpsellSkipMeta())) {
                    AnalyticsTracker.logUpsellTap(change.modifier, deliveryMode)
                }
            }
        }
}
