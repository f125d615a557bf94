/*
 * Pairs a page identifier with a set of location criteria.
 */
package app.location.search

import app.drabelio.model.LocationCriteria

data class LocationsPage(val pageName: PageName, val criteria: LocationCriteria)
