/*
 * Declares store lookups by location or by id, each with a cache mode, plus an Observable stream
 * of store lists for a location.
 */
package app.account

import app.model.CachePolicy
import app.drabelio.model.CacheMode
import app.drabelio.model.LocationCriteria
import app.drabelio.model.Store2
import rx.Observable
import app.singletons.StoreIdCriteria

interface StoreRepository<T : Store2?> {
    /**
     * Callers who pass no cache mode get CachePolicy.ORIGINAL.
     */
    fun getStores(
        criteria: LocationCriteria,
        dataOrigin: CacheMode = CachePolicy.ORIGINAL
    ): List<T>

    fun getStore(criteria: StoreIdCriteria, dataOrigin: CacheMode): T?

    fun observeStores(storeCriteria: LocationCriteria): Observable<List<T>>
}
