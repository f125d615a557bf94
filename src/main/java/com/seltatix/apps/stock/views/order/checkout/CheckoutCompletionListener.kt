/*
 * Declares one no-argument listener method, onCompleted, carrying no data.
 */
package com.seltatix.apps.stock.views.order.checkout

interface CheckoutCompletionListener {
    fun onCompleted()
}
