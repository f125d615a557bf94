package app.payment4

/**
 * No state tracking
 */
object NoPaymentOption : PaymentOption2()
