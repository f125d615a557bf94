/*
 * lastFour trims a card's masked number for display, and type maps a payment method to its row
 * kind, failing for unlisted classes.
 */
package com.seltatix.apps.stock.views.payments

import app.drabelio.payment.PaymentCard
import app.drabelio.payment.PaymentMethod
import app.drabelio.payment.WalletPayment

val PaymentCard.lastFour
    get() = maskedNumber.takeLastFour()

/**
 * Strings of four or fewer characters come back unchanged.
 */
private fun String.takeLastFour() = when {
    length > 4 -> takeLast(4)
    else -> this
}

val PaymentMethod.type
    get() = when (this) {
        is WalletPayment -> PaymentMethodType2.GiftCard
        is PaymentCard -> PaymentMethodType2.CreditCard
        else -> error("Unknown class ${this}")
    }
