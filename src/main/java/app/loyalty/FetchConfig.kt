/*
 * Flags choosing which parts of the loyalty state to fetch.
 */
package app.loyalty

/**
 * Every flag is off by default, so nothing is requested unless set.
 */
data class FetchConfig(
    val ballanceAndOffers: Boolean = false,
    val messages: Boolean = false,
    val history: Boolean = false,
    val challenges: Boolean = false
) {
    companion object {
        /**
         * Preset that turns on all four flags.
         */
        val all = FetchConfig(
            ballanceAndOffers = true,
            messages = true,
            history = true,
            challenges = true
        )
    }
}
