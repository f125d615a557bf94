/*
 * Classifies payment card numbers by their leading digits and checks whether they are valid.
 * detectBrand matches the number against fixed prefix tables to pick a CardBrand. isValidNumber
 * strips spaces and dashes, runs the Luhn checksum, then detects the brand on the cleaned string
 * and requires the length that brand expects. The only state is the fixed prefix arrays, so
 * nothing is kept between calls.
 */
package app.viewmodel

object CardValidator {

    private val amexPrefixes = arrayOf(
        "34",
        "37"
    )

    private val discoverPrefixes = arrayOf(
        "60",
        "62",
        "64",
        "65"
    )
    private val jcbPrefixes = arrayOf("35")
    private val dinersPrefixes = arrayOf(
        "300",
        "301",
        "302",
        "303",
        "304",
        "305",
        "309",
        "36",
        "38",
        "39"
    )
    private val visaPrefixes = arrayOf("4")
    private val mastercardPrefixes = arrayOf(
        "2221",
        "2222",
        "2223",
        "2224",
        "2225",
        "2226",
        "2227",
        "2228",
        "2229",
        "223",
        "224",
        "225",
        "226",
        "227",
        "228",
        "229",
        "23",
        "24",
        "25",
        "26",
        "270",
        "271",
        "2720",
        "50",
        "51",
        "52",
        "53",
        "54",
        "55"
    )

    /**
     * Returns true at the first prefix that matches; a blank number matches nothing, and an empty
     * prefix list gives false.
     */
    private fun hasPrefix(number: String, vararg prefixes: String): Boolean {
        if (number.isNotBlank()) {
            prefixes.forEach { prefix ->
                if (number.startsWith(prefix)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Expects a number that is already normalized, so detection skips its own stripping; an
     * Unknown brand fails inside hasValidLength.
     */
    private fun isValid(cardNumber: String): Boolean {
        return if (cardNumber.isNotBlank()) {
            val brand = detectBrand(cardNumber, false)
            hasValidLength(cardNumber, brand)
        } else {
            false
        }
    }

    /**
     * American Express needs 15 characters, Diners Club 14 and every other known brand 16, while
     * Unknown always fails; for example, a number starting "34" passes with 15 characters but
     * fails with 16.
     */
    private fun hasValidLength(cardNumber: String, cardBrand: CardBrand): Boolean {
        if (cardNumber.isNotBlank() && CardBrand.Unknown != cardBrand) {
            val length = cardNumber.length
            when (cardBrand) {
                CardBrand.AmericanExpress -> {
                    if (length == 15) {
                        return true
                    }
                }
                CardBrand.DinersClub -> {
                    if (length == 14) {
                        return true
                    }
                }
                else -> {
                    if (length == 16) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Using the Luhn algorithm to validate the card number.
     */
    private fun passesLuhn(cardNumber: String): Boolean {
        if (cardNumber.isNotBlank()) {
            var sum = 0
            // Starts true so the first flip makes it false: the rightmost digit is kept and every
            // second digit to its left is doubled. Tracing "18": 8 stays 8, 1 doubles to 2, and
            // the sum of 10 passes.
            var alternate = true

            for (i in cardNumber.length - 1 downTo 0) {
                val c = cardNumber[i]
                // Any character that is not a digit, such as a letter left after normalization,
                // fails the whole check.
                if (!Character.isDigit(c)) {
                    return false
                } else {
                    var digit = Character.getNumericValue(c)
                    alternate = !alternate
                    if (alternate) {
                        digit *= 2
                    }

                    // Subtracting 9 from a doubled digit equals summing its two digits; for
                    // example, 7 doubles to 14, giving 5.
                    if (digit > 9) {
                        digit = digit - 9
                    }

                    sum += digit
                }
            }

            return sum % 10 == 0
        } else {
            return false
        }
    }

    /**
     * detects the brand based on the card number.
     */
    fun detectBrand(cardNumber: String, shouldNormalize: Boolean = true): CardBrand {
        if (cardNumber.isBlank()) {
            return CardBrand.Unknown
        } else {
            // Only spaces and dashes are removed; any other character stays in place and takes
            // part in prefix matching.
            val numberToUse = if (shouldNormalize) {
                val builder = StringBuilder()
                var i = 0
                while (i < cardNumber.length) {
                    val c = cardNumber[i]
                    if (c != ' ' && c != '-') {
                        builder.append(c)
                    }
                    ++i
                }

                builder.toString()
            } else {
                cardNumber
            }

            // The first matching table wins; no listed prefix appears in two tables, so the order
            // of these checks does not change the result.
            return when {
                hasPrefix(numberToUse, *amexPrefixes) -> CardBrand.AmericanExpress
                hasPrefix(numberToUse, *discoverPrefixes) -> CardBrand.Discover
                hasPrefix(numberToUse, *visaPrefixes) -> CardBrand.Visa
                hasPrefix(numberToUse, *mastercardPrefixes) -> CardBrand.Mastercard
                hasPrefix(numberToUse, *jcbPrefixes) -> CardBrand.JCB
                hasPrefix(numberToUse, *dinersPrefixes) -> CardBrand.DinersClub
                else -> CardBrand.Unknown
            }
        }
    }

    /**
     * Validates the number, ignoring spaces and dashes, with the Luhn algorithm and the
     * length expected for its brand.
     */
    fun isValidNumber(cardNumber: String): Boolean {
        // Same stripping as detectBrand, so grouped input such as "4111 1111 ..." is judged on its
        // digits alone.
        val builder = StringBuilder()
        var i = 0
        while (i < cardNumber.length) {
            val c = cardNumber[i]
            if (c != ' ' && c != '-') {
                builder.append(c)
            }
            ++i
        }

        val normalized = builder.toString()
        // Luhn runs first and short-circuits; blank or empty input fails there, because passesLuhn
        // rejects blank strings.
        return passesLuhn(normalized) && isValid(normalized)
    }

    /**
     * Tests whether the supplied string consists only of digits.
     */
    fun isNumeric(value: String): Boolean {
        // Blank strings, including the empty string, return false; Character.isDigit also accepts
        // non-ASCII Unicode digits.
        if (value.isBlank()) {
            return false
        } else {
            for (i in 0 until value.length) {
                if (!Character.isDigit(value[i])) {
                    return false
                }
            }

            return true
        }
    }
}
