package app.delivery

import app.account.DeliveryAddressRepository
import app.account.StoreRepository
import app.account.UserSession
import app.address.formatBuildingAddress
import app.address.formatFullDeliveryAddress
import app.delivery3.DeliveryPresenter
import app.geo.area.CircleArea
import app.model.OrderType
import app.drabelio.model.DeliveryAddress
import app.drabelio.model.GeoLocation
import app.drabelio.model.Store2
import app.places.Place
import app.places.PlaceSearchService
import app.singletons.AreaSource
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.drabelio.core.api.DeliveryMode
import rx.schedulers.Schedulers
import rx.Single

/**
 * Look up a store for a given address.
 *
 * Use the geocoder to look up the location of the address.
 * Then find the nearest store.
 */
class AddressSelectionPresenter(val geocoder: PlaceSearchService) :
    DeliveryPresenter() {

    // this address could not to be geocoded
    class LocationNotFoundException(val address: DeliveryAddress) : Throwable()

    // no stores near this location
    class NoStoresNearbyException(
        val address: DeliveryAddress,
        private val location: GeoLocation?,
        cause: Throwable? = null
    ) : Throwable(cause?.message, cause)

    // could not find the closest store
    class NearestStoreException(
        val address: DeliveryAddress,
        private val location: GeoLocation?,
        cause: Throwable? = null
    ) : Throwable(cause?.message, cause)

    /**
     * Modes not listed here keep every store, so they filter nothing out.
     */
    private fun supportsDeliveryMode(store: Store, deliveryMode: DeliveryMode): Boolean {
        return when (deliveryMode) {
            OrderType.DELIVERY -> store.isSupportsDelivery
            OrderType.DISPATCH -> store.isSupportsDispatch
            OrderType.CURBSIDE -> store.isSupportsCurbside
            OrderType.DRIVE_THRU -> store.isSupportDriveThru
            else -> true
        }
    }

    /**
     * Each branch still shows an address so the user can edit it. Only NoStoresNearbyException
     * also saves the address, with a null store. For unknown errors the shown address comes from
     * deliveryState, not from the failed selection.
     */
    private fun handleError(throwable: Throwable) {
        timber.log.Timber.e(throwable, "handleError")
        // if we could not find the address location then just set the address
        // so the user can edit it
        when (throwable) {
            is LocationNotFoundException -> {
                view.showSelectedAddress(formatAddress(throwable.address))
            }

            is NoStoresNearbyException -> {
                // save the address with no store
                addDeliveryAddress(null)

                view.showSelectedAddress(formatAddress(throwable.address))
            }

            is NearestStoreException -> {
                view.showSelectedAddress(formatAddress(throwable.address))
            }

            else -> {
                // show the general error
                view.showGeneralError()

                view.showSelectedAddress(formatAddress(deliveryState.selectedDeliveryAddress))
            }
        }
    }

    /**
     * Returns null for a blank query, for any geocoder error and for an empty result, and callers
     * cannot tell these apart. Otherwise the first result's location is used.
     */
    fun findAddressLocation(deliveryAddress: DeliveryAddress): GeoLocation? {
        // use a more focused local address query
        val query = buildAddressQuery(deliveryAddress)
        if (query.isBlank()) {
            return null
        }
        val searchResults: List<Place>? = try {
            kotlinx.coroutines.runBlocking {
                geocoder.search(query)
            }
        } catch (e: Throwable) {
            null
        }
        return searchResults?.firstOrNull()?.location
    }

    protected open fun buildAddressQuery(deliveryAddress: DeliveryAddress): String {
        return deliveryAddress.formatBuildingAddress()
    }

    protected open fun getStoreRepository(): StoreRepository<Store> {
        return DrabeLioApplication.appComponent.storeRepository
    }

    /** a unique key to identify the address */
    override fun getAddressKey(deliveryAddress: DeliveryAddress): String {
        // Addresses that format to the same full string share one key.
        return deliveryAddress.formatFullDeliveryAddress()
    }

    override fun createRepository(): DeliveryAddressRepository {
        return DrabeLioApplication.appComponent.deliveryAddressRepository
    }

    override fun getUserSession(): UserSession {
        return DrabeLioApplication.appComponent.userSession
    }

    /**
     * Fails with LocationNotFoundException when no location is found. Other thrown errors are
     * logged with the address and its key, then passed on unchanged.
     */
    private fun resolveLocation(deliveryAddress: DeliveryAddress): Single<GeoLocation> {
        return Single.create { subscriber ->
            try {
                val location = findAddressLocation(deliveryAddress)

                if (location != null) {
                    subscriber.onSuccess(location)
                } else {
                    subscriber.onError(LocationNotFoundException(deliveryAddress))
                }
            } catch (e: Throwable) {
                timber.log.Timber.w(
                    e, "address = $deliveryAddress " +
                        "comleteAddress = " + getAddressKey(deliveryAddress)
                )
                subscriber.onError(e)
            }
        }
    }

    /**
     * An empty store list and a repository failure both become NoStoresNearbyException, and the
     * failure is kept as its cause. The location travels with the stores so the nearest-store step
     * does not resolve it again.
     */
    private fun findStores(
        selectedDeliveryAddress: DeliveryAddress,
        location: GeoLocation
    ): Single<Pair<GeoLocation, List<Store>>> {
        return try {
            val stores =
                getStoreRepository().getStores(AreaSource(CircleArea(location)))

            if (stores.isNotEmpty()) {
                Single.just(Pair(location, stores))
            } else {
                Single.error(
                    NoStoresNearbyException(
                        address = selectedDeliveryAddress,
                        location = location
                    )
                )
            }
        } catch (e: Throwable) {
            Single.error(
                NoStoresNearbyException(
                    address = selectedDeliveryAddress,
                    location = location,
                    cause = e
                )
            )
        }
    }

    /**
     * The filtering before this step can leave an empty list. Whatever findClosestStore does with
     * it, a null result or a throw both end as NearestStoreException.
     */
    private fun findNearestStore(
        selectedDeliveryAddress: DeliveryAddress,
        location: GeoLocation,
        stores: List<Store>
    ): Single<Store2> {
        return try {
            val nearestStore = findClosestStore(location, stores)

            (if (nearestStore != null) {
                Single.just(nearestStore)
            } else {
                null
            })
                ?: Single.error(
                    NearestStoreException(
                        address = selectedDeliveryAddress,
                        location = location
                    )
                )
        } catch (e: Throwable) {
            Single.error(
                NearestStoreException(
                    address = selectedDeliveryAddress,
                    location = location,
                    cause = e
                )
            )
        }
    }

    /**
     * A non-null location skips geocoding, and null resolves it from the address. On success the
     * view is cast to AppDeliveryFragment, so any other view type throws.
     */
    override fun saveSelection(
        selectedDeliveryAddress: DeliveryAddress,
        deliveryMode: DeliveryMode,
        location: GeoLocation?
    ) {
        timber.log.Timber.d("onAddressSelected($selectedDeliveryAddress)")

        // first wait for a location to become available if necessary
        // then find all stores in the area. Then filter out stores that are
        // not available for the selected order type. Then find the nearest store.
        val single = if (location != null) {
            Single.just(location)
        } else {
            null
        } ?: resolveLocation(selectedDeliveryAddress)

        val bag = disposable

        bag.add(
            single
                // once we have a location find the list of stores within the
                // area, this is returned along with the location
                .flatMap<Pair<GeoLocation, List<Store>>> { location ->
                    findStores(
                        selectedDeliveryAddress,
                        location
                    )
                }
                // then filter out the stores that do not support the order type
                .map { storeSource ->
                    Pair(
                        storeSource.first,
                        storeSource.second
                            // filter out stores that are not available
                            .filter { it.isAvailable }
                            // filter out stores that do not support the order type
                            .filter { supportsDeliveryMode(it, deliveryMode) }
                    )
                }
                // then find the nearest store of the given stores
                .flatMap<Store2> { pair -> findNearestStore(selectedDeliveryAddress, pair.first, pair.second) }
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // hideLoading is called in both the success and the error callback.
                    view.showLoading()
                }

                .subscribe(
                    { nearestStore ->
                        view.hideLoading()
                        // postal and store are valid
                        // notify the host of the selected store
                        (view as AppDeliveryFragment).notifyDeliveryHost(
                            nearestStore,
                            selectedDeliveryAddress
                        )
                    },
                    { throwable ->
                        view.hideLoading()
                        // Every error from geocoding, store lookup or nearest-store search arrives
                        // here.
                        handleError(throwable)
                    }
                )
        )
    }
}
