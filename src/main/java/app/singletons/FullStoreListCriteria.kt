package app.singletons

import app.drabelio.model.LocationCriteria

/**
 * Every store the store service knows.
 */
object FullStoreListCriteria : LocationCriteria
