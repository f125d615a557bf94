package app.cardmatch

/**
 * Represents the result of a number (or its prefix) matching a [NumberRange].
 *
 * @param matches True if the input value lies within the range's boundaries.
 * @param complete True if the input value completes the range's boundaries.
 * @param originalRange The [NumberRange] that the input value was attempted to match.
 */
class MatchResult2(val matches: Boolean, val complete: Boolean, val originalRange: NumberRange) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchResult2) return false
        if (matches != other.matches) return false
        if (complete != other.complete) return false
        // Ranges compare by padded bounds, so results for 4 - 4 and 40 - 49 are equal.
        if (originalRange != other.originalRange) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal results hash equally.
     */
    override fun hashCode(): Int {
        var result = if (matches) 1 else 0
        result = 31 * result + (if (complete) 1 else 0)
        result = 31 * result + originalRange.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchResult(match: $matches, complete: $complete, $originalRange)"
    }
}
