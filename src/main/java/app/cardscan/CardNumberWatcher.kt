/*
 * Passes edited text to host.updateCardNumber(…, false) unless it already equals the stored card
 * number.
 */
package app.cardscan

import android.text.Editable

internal class CardNumberWatcher(val host: CreditCardFragment) : (Editable) -> Unit {
    override fun invoke(input: Editable) {
        val cardNumber = input.toString()
        if (cardNumber != host.parentViewModel.data.cardNumber) {
            host.updateCardNumber(cardNumber, false)
        }
    }
}
