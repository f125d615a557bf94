/*
 * Declares a suspending step that refreshes a list of offers.
 */
package app.loyalty

interface OffersRefresher {
    /**
     * Returns a nullable list.
     */
    suspend fun refreshOffers(offers: List<AppLoyaltyOffer>): List<AppLoyaltyOffer>?
}
