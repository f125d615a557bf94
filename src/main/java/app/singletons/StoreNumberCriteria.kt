package app.singletons

/**
 * The store with this store number.
 */
data class StoreNumberCriteria(val storeNumber: String) : StoreCriteria
