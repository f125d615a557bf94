/*
 * Throwable with no message or fields that handlers can also catch as PaymentFailureException.
 */
package app.payment.errors

class CardAuthorizationException : Throwable(), PaymentFailureException
