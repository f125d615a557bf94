/*
 * Holds an ordered page list that is empty by default; the vararg constructor takes pages
 * directly.
 */
package app.location.search

data class PagesSetup(val pages: List<LocationsPage> = emptyList()) {
    constructor(vararg pages: LocationsPage) : this(pages.asList())
}
