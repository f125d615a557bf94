/*
 * Field-less throwable that implements the PaymentFailureException interface for shared catch
 * blocks.
 */
package app.payment.errors

class CardExpiredException : Throwable(), PaymentFailureException
