/*
 * Member-less LocationCriteria singleton, usable as a shared marker value.
 */
package app.singletons

import app.drabelio.model.LocationCriteria

object EmptyMarkerOne: LocationCriteria
