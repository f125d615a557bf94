/*
 * Immutable payment details: amount, currency, merchant, up to three references and price text.
 */
package app.payment5

data class Payment(
    val amount: Int,
    val currencyCode: String,
    val merchantId: String,
    val refno: String,
    val refno2: String?,
    val refno3: String?,
    val localizedPriceDescription: String,
)
