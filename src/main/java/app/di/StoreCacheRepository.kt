/*
 * Serves store lists for location criteria from three in-memory maps in the companion object, so
 * every instance shares them, and falls back to StoreManager when the caller does not ask for the
 * cache or the cache has no entry. getStores routes a lookup through the id map, then the number
 * map, then the per-criteria subjects. fetchAndCache gets stores through fetchFromService and
 * writes them into all three maps through updateInMemoryCache. Each criteria owns one
 * BehaviorSubject, so observers from observeStores see every later fetch for that criteria. A
 * favorite change updates StoreManager and then refetches the affected criteria through
 * notifyStoreChanged.
 */
package app.di

import app.account.FavoriteStoreCallback
import app.model.CachePolicy
import app.drabelio.model.CacheMode
import app.drabelio.model.LocationCriteria
import app.drabelio.model.Store2
import app.singletons.AreaSource
import app.singletons.FavoriteStoresCriteria
import app.singletons.StoreIdCriteria
import app.singletons.RecentStoresCriteria
import app.store.StoreManager
import com.seltatix.DrabeLioCoreSDK.Models.Store
import app.geo.area.CircleArea
import app.geo.area.SquareArea
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.singletons.StoreNumberCriteria
import logging.Logger
import rx.Observable
import app.account.StoreRepository
import rx.subjects.BehaviorSubject

/**
 * Store repository that keeps in-memory caches of stores loaded from the store service.
 * Also handles favorite store changes.
 */
@Suppress("unused")
class StoreCacheRepository : StoreRepository<Store>, FavoriteStoreCallback<Store> {
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * With the cache policy, a direct hit in the id or number map wins. Otherwise a criteria
     * already registered, by a fetch or by observeStores, answers from memory, and anything else
     * goes to the service and refreshes the cache. Example: after observeStores(c), getStores(c,
     * CACHE) returns the seeded empty list without calling the service.
     */
    override fun getStores(criteria: LocationCriteria, dataOrigin: CacheMode): List<Store> {
        if (dataOrigin == CachePolicy.CACHE && criteria is StoreIdCriteria) {
            if (storesById.containsKey(criteria.id)) {
                storesById[criteria.id]?.let { return listOf(element = it) }
            }
        }
        if (dataOrigin == CachePolicy.CACHE && criteria is StoreNumberCriteria) {
            storesByNumber[criteria.storeNumber]?.let { return listOf(element = it) }
        }
        return if (dataOrigin == CachePolicy.CACHE && storesByCriteria.containsKey(key = criteria)) {
            findInMemory(criteria = criteria).also {
                val strings = it.joinToString {
                    "[${it.id},${it.name}]"
                }
                Logger.log.write("getStores..FromInMemoryCache($criteria, $dataOrigin) = $strings")
            }
        } else {
            fetchAndCache(criteria = criteria, dataOrigin = dataOrigin)
        }
    }

    /**
     * Returns null when the lookup yields no store; if there are several matches, only the first
     * is used.
     */
    override fun getStore(criteria: StoreIdCriteria, dataOrigin: CacheMode): Store? =
        getStores(criteria = criteria, dataOrigin = dataOrigin).firstOrNull()

    /**
     * A new subject is seeded with an empty list so subscribers get a value at once; later fetches
     * for the same criteria push into this same subject.
     */
    override fun observeStores(storeCriteria: LocationCriteria): Observable<List<Store>> =
        storesByCriteria.getOrPut(key = storeCriteria) { BehaviorSubject.create(emptyList()) }

    override fun onFavoriteChanged(store: Store, isFavorite: Boolean) {
        Logger.log.write("updateFavoriteStore([${store.id}, isFav = ${store.isFavorite}], ${isFavorite})")
        // Does nothing when the store's own flag already equals the requested state.
        if (store.isFavorite == isFavorite) {
            return
        }
        // Each store StoreManager returns for the original source is removed first; after that,
        // only the given store is added, and only when it becomes a favorite.
        StoreManager.getInstance().getStores(CachePolicy.ORIGINAL.toDataSource()).forEach {
            StoreManager.getInstance().removeStore(it)
        }
        if (isFavorite) {
            StoreManager.getInstance().addStore(store)
        }
        notifyStoreChanged(store = store)
    }

