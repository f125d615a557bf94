/*
 * Holds the card details a user enters as a PaymentCard, computing the masked number and expiry
 * date from the stored fields on every read.
 */
package app.payment.model

import app.drabelio.payment.PaymentCard
import app.viewmodel.CardBrand

import org.joda.time.LocalDate

data class AddCreditCardPaymentMethod(
    val cardNumber: String,
    val cardType: CardBrand,
    val expiryMonth: Int,
    val expiryYear: Int,
    val cvv: String,
    val zipCode: String,
    private val phone: String,
    val saveCard: Boolean,
    val billingAddress: BillingAddress?
) : PaymentCard {

    override val maskedNumber: String
        get() = cardNumber.takeLast(4)

    /**
     * The day of month comes from today's date, not from the input; only the month and year are
     * replaced.
     */
    override val expiryDate: LocalDate
        get() = LocalDate.now()
            .withMonthOfYear(expiryMonth)
            .withYear(expiryYear)

}
