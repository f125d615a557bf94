package app.drabelio.model

import org.joda.time.j_2

/**
 * Not a PaymentMethod subtype; type is a free-form String and details carries the brand.
 */
interface StoredPaymentMethod {
    val id: String
    val type: String
    val expiryDate: j_2
    val details: CardBrandType
}
