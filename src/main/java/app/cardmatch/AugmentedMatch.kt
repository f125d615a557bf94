/*
 * Pairs a payment method type with its number-range match result.
 */
package app.cardmatch

import ch.datatrans.payment.paymentmethods.PaymentMethodType

data class AugmentedMatch(
    val paymentMethodType: PaymentMethodType,
    val matchResult: MatchResult2)
