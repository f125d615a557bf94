/*
 * Redeems a banked currency amount, optionally at a location.
 */
package app.galberia.redemption

data class BankedCurrencyRedemption(
    val bankedCurrencyAmount: Double,
    val redemptionLocation: RedemptionLocation? = null
) :
    Redemption()
