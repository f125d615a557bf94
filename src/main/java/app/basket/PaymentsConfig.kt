/*
 * Records which payment kinds the allowed schemes include, and whether address verification
 * applies.
 */
package app.basket

data class PaymentsConfig(
    val hasPayInStore:  Boolean = false,
    val hasCreditCardSupport: Boolean = false,
    val hasGiftCardSupport: Boolean = false,
    val hasGPaySupport: Boolean = false,
    val isAvsRequired:  Boolean = false
)
