/*
 * Lists the two row kinds; the adapter uses each constant's ordinal as its view type.
 */
package app.paymentmethods.ui

import app.drabelio.payment.PaymentCard
import app.drabelio.payment.PaymentMethod
import app.drabelio.payment.WalletPayment

import kotlin.reflect.KClass

internal enum class PaymentMethodType2(clazz: KClass<out PaymentMethod>) {
    GiftCard(WalletPayment::class),
    CreditCard(PaymentCard::class),
}
