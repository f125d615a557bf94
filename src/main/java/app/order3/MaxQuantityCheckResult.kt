/*
 * Carries the outcome of a maximum-quantity check as two flags.
 */
package app.order3

data class MaxQuantityCheckResult(
    val isMaxQuantityReached: Boolean,
    val shouldDisableCard: Boolean
)
