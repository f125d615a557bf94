package app.drabelio.payment

import org.joda.time.j_2

/**
 * Exposes only the masked number and expiry; no full card number is part of this type.
 */
interface PaymentCard : PaymentMethod {

    val expiryDate: j_2
    val maskedNumber: String
}
