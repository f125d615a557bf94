package app.payment.model

/**
 * Billing address entered with a new card where address verification applies; checkout copies it
 * into the card it submits.
 */
data class BillingAddress(
    val address1: String,
    val state: String,
    val city: String
)
