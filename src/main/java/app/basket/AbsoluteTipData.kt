/*
 * Tip given as a fixed amount, flagged when the user picked it.
 */
package app.basket

data class AbsoluteTipData(
    val amount: Double,
    val isUserSelected: Boolean = false
) : TipData()
