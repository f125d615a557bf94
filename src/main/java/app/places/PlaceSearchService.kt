/*
 * Declares a suspending lookup that turns a query string into matching places.
 */
package app.places

interface PlaceSearchService {
    suspend fun search(query: String): List<Place>
}
