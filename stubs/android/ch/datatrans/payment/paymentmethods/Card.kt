// Stand-in for the Datatrans payment SDK's card (ch.datatrans.payment.paymentmethods.Card): the entered card, which only the SDK's own (absent) tokenization would send anywhere.
package ch.datatrans.payment.paymentmethods

class Card(val type: PaymentMethodType, val number: String, val expiryMonth: Int, val expiryYear: Int, val cardholder: String? = null)
