package app.cardmatch

import java.util.Objects

/**
 * Represents a non-negative number range with the specified `start` and `end`.
 *
 * @param start the start of the range
 * @param end the end of the range, it must be greater than or equal to `start`
 * @param minValue the minimum value of this range
 * @param maxValue the maximum value of this range
 */
class NumberRange(val start: Int, val end: Int) {
    val minValue: Int
    val maxValue: Int
    fun padZeros(num: Int): Int {
        return padAndParse(num, '0')
    }

    fun padNines(num: Int): Int {
        return padAndParse(num, '9')
    }

    /**
     * Returns [String.padEnd] operation on `num` filling the remainder with `padChar`
     * up to a length of 9, parsed back to an [Int].
     *
     * Strings that are already longer are left unchanged.
     * @param num the [Int] value to pad
     * @param padChar the padding character
     */
    fun padAndParse(num: Int, padChar: Char): Int = num.toString().padEnd(9, padChar).toInt()
    /**
     * Matches a number prefix to this NumberRange and returns a [MatchResult2].
     *
     * @return a retrieved [MatchResult2] containing information about the
     * performed comparison.
     */
    fun matchPrefix(numberString: String): MatchResult2 {
        // Only the first nine digits count; empty or non-digit input makes toInt throw
        // NumberFormatException.
        val numberAsString = numberString.substring(0, numberString.length.coerceAtMost(9))
        val prefixNumber = numberAsString.toInt()

        // True when the prefix's padded interval overlaps the range, e.g. prefix 5 matches 51 -
        // 55.
        val matches = padAndParse(minValue, '0') <= padAndParse(prefixNumber, '9') && padAndParse(
            prefixNumber, '0'
        ) <= padAndParse(maxValue, '9')
        // Complete additionally requires the prefix's padded bounds to lie between the
        // 9 padded min value and the 0 padded max value.
        val complete = matches && padAndParse(minValue, '9') <= padAndParse(
            prefixNumber, '0'
        ) && padAndParse(prefixNumber, '9') <= padAndParse(maxValue, '0')

        // For 51 - 55, prefix 52 is complete because 520000000..529999999 lies inside; prefix 5 is
        // not.
        return MatchResult2(matches, complete, this)
    }

    /**
     * Predicate checking if this [NumberRange] lies within the incoming [NumberRange].
     */
    operator fun contains(other: NumberRange): Boolean =
        minValue >= other.minValue && maxValue <= other.maxValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the padded bounds count, so 4 - 4 equals 40 - 49.
        if (other == null || NumberRange::class.java != other.javaClass) return false
        val that = other as NumberRange
        return !(minValue != that.minValue || maxValue != that.maxValue)
    }

    override fun hashCode(): Int {
        return Objects.hash(minValue, maxValue)
    }

    override fun toString(): String = "$start - $end"

    /** Factory for simple creation of [NumberRange] from a single [Int] used as both start and end. */
    class Factory {
        fun create(value: Int) = NumberRange(value, value)
    }

    companion object {
        /** See [Factory]. */
        @JvmField
        val FACTORY = Factory()
    }

    init {
        if (start < 0 || end < 0) throw IllegalArgumentException("Start and/or end are negative numbers: $start, $end")
        // Nine digits keep every padded value below Int.MAX_VALUE.
        if (start.toString().length > 9) throw IllegalArgumentException(
            "Start too long: $start"
        )
        if (end.toString().length > 9) throw IllegalArgumentException(
            "End too long: $end"
        )
        // Bounds are padded to nine digits, e.g. 51 and 55 give 510000000 and 559999999.
        minValue = padZeros(start)
        maxValue = padNines(end)

        // Padding can invert bounds of different lengths, e.g. start 5 and end 40 give 500000000 >
        // 409999999.
        if (minValue > maxValue) throw IllegalArgumentException("Invalid range, start: $start > end: $end")
    }
}
