/*
 * Records whether a row is first or last in the suggestion list, with value equality and a hash
 * built from both flags.
 */
package com.seltatix.drabelio.feature.location.autocomplete

internal class PositionInfo(
    private val isTop: Boolean = false,
    private val isBottom: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PositionInfo) return false
        if (isTop != other.isTop) return false
        if (isBottom != other.isBottom) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag counts as 1 or 0 in the 31-multiplier hash, so top only gives 31, bottom only
        // gives 1 and both give 32.
        var result = if (isTop) 1 else 0
        result = 31 * result + if (isBottom) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PositionInfo(isTop=$isTop, isBottom=$isBottom)"
    }
}
