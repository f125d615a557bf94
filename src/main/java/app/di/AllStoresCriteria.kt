package app.di

import app.drabelio.model.LocationCriteria

/**
 * Criteria marker for all stores; the store repository does not request it from the store service.
 */
object AllStoresCriteria : LocationCriteria
