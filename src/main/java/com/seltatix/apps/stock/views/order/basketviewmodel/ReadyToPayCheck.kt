/*
 * Reports Google Pay readiness, treating any exception or null answer as false.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

class ReadyToPayCheck(private val viewModel: BasketViewModel) {
    suspend operator fun invoke(): Boolean {
        return runCatching { viewModel.getGooglePayClient().isReadyToPay() }.getOrNull() ?: false
    }
}
