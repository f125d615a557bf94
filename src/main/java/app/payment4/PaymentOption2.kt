package app.payment4

/**
 * Represents the different states of the payment feature
 */
sealed class PaymentOption2
