package app.payment.errors

/**
 * Common type of the failures in this package; DrabeLioAuthService passes these through unchanged.
 */
interface PaymentFailureException
