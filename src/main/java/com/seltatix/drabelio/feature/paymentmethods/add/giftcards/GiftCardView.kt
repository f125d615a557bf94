/*
 * Callbacks the presenter drives on the main thread for loading state, validation errors, failures
 * and the added card.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import app.drabelio.payment.PaymentMethod

interface GiftCardView {
    fun showLoading()
    fun showInvalidCardNumber()
    fun showError(throwable: Throwable)
    fun clearErrors()
    fun hideLoading()
    fun showInvalidPin()
    fun showCardAdded(paymentMethod: PaymentMethod)
}
