package app.singletons

import app.drabelio.model.LocationCriteria

/**
 * The stores the store service lists for ordering.
 */
object StoreListCriteria : LocationCriteria
