/*
 * Lists the two row kinds of the payment list; their ordinals are RecyclerView view types, so
 * reordering entries renumbers them.
 */
package com.seltatix.apps.stock.views.payments

import kotlin.reflect.KClass
import app.drabelio.payment.PaymentCard
import app.drabelio.payment.PaymentMethod
import app.drabelio.payment.WalletPayment

enum class PaymentMethodType2(clazz: KClass<out PaymentMethod>) {
    GiftCard(WalletPayment::class),
    CreditCard(PaymentCard::class)
}
