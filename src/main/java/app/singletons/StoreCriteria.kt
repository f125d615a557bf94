package app.singletons

import app.drabelio.model.LocationCriteria

/**
 * Criteria that name a single store.
 */
interface StoreCriteria : LocationCriteria
