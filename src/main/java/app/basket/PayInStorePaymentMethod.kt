/*
 * Singleton payment method with no fields; it ranks below cards and passes only the order share.
 */
package app.basket

object PayInStorePaymentMethod : PaymentMethod()
