/*
 * Card-based PaymentMethod that adds a Joda LocalDate expiry and a masked card number.
 */
package app.drabelio.payment

import org.joda.time.LocalDate

interface PaymentCard : PaymentMethod {

    val expiryDate: LocalDate
    val maskedNumber: String
}
