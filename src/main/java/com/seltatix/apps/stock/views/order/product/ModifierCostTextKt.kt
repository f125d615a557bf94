/*
 * Formats a modifier's price change for display, with a Context overload that forwards to the
 * Resources version.
 */
package com.seltatix.apps.stock.views.order.product

import android.content.Context
import android.content.res.Resources
import com.redrobin.appstore.R
import app.ui5.NumberFormatUtils
import kotlin.math.abs

fun formatModifierCost(cost: Double, context: Context): String {
    return formatModifierCostFromResources(cost, context.resources)
}

fun formatModifierCostFromResources(
    cost: Double, resources: Resources,
    beforeDiscountCost: Boolean = false
): String {
    // Costs within 0.001 of zero count as no cost and give empty text.
    if (abs(cost) < .001)
        return ""

    val costText = NumberFormatUtils.formatDecimal(cost, 2)
    // The before-discount flag wins over the sign; otherwise a non-negative cost uses the cost
    // template and a negative one the decrease template, both filled from the signed cost rather
    // than its absolute value. A NaN cost fails every test and throws.
    return when {
        beforeDiscountCost -> resources.getString(R.string.modifier_before_discount_cost_text).format(costText)
        cost >= 0 -> resources.getString(R.string.modifier_cost_text).format(costText)
        cost <= 0 -> resources.getString(R.string.modifier_cost_decrease_text).format(costText)
        else -> throw IllegalStateException("Invalid cost.")
    }
}
