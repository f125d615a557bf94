/*
 * Holds the delivery addresses for the addresses screen and exposes them, a loading flag and the
 * latest error as read-only LiveData. Fetches and deletes go through AuthManager, wrapped by
 * subscribeWithResult and subscribeWithError. Each returned Subscription is kept in one
 * CompositeSubscription so it can be released in onCleared. Successful loads are copied into
 * addressesCache, and deletions edit that cached list and publish it again, so the cache supplies
 * what the screen shows after a delete.
 */
package com.seltatix.apps.stock.views.profile.addresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.drabelio.model.DeliveryAddress
import app.order3.subscribeWithError
import app.order3.subscribeWithResult
import app.store.AuthManager
import app.base.Cache
import rx.subscriptions.CompositeSubscription
import rx.Subscription

class ManageAddressesViewModel : ViewModel() {

    private val addressesLiveData: MutableLiveData<List<DeliveryAddress>> = MutableLiveData()
    private var errorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    val error: LiveData<Throwable> get() = errorLiveData
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = loadingLiveData
    /**
     * Holds a mutable copy of the last loaded list; deleteAddress removes entries from this copy,
     * not from the list the loader returned.
     */
    private val addressesCache: Cache<MutableList<DeliveryAddress>> = Cache()
    private var subscriptions = CompositeSubscription()

    /**
     * Runs once, when ViewModelProvider first creates this instance.
     */
    init {
        init()
    }

    private fun addSubscription(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    // Serves cached addresses when available, otherwise fetches them.
    private fun init() {
        loadingLiveData.value = true
        if (addressesCache.isCached) {
            addressesLiveData.value = addressesCache.get()
        } else {
            loadAddresses()
        }
    }

    private fun unsubscribeAll() {
        if (!subscriptions.isUnsubscribed) {
            // clear() unsubscribes and drops every held subscription but leaves the composite able
            // to accept new ones.
            subscriptions.clear()
        }
    }

    override fun onCleared() {
        super.onCleared()
        unsubscribeAll()
    }


    val addresses: LiveData<List<DeliveryAddress>> get() = addressesLiveData

    fun deleteAddress(deliveryAddress: DeliveryAddress) {
        loadingLiveData.value = true
        // On completion, the address is removed from the cached list using DeliveryAddress
        // equality, and the same list object is posted again. LiveData notifies observers on every
        // setValue, so the activity redraws even though the reference is unchanged.
        addSubscription(subscribeWithError(action = {
            AuthManager.getInstance().deleteDeliveryAddress(deliveryAddress)
        }, doOnCompleted = {
            addressesCache.get().remove(deliveryAddress)
            addressesLiveData.value = addressesCache.get()
            loadingLiveData.value = false
        }, doOnError = { throwable ->
            errorLiveData.value = throwable
            loadingLiveData.value = false
        }))

    }

    /**
     * Does not raise the loading flag; callers that show progress set it themselves.
     */
    fun loadAddresses() {
        addSubscription(subscribeWithResult(action = {
            AuthManager.getInstance().deliveryAddresses
        }, doOnSuccess = { list ->
            addressesCache.put(list.toMutableList())
            addressesLiveData.setValue(list)
            loadingLiveData.value = false
        }, doOnError = { throwable ->
            errorLiveData.value = throwable
            loadingLiveData.value = false
        }))
    }
}
