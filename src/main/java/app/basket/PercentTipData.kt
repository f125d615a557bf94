/*
 * Tip given as a whole-number percent, flagged when the user picked it.
 */
package app.basket

data class PercentTipData(
    val percent: Int,
    val isUserSelected: Boolean = false
) : TipData()
