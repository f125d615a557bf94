/*
 * Bare throwable, matchable as a PaymentFailureException alongside its sibling error types.
 */
package app.payment.errors

class CardDeclinedException : Throwable(), PaymentFailureException
