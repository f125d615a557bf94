package app.payment.model

/** The address checks (AVS) of a new card: street line, state and city. */
data class BillingAddress(
    val address1: String,
    val state: String,
    val city: String
)
