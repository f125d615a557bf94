/*
 * Holds one store for a view and flips its favorite flag off the main thread. It exposes the
 * store, a loading flag and errors as read-only LiveData. setStore seeds the store at once on the
 * calling thread. toggleFavorite reports the change through the favorite callback on an IO
 * coroutine tied to the ViewModel's lifetime, then re-reads the store so observers get the
 * refreshed copy.
 */
package com.seltatix.apps.stock.views.store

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
import app.model.CachePolicy
import app.singletons.StoreIdCriteria

class StoreViewModel(
    private val userRepository: UserSession,
    private val storeRepository: StoreRepository<Store>,
    private val favoriteStoreRepository: FavoriteStoreCallback<Store>
) : ViewModel() {

    private val store = MutableLiveData<Store?>()
    val storeData: LiveData<Store?>
        get() = store

    private val loading = MutableLiveData<Boolean>(false)
    val loadingData: LiveData<Boolean>
        get() = loading

    private val error = MutableLiveData<Resource<Throwable>>()
    val errorData: LiveData<Resource<Throwable>>
        get() = error

    /**
     * Uses value rather than postValue, so it must run on the main thread, and observers see the
     * store at once.
     */
    fun setStore(store: Store) {
        this.store.value = store
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun toggleFavorite(store: Store) {
        // Signed-out callers get no error and no loading change; the call does nothing.
        if (!userRepository.isSignedIn()) return
        // Read before launching, so the new state is the inverse of the flag as it was when the
        // call was made.
        val favorite = store.isFavorite
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loading.postValue(true)
                favoriteStoreRepository.onFavoriteChanged(store, !favorite)
                // Prefer the cached copy, fall back to the original source
                var refreshedStore = storeRepository.getStore(StoreIdCriteria(store.id), CachePolicy.CACHE)
                if (refreshedStore == null) refreshedStore = storeRepository.getStore(StoreIdCriteria(store.id), CachePolicy.ORIGINAL)
                // If both lookups return null, null is posted; this is why the
                // NullSafeMutableLiveData lint check is suppressed on this method.
                this@StoreViewModel.store.postValue(refreshedStore)
            } catch (throwable: Throwable) {
                error.postValue(Resource(throwable))
            } finally {
                loading.postValue(false)
            }
        }
    }
}
