/*
 * Flattens a Basket into one immutable value holding its totals, tip, timing, discount and
 * delivery mode, so checkout code can compare or log a basket as a single object.
 */
package com.seltatix.apps.stock.views.order.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket

data class BasketInfo(
    val total: Double,
    val tip: Double,
    val tipPercentage: Double,
    val customFields: String,
    val timeWanted: String,
    val earliestReadyTime: String,
    val isAsapOrder: Boolean,
    val discount: Double,
    val deliveryMode: String?,
) {
    /**
     * Copies the scalar fields as they are and turns the custom fields list into one string. For
     * example, two fields give "customFields = Vehicle Make:Ford:true, Vehicle Color:Red:false",
     * and an empty list leaves only the prefix.
     */
    constructor(basket: Basket) : this(
        total = basket.total,
        tip = basket.tip,
        tipPercentage = basket.tipPercentage,
        customFields = basket.customFields.joinToString(prefix = "customFields = ") {
            "${it.label}:${it.value}:${it.isRequired}"
        },
        timeWanted = basket.timeWanted,
        earliestReadyTime = basket.earliestReadyTime,
        isAsapOrder = basket.isAsapOrder,
        discount = basket.discount,
        deliveryMode = basket.deliveryMode
    )
}
