/*
 * Plain throwable typed as PaymentFailureException so one handler can cover it.
 */
package app.payment.errors

class PaymentProcessingException : Throwable(), PaymentFailureException
