package app.payment.model

/**
 * The billing address a card form sends when the store requires address verification (AVS).
 */
data class BillingAddress(
    val address: String,
    val state: String,
    val city: String
)
