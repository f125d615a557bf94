/*
 * Groups the tip percentage, tip amount and subtotal into one immutable value.
 */
package com.seltatix.apps.stock.views.order.checkout

data class TipBasketModel(
    val tipPercentage: Double,
    val tip: Double,
    val subTotal: Double,
)
