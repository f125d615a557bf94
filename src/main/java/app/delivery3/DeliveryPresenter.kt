/*
 * Loads a signed-in user's saved delivery addresses and drives a DeliveryView with the result.
 * attach() must come before loadIfNeeded() or anything else that touches view, because view is
 * lateinit. loadIfNeeded() resets the cached DeliveryState and starts loadAddresses(). That reads
 * the repository on the IO scheduler, drops duplicates, and updates the cache and the view on the
 * main thread. detach() swaps in NoOpDeliveryView and clears the shared subscription bag, which
 * subclasses also use through disposable. Subclasses supply the session, the repository, the
 * address identity key and how a selection is persisted.
 */
package app.delivery3

import app.account.DeliveryAddressRepository
import app.account.UserSession
import android.text.TextUtils
import collectionutils.DataCache
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode
import app.places.Location2
import app.model.OrderType
import logging.Logger
import app.drabelio.model.DeliveryAddress
import app.drabelio.model.GeoLocation
import app.places.PlaceData
import rx.subscriptions.CompositeSubscription as SubscriptionBag
import rx.Single
import rx.SingleSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

abstract class DeliveryPresenter {

    protected abstract fun getUserSession(): UserSession

    protected lateinit var view: DeliveryView
    /**
     * Holds every Rx subscription. detach() clears it, and subclasses reach it through disposable.
     */
    private val disposables: SubscriptionBag = SubscriptionBag()

    private val deliveryCache: DataCache<DeliveryState> = DataCache()
    /**
     * Set when a load starts and reset on error. loadIfNeeded() uses it to decide whether to skip.
     */
    private var addressesRequested = false
    /**
     * Built once, at construction, from createRepository(). loadAddresses() still calls
     * createRepository() again to get the list it filters.
     */
    private val repository: DuplicateAddressRemover =
        DuplicateAddressRemover(createRepository())

    protected abstract fun createRepository(): DeliveryAddressRepository

    protected abstract fun getAddressKey(deliveryAddress: DeliveryAddress): String

    protected abstract fun saveSelection(
        selectedDeliveryAddress: DeliveryAddress,
        deliveryMode: DeliveryMode,
        location: GeoLocation?
    )

    fun attach(view: DeliveryView) {
        this.view = view
    }

    fun detach() {
        view = NoOpDeliveryView
        disposables.clear()
    }

    fun onPlaceMappingFailed(place: PlaceData) {
        view.showMappingError(
            IllegalStateException("Failed to map place($place) to DeliveryAddress.")
        )
    }

    val deliveryState: DeliveryState
        get() = deliveryCache.data

    /**
     * Joins the non-empty parts in a fixed order. For example, building "", street "1 Main St",
     * city "Springfield" and zip null give "1 Main St, Springfield". A null address gives "".
     */
    protected fun formatAddress(deliveryAddress: DeliveryAddress?): String {
        return deliveryAddress?.let {
            val components = mutableListOf<String?>()
            if (!TextUtils.isEmpty(deliveryAddress.building)) {
                components.add(deliveryAddress.building)
            }
            if (!TextUtils.isEmpty(deliveryAddress.streetAddress)) {
                components.add(deliveryAddress.streetAddress)
            }
            if (!TextUtils.isEmpty(deliveryAddress.city)) {
                components.add(deliveryAddress.city)
            }
            if (!TextUtils.isEmpty(deliveryAddress.zipCode)) {
                components.add(deliveryAddress.zipCode)
            }
            TextUtils.join(", ", components)
        } ?: ""
    }

    private fun loadAddresses() {
        // The body runs on the IO thread and skips all work if the subscriber has already
        // unsubscribed. A null list becomes empty, and null entries are dropped before duplicates
        // are removed.
        val subscription: Subscription = Single.create<List<DeliveryAddress>> { subscriber ->
            if (!subscriber.isUnsubscribed) {
                try {
                    val addresses = repository.removeDuplicates(
                        createRepository().deliveryAddresses.orEmpty().filterNotNull()
                    )
                    subscriber.onSuccess(addresses)
                } catch (e: Throwable) {
                    Logger.e(e)
                    subscriber.onError(e)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            // Runs when subscribe() is called, before the IO work starts. doAfterTerminate then
            // hides the spinner on the main thread after either outcome.
            view.showLoading()
        }.doAfterTerminate { view.hideLoading() }.subscribe(object : SingleSubscriber<List<DeliveryAddress>>() {

            override fun onError(error: Throwable) {
                // Clearing the flag lets the next loadIfNeeded() retry instead of skipping.
                addressesRequested = false
                view.showError(error)
            }

            override fun onSuccess(value: List<DeliveryAddress>) {
                // Update state here.
                val state = DeliveryState(value)
                // The cache is updated before rendering, so deliveryState already reflects the
                // list when the view is told about it.
                deliveryCache.update(state)
                if (value.isEmpty()) {
                    view.showEmpty()
                } else {
                    view.showAddresses(value)
                }
            }
        })
        disposables.add(subscription)
    }

    /**
     * Builds a new state without storing it in the cache. The new address goes first, so
     * distinctBy keeps it over a saved one with the same key. For example, saved [A(k1), B(k2)]
     * plus C(k1) gives [C, B] with C selected. A null input returns the saved list with no
     * selection.
     */
    fun addDeliveryAddress(deliveryAddress: DeliveryAddress?): DeliveryState {
        val proposed: List<DeliveryAddress?> =
            listOf(deliveryAddress) + deliveryCache.data.savedDeliveryAddresses
        val uniqueAddresses = proposed.filterNotNull().distinctBy { getAddressKey(it) }
        return DeliveryState(
            uniqueAddresses,
            deliveryAddress
        )
    }

    protected open fun <T : Store> findClosestStore(location: GeoLocation, stores: List<T>): T? {
        val position = Location2(location.latitude, location.longitude)
        // Pairs each store with its position and takes the one with the smallest distanceTo. On a
        // tie it keeps the first such store, and an empty list gives null.
        return stores.map { store ->
            store to Location2(store.latitude, store.longitude)
        }.minByOrNull { (_, storeLocation) ->
            position.distanceTo(storeLocation)
        }?.first
    }

    protected val disposable: SubscriptionBag
        get() = disposables

    fun loadIfNeeded() {
        // Skips only when the cache has data and a request has been made. A signed-out user never
        // sets the flag, so each call resets the state and shows empty again.
        if (deliveryCache.hasData() && addressesRequested) {
            // Skip load.
            return
        }
        // Resets the state to empty first, so deliveryState reads as empty while a load is
        // running.
        val state = DeliveryState()
        deliveryCache.update(state)

        if (getUserSession().isSignedIn()) {
            addressesRequested = true
            loadAddresses()
        } else {
            view.showEmpty()
        }
    }

    data class DeliveryState(
        val savedDeliveryAddresses: List<DeliveryAddress> = emptyList(),
        val selectedDeliveryAddress: DeliveryAddress? = null
    )

    fun selectAddress(address: DeliveryAddress, location: GeoLocation? = null) {
        /**
         * Every selection is saved with OrderType.DISPATCH as its delivery mode.
         */
        saveSelection(address, defaultDeliveryMode, location)
    }

    companion object {
        private val defaultDeliveryMode: DeliveryMode = OrderType.DISPATCH
    }
}
