/*
 * Singleton payment method with no fields; building a payment option from it throws.
 */
package app.basket

object PayLaterPaymentMethod : PaymentMethod()
