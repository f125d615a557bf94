package app.singletons

import app.drabelio.model.LocationCriteria

/**
 * The user's favourite stores.
 */
object FavoriteStoresCriteria : LocationCriteria
