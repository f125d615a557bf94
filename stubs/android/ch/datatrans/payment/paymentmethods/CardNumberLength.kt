// Stand-in for the Datatrans payment SDK's card-number length rule (ch.datatrans.payment.paymentmethods.CardNumberLength): a fixed length or an inclusive range.
package ch.datatrans.payment.paymentmethods

sealed class CardNumberLength(val lengthRange: IntRange) {
    val end: Int get() = lengthRange.last

    class Unique(length: Int) : CardNumberLength(length..length)

    class Range(start: Int, end: Int) : CardNumberLength(start..end)
}
