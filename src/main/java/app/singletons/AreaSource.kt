package app.singletons

import app.drabelio.model.LocationCriteria
import app.drabelio.model.LocationPredicate

/**
 * The stores inside an area (a square of the map or a circle around a place).
 */
data class AreaSource(val area: LocationPredicate) : LocationCriteria