    /**
     * Id and number criteria search the current lists of every cached criteria, so a store cached
     * under any criteria can be found; other criteria read only their own subject.
     */
    private fun findInMemory(criteria: LocationCriteria): List<Store> {
        return when (criteria) {
            is StoreIdCriteria -> {
                storesByCriteria.values.flatMap { it.value }.filter { it.id == criteria.id }
            }
            is StoreNumberCriteria -> {
                storesByCriteria.values.flatMap { it.value }
                    .filter { it.storeNumber == criteria.storeNumber }
            }
            else -> {
                storesByCriteria[criteria]?.value ?: emptyList()
            }
        }
    }

    private fun fetchFromService(criteria: LocationCriteria, dataOrigin: CacheMode): List<Store> {
        // Single-store lookups become one-element lists that may hold null. Area criteria accept
        // only square or circle areas, and an unknown criteria or area throws
        // IllegalStateException from error().
        val stores: List<Store?> = when (criteria) {
            is StoreIdCriteria -> {
                listOf<Store?>(
                    StoreManager.getInstance()
                        .getStoreById(
                            criteria.id.toLong(),
                            dataOrigin.toDataSource()
                        )
                )
            }
            is StoreNumberCriteria -> {
                listOf<Store?>(
                    StoreManager.getInstance()
                        .getStoreByStoreNumber(
                            criteria.storeNumber,
                            dataOrigin.toDataSource()
                        )
                )
            }
            is FavoriteStoresCriteria ->
                StoreManager.getInstance().getStores(dataOrigin.toDataSource())
            is RecentStoresCriteria ->
                StoreManager.getInstance().getAllStores(dataOrigin.toDataSource())
            is AreaSource -> {
                when (val area = criteria.area) {
                    is SquareArea -> StoreManager.getInstance().findStoresNear(
                        area.toLatLngBounds(),
                        dataOrigin.toDataSource(),
                        3
                    ).stores
                    is CircleArea -> StoreManager.getInstance().findStoresNearLocation(
                        area.location.toLocation(),
                        dataOrigin.toDataSource(),
                        3
                    ).stores
                    else -> error("Unknown area ${criteria.area} of $criteria")
                }
            }
            is AllStoresCriteria -> {
                // The service is not called here, so caching this criteria stores an empty list.
                emptyList()
            }
            else -> error("Unknown criteria $criteria")
        }
        // Drops the nulls left by single-store lookups that found nothing.
        return stores.filterNotNull().filterIsInstance<Store>()
    }

    private fun fetchAndCache(criteria: LocationCriteria, dataOrigin: CacheMode): List<Store> {
        return fetchFromService(criteria = criteria, dataOrigin = dataOrigin).also {
            Logger.log.write("getStores..FromStoreService..withCacheUpdate($criteria, $dataOrigin) = %s", it.formatItems())
            updateInMemoryCache(criteria = criteria, stores = it)
        }
    }

    private fun notifyStoreChanged(store: Store2) {
        Logger.log.write("notifyStoreChanged(${store.id})")
        // Iterates a snapshot, because fetchAndCache below writes back into storesByCriteria while
        // the loop runs.
        val queries = storesByCriteria.toMap()
        queries.forEach { (criteria, query) ->
            val shouldNotifyForSingletonStore =
                criteria is FavoriteStoresCriteria || query.value.find { it.id == store.id } != null
            // The favourites are always refreshed. Other criteria are refreshed only if their
            // cached list holds this store's id.
            if (shouldNotifyForSingletonStore) {
                // A failure for one criteria is logged, and the loop goes on with the remaining
                // ones.
                try {
                    fetchAndCache(criteria = criteria, dataOrigin = CachePolicy.ORIGINAL)
                } catch (ignored: Throwable) {
                    Logger.log.write("Failed to notifyStoreChanged(${store.id}) for criteria = $criteria")
                }
            }
        }
    }

    private fun updateInMemoryCache(criteria: LocationCriteria, stores: List<Store>) {
        Logger.log.write("updateInMemoryCache($criteria, ${stores.formatItems()})")
        // A later store with the same id or number overwrites the earlier one. Nothing is removed,
        // so a store dropped from a criteria's list stays reachable in these maps.
        stores.forEach { store ->
            storesById[store.id] = store
            storesByNumber[store.storeNumber] = store
        }
        // A criteria first seen here gets a subject with no initial value, unlike the empty-list
        // seed from observeStores.
        storesByCriteria.getOrPut(key = criteria) { BehaviorSubject.create() }.onNext(stores)
    }

    internal companion object {
        /**
         * In-memory caches of stores by id, by store number and by criteria.
         */
        private val storesById = hashMapOf<String, Store>()
        private val storesByNumber = hashMapOf<String, Store>()
        private val storesByCriteria = linkedMapOf<LocationCriteria, BehaviorSubject<List<Store>>>()
    }
}
