/*
 * Carries a successful transaction's ID and payment method type, plus a saved payment method that
 * defaults to null.
 */
package ch.datatrans.payment.api

import ch.datatrans.payment.paymentmethods.PaymentMethodType
import ch.datatrans.payment.paymentmethods.SavedPaymentMethod

public class TransactionSuccess(
    public val transactionId: String,
    public val paymentMethodType: PaymentMethodType,
    public val savedPaymentMethod: SavedPaymentMethod? = null,
)
