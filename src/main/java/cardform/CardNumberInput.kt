/*
 * Derives validity, completeness and the icon or error text for an entered card number from one
 * matched card type's length range and a checksum. Results are computed lazily once, since both
 * inputs are immutable.
 */
package cardform

import resources.StringIds

class CardNumberInput(
    val number: String,
    private val cardType: CardTypeInfo
) {
    private val lengthInRange =
        with(cardType.cardNumberLength.lengthRange) { first <= number.length && number.length <= last }

    private val validFlag by lazy { cardType.isSingleCardType && lengthInRange && isLuhnValid }

    val isValid get() = validFlag

    /**
     * Complete only at exactly the range end, so a shorter number inside the range can be valid
     * but not complete.
     */
    val isNumberComplete by lazy { number.length == cardType.cardNumberLength.end }

    val isComplete by lazy {
        cardType.isSingleCardType && isNumberComplete && isLuhnValid
    }

    val cardTypeIcon by lazy {
        when {
            // A full-length single-type number failing the checksum gets the invalid icon;
            // otherwise the type's error string, which is null unless no type matched.
            cardType.isSingleCardType && isNumberComplete && !isValid ->
                StringIds.INVALID_CARD_ICON
            else -> cardType.errorCode
        }
    }

    val showErrorTag by lazy { number.isEmpty() }

    // Luhn checksum over the digits, doubling every second digit from the right
    private val isLuhnValid by lazy {
        (number.toLongOrNull() ?: return@lazy false).let {
            // Non-numeric input yields false. A doubled digit counts as its figure sum, e.g. 7
            // gives 14 % 9 = 5, and 9 stays 9.
            number
                .map { it.toString().toInt() }
                .reversed()
                .mapIndexed { i, digit ->
                    if (i % 2 != 0)
                        (digit * 2).let { if (digit == 9) 9 else it % 9 }
                    else
                        digit
                }
                .sum() % 10 == 0
        }
    }

    companion object {
        val EMPTY = CardNumberInput("", CardTypeInfo(emptyList()))
    }
}
