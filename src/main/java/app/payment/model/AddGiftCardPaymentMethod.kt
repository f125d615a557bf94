/*
 * Gift card entry exposing its fields as GiftCardInput, plus a separate hasPin flag.
 */
package app.payment.model

import app.drabelio.payment.GiftCardInput

data class AddGiftCardPaymentMethod(
    override val cardNumber: String,
    override val cardPin: String,
    val hasPin: Boolean,
    override val saveOnFile: Boolean
) : GiftCardInput
