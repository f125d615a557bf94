/*
 * Saved payment method with a Joda LocalDate expiry and card brand details.
 */
package app.drabelio.model

import org.joda.time.LocalDate

interface StoredPaymentMethod {
    val id: String
    val type: String
    val expiryDate: LocalDate
    val details: CardBrandType
}
