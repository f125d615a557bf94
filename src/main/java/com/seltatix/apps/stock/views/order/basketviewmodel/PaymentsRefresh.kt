/*
 * Without a basket nothing happens; payment data is set only when loading returns non-null, but
 * updateBasket always follows.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

class PaymentsRefresh(private val viewModel: BasketViewModel) {
    suspend operator fun invoke() {
        val basket = viewModel.basket
            ?: return

        viewModel.loadPaymentsData()?.apply {
            viewModel.setPaymentsData(basket, this)
        }

        viewModel.updateBasket(basket)
    }
}
