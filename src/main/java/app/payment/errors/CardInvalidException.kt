/*
 * Throwable without message or cause, grouped under PaymentFailureException for callers.
 */
package app.payment.errors

class CardInvalidException : Throwable(), PaymentFailureException
