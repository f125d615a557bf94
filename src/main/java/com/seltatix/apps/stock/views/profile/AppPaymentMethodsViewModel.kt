/*
 * Gives the shared payment methods view model one PaymentMethodsRepository per instance, returned
 * by every repository() call.
 */
package com.seltatix.apps.stock.views.profile

import app.drabelio.payment.PaymentMethodRepository
import app.payments.PaymentMethodsRepository
import app.viewmodel.PaymentMethodsViewModel

class AppPaymentMethodsViewModel : PaymentMethodsViewModel() {
    private val paymentMethods: PaymentMethodRepository = PaymentMethodsRepository()
    override fun repository() = paymentMethods
}
