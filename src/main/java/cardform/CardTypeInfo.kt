/*
 * Resolves card display settings from the credit card methods still matching the input. Exactly
 * one match supplies its own lengths, logo and digit grouping; otherwise fallbacks apply and the
 * CVV length is 0.
 */
package cardform

import resources.DrawableIds
import resources.StringIds

import ch.datatrans.payment.paymentmethods.CardNumberLength
import ch.datatrans.payment.paymentmethods.PaymentMethodType

class CardTypeInfo(
    possibleCreditCardMethods: List<PaymentMethodType>
) {
    val isSingleCardType =
        possibleCreditCardMethods.size == 1

    /**
     * Null unless exactly one method matched, which sends every property below to its fallback.
     */
    val cardMethod: PaymentMethodType? =
        possibleCreditCardMethods.firstOrNull().takeIf { isSingleCardType }

    val cardNumberLength =
        cardMethod?.numberLength ?: CardNumberLength.Unique(16)

    val cvvLength =
        cardMethod?.cvvLength ?: 0

    /**
     * Several candidates show all their logos, and no candidate shows the default logo.
     */
    val logos =
        if (isSingleCardType)
            listOf(cardMethod!!.logo)
        else if (possibleCreditCardMethods.isEmpty())
            listOf(defaultLogoResource)
        else
            possibleCreditCardMethods.map { it.logo }

    /**
     * Only an empty candidate list is an error; several candidates are not.
     */
    val errorCode =
        if (possibleCreditCardMethods.isEmpty()) StringIds.UNSUPPORTED_CARD_ERROR else null

    val numberSpaces =
        cardMethod?.numberSpaces ?: listOf(4, 8, 12)

    companion object {
        val defaultLogoResource: Int = DrawableIds.DEFAULT_CARD_LOGO
    }
}
