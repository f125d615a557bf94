/*
 * Turns a basket's tip data into a TipBasketModel of tip percent, tip amount and subtotal.
 */
package com.seltatix.apps.stock.views.order.checkout

import app.basket.AbsoluteTipData
import app.basket.BasketData
import app.basket.PercentTipData

fun calculateTotals(basketData: BasketData): TipBasketModel {
    val tipData = basketData.tipData
    // No tip gives zeros, and an absolute tip keeps percent 0.0. A percent tip of 15 passes 15.0
    // and basket.calculateTip(15.0).
    return when (tipData) {
        null -> TipBasketModel(0.0, 0.0, basketData.basket.subtotal)
        is AbsoluteTipData -> TipBasketModel(
            0.0,
            tipData.amount,
            basketData.basket.subtotal
        )
        is PercentTipData -> TipBasketModel(
            tipData.percent.toDouble(),
            basketData.basket.calculateTip(tipData.percent.toDouble()),
            basketData.basket.subtotal
        )
    }
}
