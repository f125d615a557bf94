package app.account

import app.model.CachePolicy
import app.drabelio.model.CacheMode
import app.drabelio.model.LocationCriteria
import app.drabelio.model.Store2
import app.singletons.StoreCriteria

interface StoreRepository<T : Store2?> {
    /**
     * Omitting dataOrigin means CachePolicy.ORIGINAL; getStore has no default and needs one.
     */
    fun getStores(
        criteria: LocationCriteria?,
        dataOrigin: CacheMode? = CachePolicy.ORIGINAL
    ): MutableList<T?>?
    fun getStore(criteria: StoreCriteria?, dataOrigin: CacheMode?): T?
}
