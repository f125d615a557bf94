/*
 * Declares one no-argument callback, onResult, carrying no data.
 */
package com.seltatix.apps.stock.views.order.checkout

interface CheckoutCallback {
    fun onResult()
}
