/*
 * Holds a card number and exposes it as a one-entry parameter map.
 */
package app.payment5

data class PaycardPaymentInfo(
    val cardno: String
) {
    fun toParams() = mapOf(
        "cardno" to cardno
    )

    companion object
}
