/*
 * Holds whether tips are supported and the chosen tip percentage.
 */
package com.seltatix.apps.stock.views.order.checkout

data class TipsInfo(val supportsTips: Boolean, val tipPercentage: Double)
