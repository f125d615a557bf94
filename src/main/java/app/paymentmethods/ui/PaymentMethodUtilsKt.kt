/*
 * Helpers for payment rows: trimming a card's masked number to its last four characters, and
 * mapping a PaymentMethod to the row kind the adapter draws.
 */
package app.paymentmethods.ui

import app.drabelio.payment.PaymentCard
import app.drabelio.payment.PaymentMethod
import app.drabelio.payment.WalletPayment

fun lastFourDigits(paymentCard: PaymentCard): String {
    val maskedNumber = paymentCard.maskedNumber
    val lastFourDigit =
        if (maskedNumber.length > 4) maskedNumber.substring(
            maskedNumber.length - 4,
            maskedNumber.length
        ) else maskedNumber
    return lastFourDigit
}

internal fun PaymentMethod.viewTypeOf(): PaymentMethodType2 {
    // WalletPayment is tested first, so an object of both types is treated as a gift card.
    return when (this) {
        is WalletPayment -> PaymentMethodType2.GiftCard
        is PaymentCard -> PaymentMethodType2.CreditCard
        else -> throw IllegalStateException("Unknown class $this")
    }
}
