/*
 * Sealed base, so a when over payment methods can be exhaustive.
 */
package app.basket

sealed class PaymentMethod
