/*
 * Combines two payment configurations so that each capability stays on only when both of them
 * enable it.
 */
package app.basket

fun PaymentsConfig.merge(other: PaymentsConfig) = PaymentsConfig(
    hasPayInStore && other.hasPayInStore,
    hasCreditCardSupport && other.hasCreditCardSupport,
    hasGiftCardSupport && other.hasGiftCardSupport,
    hasGPaySupport && other.hasGPaySupport,
    isAvsRequired && other.isAvsRequired
)
