/*
 * A fixed set of three singleton page identifiers; toString turns a name like Nearby into
 * nearby-page.
 */
package app.location.search

import java.io.Serializable

sealed class PageName(val name: String) : Serializable {
    override fun toString(): String {
        return this.name.lowercase() + "-page"
    }

    object RecentsPage : PageName("Recents")
    object FavoritesPage : PageName("Favorites")
    object NearbyPage : PageName("Nearby")
}
