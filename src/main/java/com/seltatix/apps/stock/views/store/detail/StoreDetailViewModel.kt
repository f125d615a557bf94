/*
 * Loads a store for a detail screen, builds one open-or-closed entry per order type from its
 * schedules, and toggles its favorite flag. loadStore is the entry point: it tries a cached lookup
 * by id, else loads by id or by store number on an IO coroutine, first from the cache and then
 * from the original source. A store that is found is posted and passed to loadSchedule, which
 * either builds the list at once or first fetches schedules through StoreManager. Failures are
 * posted as typed StoreDetailError values wrapped in Resource.
 */
package com.seltatix.apps.stock.views.store.detail

import app.account.FavoriteStoreCallback
import app.account.StoreRepository
import app.account.UserSession
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.Store
import resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.model.CachePolicy
import app.model.OrderType
import app.drabelio.model.LocationCriteria
import app.order3.assignStoreSchedules
import app.singletons.StoreNumberCriteria
import app.singletons.StoreIdCriteria
import app.store.StoreManager

/**
 * Suppressed for the whole class because store is posted from lookups that can return null.
 */
@SuppressLint("NullSafeMutableLiveData")
class StoreDetailViewModel(
    private val userRepository: UserSession,
    private val storeRepository: StoreRepository<Store>,
    private val favoriteStoreRepository: FavoriteStoreCallback<Store>
) : ViewModel() {

    private val schedules = MutableLiveData<List<StoreDeliveryOption>>()
    val schedulesData: LiveData<List<StoreDeliveryOption>>
        get() = schedules

    private val store = MutableLiveData<Store?>()
    val storeData: LiveData<Store?>
        get() = store

    private val loading = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean>
        get() = loading

    private val error = MutableLiveData<Resource<StoreDetailError>>()
    val errorData: LiveData<Resource<StoreDetailError>>
        get() = error

    private fun loadSchedule(store: Store) {
        // When schedules are already present, the list is built on the calling thread;
        // buildSchedule posts its result, so either thread works.
        if (store.isStoreScheduleAvailable) {
            buildSchedule(store)
        } else {
            // Schedules are missing, fetch them before building the list
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    loading.postValue(true)
                    val manager = StoreManager.getInstance()
                    // Must finish before buildSchedule, which reads the schedules this call
                    // assigns to the store.
                    manager.assignStoreSchedules(store)
                    buildSchedule(store)
                } catch (throwable: Throwable) {
                    Logger.error(throwable, "Failed to load store hours")
                    error.postValue(Resource(StoreDetailError.FailedToLoadSchedule(throwable)))
                } finally {
                    loading.postValue(false)
                }
            }
        }
    }

    private fun buildSchedule(store: Store) {
        val availability = ArrayList<StoreDeliveryOption>()
        // Gives one entry per OrderType value, in declaration order; with three types and a
        // schedule only for the second, the list is closed, open, closed.
        for (deliveryMode in OrderType.values()) {
            val storeSchedule = store.getStoreSchedule(deliveryMode)
            val option = if (storeSchedule != null) StoreDeliveryOption.createOpen(storeSchedule, deliveryMode)
                else StoreDeliveryOption.createClosed(deliveryMode)
            availability.add(option)
        }
        schedules.postValue(availability)
    }

    private fun loadStoreByCriteria(storeCriteria: LocationCriteria) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Logger.info("Loading store by storeCriteria = $storeCriteria")
                loading.postValue(true)
                // Prefer the cached copy, fall back to the original source
                var loadedStore = storeRepository.getStores(storeCriteria, CachePolicy.CACHE).firstOrNull()
                if (loadedStore == null) loadedStore = storeRepository.getStores(storeCriteria, CachePolicy.ORIGINAL).firstOrNull()
                // A lookup that finds nothing in either source is reported as StoreNotFound rather
                // than as a load failure.
                if (loadedStore != null) {
                    store.postValue(loadedStore)
                    // If schedules are missing, loadSchedule starts its own coroutine, which sets
                    // and clears loading on its own.
                    loadSchedule(loadedStore)
                } else error.postValue(Resource(StoreDetailError.StoreNotFound(storeCriteria)))
            } catch (throwable: Throwable) {
                Logger.error(throwable, "Failed to load store")
                error.postValue(Resource(StoreDetailError.FailedToLoadStore(throwable)))
            } finally {
                loading.postValue(false)
            }
        }
    }

    fun toggleFavorite(store: Store) {
        // Signed-out users get a NotSignedIn error here instead of a silent return.
        if (!userRepository.isSignedIn()) {
            error.postValue(Resource(StoreDetailError.NotSignedIn))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loading.postValue(true)
                // isFavorite is read inside the coroutine, so it reflects the store at the moment
                // the coroutine runs.
                favoriteStoreRepository.onFavoriteChanged(store, !store.isFavorite)
                var refreshedStore = storeRepository.getStore(StoreIdCriteria(store.id), CachePolicy.CACHE)
                if (refreshedStore == null) refreshedStore = storeRepository.getStore(StoreIdCriteria(store.id), CachePolicy.ORIGINAL)
                // Posts null when neither the cache nor the original source returns the store.
                this@StoreDetailViewModel.store.postValue(refreshedStore)
            } catch (throwable: Throwable) {
                error.postValue(Resource(StoreDetailError.FailedToToggleFavorite(throwable)))
            } finally {
                loading.postValue(false)
            }
        }
    }

    fun loadStore(args: StoreDetailFragmentArgs) {
        // Runs on the caller's thread and checks only the cache; a miss falls through to the
        // background loaders below.
        val store = storeRepository.getStore(StoreIdCriteria(args.storeId), CachePolicy.CACHE)
        if (store != null) {
            this.store.postValue(store)
            loadSchedule(store)

        } else if (args.storeId.isNotBlank()) {
            Logger.info("loading store by id = " + args.storeId)
            loadStoreByCriteria(StoreIdCriteria(args.storeId))

        } else if (args.storeNumber.isNotBlank()) {
            Logger.info("loading store by number = " + args.storeNumber)
            loadStoreByCriteria(StoreNumberCriteria(args.storeNumber))

        } else {
            Logger.info("Invalid StoreDetailsParams = " + args + " (" + args.storeId + ", " + args.storeNumber + ", " + store + " " + args.isSelecting + ")")
            error.postValue(Resource(StoreDetailError.InvalidParams))
        }
    }
}
