/*
 * Creates the payment methods repository and exposes that same instance as the gift card
 * repository.
 */
package app.payments

import app.drabelio.payment.GiftCardPaymentRepository

class PaymentMethodsModule {

    fun createRepository(): PaymentMethodsRepository = PaymentMethodsRepository()

    fun bindRepository(appPaymentMethodsRepository: PaymentMethodsRepository): GiftCardPaymentRepository =
        appPaymentMethodsRepository

}
