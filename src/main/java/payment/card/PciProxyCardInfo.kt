package payment.card

/**
 * A card information model containing the card data needed within
 * the application.
 */
data class PciProxyCardInfo(
    val maskedCard: String,  // Masked card number
    val alias: String,      // Tokenized card number
    val aliasCVV: String,   // Tokenized CVV
    val expiryYear: String, // Expiry year
    val expiryMonth: String,// Expiry month
    val brand: String,      // Card brand
    val type: String,       // Card type
    val usage: String,      // Card usage
    val country: String,    // Card issuing country
    val issuer: String?,    // Card issuer
)
