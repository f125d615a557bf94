/*
 * Keeps string-keyed integer counts per user profile, in insertion order; refresh() discards every
 * profile's counts at once.
 */
package app.counts

import app.drabelio.model.UserProfile
import ordering.OrderServiceContract

class ItemCountCache : OrderServiceContract {
    private val countsByProfile: MutableMap<UserProfile, MutableMap<String, Int>> = LinkedHashMap()

    override fun refresh() {
        countsByProfile.clear()
    }
}
