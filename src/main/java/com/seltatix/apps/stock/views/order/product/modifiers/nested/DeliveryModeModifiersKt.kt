/*
 * Logs an upsell tap, tagged with the delivery mode, for each modifier change in a list of
 * modifier actions that has a positive cost. Other action types are ignored.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import analytics.AnalyticsTracker
import app.talletra.ModifierAction
import com.seltatix.drabelio.core.api.DeliveryMode

fun List<ModifierAction>.logUpsellTaps(mode: DeliveryMode) {
    logCostedModifierTaps(this, mode)
}

private fun logCostedModifierTaps(
    dependentModifiers: List<ModifierAction>,
    deliveryMode: DeliveryMode
) {
    val modifierChanges = dependentModifiers.filterIsInstance<ModifierAction.ModifierChange>()
    modifierChanges.forEach {
        // Modifiers whose metadata contains the skip value from AnalyticsTracker are left out even
        // when priced.
        if (it.modifier.cost > 0 && !it.modifier.metaDataList.contains(AnalyticsTracker.getUpsellSkipMeta())) {
            AnalyticsTracker.logUpsellTap(it.modifier, deliveryMode)
        }
    }
}
