// Stand-in for the Datatrans payment SDK's saved payment method (ch.datatrans.payment.paymentmethods.SavedPaymentMethod): a type and its alias.
package ch.datatrans.payment.paymentmethods

open class SavedPaymentMethod(val type: PaymentMethodType, val alias: String)
