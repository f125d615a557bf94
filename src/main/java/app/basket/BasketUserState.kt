/*
 * Checkout choices; defaults require a time pick and set no tip.
 */
package app.basket

data class BasketUserState(
    val timeSelectionRequired: Boolean = true,
    val selectedTipData: TipData? = null,
    val deliveryInstruction: String = "",
    val building: String = ""
)
