/*
 * Pairs a payment option with the amount charged to it and its tip share.
 */
package app.checkout

import com.seltatix.sdk.drabelio.olo.extensions.api.PaymentOption

data class PaymentOptionWithDeduction(
    val paymentOption: PaymentOption,
    val amount: Double,
    val tipPortion: Double
)
