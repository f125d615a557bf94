/*
 * A second member-less LocationCriteria singleton, distinct from EmptyMarkerOne.
 */
package app.singletons

import app.drabelio.model.LocationCriteria

object EmptyMarkerTwo: LocationCriteria
