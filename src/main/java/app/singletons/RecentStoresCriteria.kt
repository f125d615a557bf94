package app.singletons

import app.drabelio.model.LocationCriteria

/**
 * The stores the user recently ordered from.
 */
object RecentStoresCriteria : LocationCriteria
