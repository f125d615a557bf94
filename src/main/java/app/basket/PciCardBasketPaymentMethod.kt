/*
 * Card payment with a tokenization id, card info, zip code and save-on-file flag.
 */
package app.basket

import payment.card.PciProxyCardInfo

data class PciCardBasketPaymentMethod(
    val tokenizationId: String,
    val pciCard: PciProxyCardInfo,
    val zipCode: String,
    val saveOnFile: Boolean
) : PaymentMethod()
