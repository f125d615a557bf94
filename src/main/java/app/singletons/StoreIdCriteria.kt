package app.singletons

/**
 * The store with this id.
 */
data class StoreIdCriteria(val id: String) : StoreCriteria
