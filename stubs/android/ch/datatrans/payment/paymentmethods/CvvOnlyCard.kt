// Stand-in for the Datatrans payment SDK's saved card whose CVV alone is entered again (ch.datatrans.payment.paymentmethods.CvvOnlyCard).
package ch.datatrans.payment.paymentmethods

class CvvOnlyCard(val type: PaymentMethodType)
