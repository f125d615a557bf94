/*
 * Keeps the store lists of a multi-page location search and publishes them to the UI through
 * LiveData. setupPages must run first: it stores the setup and, on each change of user id,
 * rebuilds the page setup and diffs it against the current one, so each page keeps one Rx
 * subscription to the repository's store stream. Each stores emission is filtered, paired with the
 * latest user location and turned into StoreItems, with schedules loaded concurrently when
 * required and the nearest store flagged. The items are then written into a per-page map under a
 * mutex. AtomicReferences hold the current setup and items, the LiveData fields publish copies of
 * them, and emissions for pages no longer in the setup are dropped.
 */
package com.seltatix.drabelio.feature.location.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.drabelio.feature.location.search.pages.SearchPageItem.StoreItem
import app.model.CachePolicy
import app.places.Location2
import resource.Resource as Event
import app.account.FavoriteStoreCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.location.search.LocationSearchSetup
import app.location.search.LocationsPage
import app.location.search.PageName
import app.location.search.PagesSetup
import app.location.search.StoreExtra
import logging.Logger
import app.drabelio.model.GeoLocation
import app.drabelio.model.UserProfile
import resource.Resource
import app.account.StoreRepository
import app.user.UserRepository
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import schedule.StoreScheduleFetcher
import rx.subscriptions.CompositeSubscription as SubscriptionBag
import java.util.concurrent.atomic.AtomicReference

internal class LocationSearchViewModel(
    private val storeRepository: StoreRepository<Store>,
    private val favoriteStoreRepository: FavoriteStoreCallback<Store>,
    private val storeScheduleRepository: StoreScheduleFetcher,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Assigned by setupPages before its user subscription starts; every StoreItem is built with
     * it, so it must be set before any page observation emits.
     */
    lateinit var locationSearchSetup: LocationSearchSetup

    private val subscriptions = SubscriptionBag()
    /**
     * One live store subscription per page, keyed by LocationsPage equality; removeObservation
     * unsubscribes and drops an entry, and addObservation overwrites the entry for its page.
     */
    private val observations = mutableMapOf<LocationsPage, Subscription>()
    /**
     * Starts accepting every store; the field is read at each emission and fresh load, so a new
     * value affects the next stores processed.
     */
    private var storeFilter: (Store) -> Boolean = { true }

    // guards updates of the page data
    private val pageLock = Mutex()

    // latest user location, paired with every stores update
    private val userLocationSubject = BehaviorSubject.create<Resource<GeoLocation>>(Resource.Idle)

    // one source of truth, thread safe setup - update it and just use liveData as outside world representation
    private val pagesSetupReference = AtomicReference(PagesSetup())
    private val pagesSetupLiveData = MutableLiveData<PagesSetup>()
    private val pagesSetupLiveDataPublic: LiveData<PagesSetup> = pagesSetupLiveData

    // one source of truth, thread safe setup - update it and just use liveData as outside world representation
    private val pageItemsReference = AtomicReference<Map<PageName, List<StoreItem>>>()
    private val pageItemsLiveData = MutableLiveData<Map<PageName, List<StoreItem>>>()
    private val pageItemsLiveDataPublic: LiveData<Map<PageName, List<StoreItem>>> = pageItemsLiveData

    private val storesLiveData: MutableLiveData<Event<Store>> = MutableLiveData()
    private val storeLiveData: LiveData<Event<Store>> = storesLiveData

    private val errorLiveData = MutableLiveData<Event<Throwable>>()
    private val errorLiveDataPublic: LiveData<Event<Throwable>> = errorLiveData

    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Because of distinctUntilChanged, posting true from setLoading and then true again from
     * setStoreFavorite reaches observers once.
     */
    private val loadingLiveDataPublic: LiveData<Boolean> = loadingLiveData.distinctUntilChanged()

    private val completedLiveData = MutableLiveData<Event<Unit>>()
    private val completedLiveDataPublic: LiveData<Event<Unit>> = completedLiveData

    private var userProfileLiveData = MutableLiveData<UserProfile?>()
    private val userProfileLiveDataPublic: LiveData<UserProfile?> = userProfileLiveData

    private val selectedPageLiveData = MutableLiveData<LocationsPage>()
    private val selectedPageLiveDataPublic: LiveData<LocationsPage> = selectedPageLiveData

    /**
     * Starts false and is exposed through getStoreFilterLiveData.
     */
    private val favoriteLiveData = MutableLiveData<Boolean>(false)
    private val favoriteLiveDataPublic: LiveData<Boolean> = favoriteLiveData

    /**
     * Starts a fresh load for the page, then subscribes to its store stream and stores the
     * subscription under the page so it can be cancelled later.
     */
    private fun addObservation(page: LocationsPage) {
        Logger.log.debug("addObservation($page)")

        // trigger fresh data loading
        triggerFreshContentLoadingForPage(page)

        // switchMap drops the previous list's pairing on each new list; since the subject is a
        // BehaviorSubject, the new list is paired at once with the latest location, and each later
        // location re-emits the current list.
        val subscription = storeRepository.observeStores(page.criteria)
            .subscribeOn(Schedulers.io())
            .map { stores -> stores.filter(storeFilter) }
            .switchMap { stores -> userLocationSubject.map { userLocation -> Pair(stores, userLocation) } }
            .observeOn(Schedulers.io())
            // calculate nearest to user items in IO and give them to view
            .map { storesAndLocation ->
                runBlocking(Dispatchers.IO) {
                    // All items of one emission share this index; with stores at distances 5, 2
                    // and 2 the flag goes to index 1.
                    val nearest = nearestIndex(storesAndLocation.first, storesAndLocation.second.value)
                    // Each item is built in its own async so schedule loads run in parallel on IO,
                    // and awaitAll returns them in the original store order.
                    storesAndLocation.first.mapIndexed { index, store ->
                        async {
                            createStoreItem(store, locationSearchSetup, storesAndLocation.second, index == nearest)
                        }
                    }.awaitAll()
                }
            }
            .subscribe({ storeViewItems ->
                runBlocking {
                    // runBlocking holds this Rx thread until the page mutex is acquired, so writes
                    // to the item map happen one at a time.
                    updatePageData(page, storeViewItems)
                }
            }, { ex -> Logger.log.error(ex, "Failed to observe stores") })

        observations[page] = subscription

    }

    // index of the store closest to the current location, -1 without a location
    private fun nearestIndex(stores: List<Store>, currentLocation: GeoLocation?): Int {
        if (currentLocation == null) {
            return -1
        }
        var nearestDistance = Double.MAX_VALUE
        // An empty list returns 0, which matches no item index, so no store is flagged.
        var nearestIndex = 0
        stores.forEachIndexed { index, store ->
            val newDistance = currentLocation.distanceTo(
                Location2(
                    store.latitude,
                    store.longitude
                )
            )
            // The strict comparison keeps the first store when distances tie.
            if (nearestDistance > newDistance) {
                nearestIndex = index
                nearestDistance = newDistance
            }
        }
        return nearestIndex
    }

    private fun removeObservation(pageToRemove: LocationsPage) {
        Logger.log.debug("removeObservation($pageToRemove)")
        // Removing a page with no subscription does nothing.
        observations.remove(pageToRemove)?.unsubscribe()
    }

    private suspend fun loadStoreSchedule(store: Store): StoreSchedule? {
        return try {
            // The cache is tried first and only a null from it leads to the original fetch; any
            // throwable from either call becomes null, so one failed schedule does not fail the
            // whole list.
            storeScheduleRepository.getStoreSchedule(store, CachePolicy.CACHE)
                ?: storeScheduleRepository.getStoreSchedule(store, CachePolicy.ORIGINAL)
        } catch (ex: Throwable) {
            Logger.log.warn("Failed to load schedule for $store", ex)
            null
        }
    }

    private suspend fun createStoreItem(
        store: Store,
        setup: LocationSearchSetup,
        userLocation: Resource<GeoLocation>,
        isSelected: Boolean
    ): StoreItem {
        // Schedules are fetched only when the setup asks for them; otherwise the item carries no
        // schedule.
        val schedule = when {
            setup.requiresSchedule -> loadStoreSchedule(store)
            else -> null
        }
        return StoreItem(
            store,
            setup,
            StoreExtra(
                schedule,
                userLocation.value,
                isSelected
            )
        )
    }

    private fun triggerFreshContentLoadingForPage(page: LocationsPage) {
        Logger.log.debug("triggerFreshContentLoadingForPage($page)")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The fetched list is not used here; page items reach the view only through the
                // observeStores stream set up in addObservation. Failures are logged at info level
                // and swallowed.
                storeRepository.getStores(page.criteria, CachePolicy.ORIGINAL).filter(storeFilter)
            } catch (ex: Throwable) {
                Logger.log.info(ex, "failed to loadPage($page)")
                emptyList<Store>()
            }
        }
    }

    private fun updateObservation(locationsPage: LocationsPage) {
        Logger.log.debug("updateObservation($locationsPage) remove AND add happens")
        // Removing first cancels the old subscription before the new one replaces its map entry
        // and a fresh load starts.
        removeObservation(locationsPage)
        addObservation(locationsPage)
    }

    // page data is updated only if the page is still part of the current setup
    private suspend fun updatePageData(page: LocationsPage, stores: List<StoreItem>) {
        Logger.log.debug("updatePageData($page, $stores)")
        pageLock.withLock {
            if (isCurrentPage(page)) {
                val oldValue = pageItemsReference.get() ?: mapOf()
                // With an old map {P1=[a]} and page P2 with items [b], a new map {P1=[a], P2=[b]}
                // is built, so the map already posted is never changed.
                val newValue = oldValue.toMutableMap().also { it[page.pageName] = stores }
                Logger.log.debug("updatePageData($page, $stores) newValue = $newValue")
                pageItemsReference.set(newValue)
                pageItemsLiveData.postValue(newValue)
            } else {
                ("updatePageData($page, count = ${stores.size}) page is outdated setup is = $pagesSetupLiveDataPublic").let(Logger.log::debug)
            }
        }
    }

    private fun isCurrentPage(page: LocationsPage): Boolean {
        // Uses LocationsPage equality, so a page replaced by updatePage with other criteria is no
        // longer current and late emissions from its old subscription are dropped.
        return pagesSetupReference.get().pages.contains(page)
    }

    private fun updatePagesSetup(pagesSetup: PagesSetup) {
        Logger.log.debug("updatePagesSetup($pagesSetup)")

        // Pages are compared by equality: a page in both lists is resubscribed, which also
        // restarts its fresh load, and a page whose criteria changed counts as removed plus added.
        val oldPages = pagesSetupReference.get().pages
        val newPages = pagesSetup.pages

        // The reference is replaced before any observation changes, so emissions from pages being
        // removed already fail isCurrentPage.
        pagesSetupReference.set(pagesSetup)
        pagesSetupLiveData.postValue(pagesSetupReference.get())

        // remove old pages
        oldPages.filter { oldPage -> newPages.contains(oldPage).not() }
            .forEach { removedPage -> removeObservation(removedPage) }

        // update common pages
        oldPages.filter { oldPage -> newPages.contains(oldPage) }
            .forEach { updatedPage -> updateObservation(updatedPage) }

        // make sure new pages are added
        newPages.filter { newPage -> oldPages.contains(newPage).not() }
            .forEach { addedPage -> addObservation(addedPage) }
    }

    /**
     * Loading is raised before the call and lowered in finally, so it drops whether or not the
     * change fails; a failure is published once as an error event.
     */
    fun setStoreFavorite(store: Store, isFavorite: Boolean) {
        Logger.log.debug("triggerFreshContentLoadingForPage(${store.id})")
        viewModelScope.launch(Dispatchers.IO) {
            loadingLiveData.postValue(true)
            try {
                favoriteStoreRepository.onFavoriteChanged(store, isFavorite)
            } catch (ex: Throwable) {
                errorLiveData.postValue(Event(ex))
            } finally {
                loadingLiveData.postValue(false)
            }
        }
    }

    /**
     * Returns the favorite toggle flag set by setFavoriteSelected.
     */
    fun getStoreFilterLiveData(): LiveData<Boolean> = favoriteLiveDataPublic

    fun getCompletedLiveData(): LiveData<Event<Unit>> = completedLiveDataPublic

    fun getErrorLiveData(): LiveData<Event<Throwable>> = errorLiveDataPublic

    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveDataPublic

    fun getPageItemsLiveData(): LiveData<Map<PageName, List<StoreItem>>> = pageItemsLiveDataPublic

    fun getPagesSetupLiveData(): LiveData<PagesSetup> = pagesSetupLiveDataPublic

    /**
     * Reads the reference directly, so it reflects setup changes that the LiveData may not have
     * delivered yet.
     */
    fun getPagesSetup(): PagesSetup = pagesSetupReference.get()

    fun getSelectedPageLiveData(): LiveData<LocationsPage> = selectedPageLiveDataPublic

    fun getPageName(selectedPage: LocationsPage): String {
        // Matches on the name of the page's PageName; any name not listed falls back to "nearby".
        return when (selectedPage.pageName.name) {
            "Nearby" -> "nearby"
            "Recents" -> "recent"
            "Favorites" -> "favorite"
            else -> "nearby"
        }
    }

    fun getStoreLiveData(): LiveData<Event<Store>> = storeLiveData

    fun getStoreFilter(): (Store) -> Boolean = storeFilter

    fun getUserProfileLiveData(): LiveData<UserProfile?> = userProfileLiveDataPublic

    fun setupPages(
        locationSearchSetup: LocationSearchSetup,
        pagesSetup: PagesSetup,
        pageSetupFactory: (PagesSetup, Resource<UserProfile>) -> PagesSetup
    ) {
        // Each call adds another user subscription to the bag. Consecutive updates with the same
        // user id, including repeated null ids, are ignored, and each new id rebuilds pages from
        // the pagesSetup passed here, not the latest one.
        this.locationSearchSetup = locationSearchSetup
        subscriptions.add(
            userRepository.observeUser()
                // user updates keyed by user id
                .distinctUntilChanged { userUpdate -> userUpdate.value?.userId }
                .subscribe { userUpdate ->
                    userProfileLiveData.postValue(userUpdate.value)
                    Logger.log.debug("updatePagesSetup from userUpdate")
                    updatePagesSetup(pageSetupFactory(pagesSetup, userUpdate))
                }
        )
    }

    fun setLoading(isLoading: Boolean) {
        loadingLiveData.postValue(isLoading)
    }

    fun setFavoriteSelected(isClicked: Boolean) {
        // Uses setValue, so this must run on the main thread, unlike the other setters, which
        // post.
        favoriteLiveData.value = isClicked
    }

    fun selectPage(selectedPage: LocationsPage) {
        selectedPageLiveData.postValue(selectedPage)
    }

    fun updateLocation(location: GeoLocation) {
        // Re-emits the current stores of every observed page paired with this location, which
        // recomputes the nearest flag.
        userLocationSubject.onNext(Resource.Value(location))
    }

    override fun onCleared() {
        super.onCleared()
        // clear unsubscribes the user subscriptions; page subscriptions are held separately and
        // cancelled next.
        subscriptions.clear()
        observations.values.forEach { it.unsubscribe() }
        observations.clear()
    }

    fun updatePage(locationsPage: LocationsPage) {
        Logger.log.debug("updatePage($locationsPage)")
        pagesSetupReference.get().run {
            // Pages are matched by name, not equality: the page with the same name is replaced in
            // its position, and a name missing from the setup throws IllegalStateException.
            if (pages.map { it.pageName }.contains(locationsPage.pageName)) {
                copy(
                    pages = pages.map { page ->
                        if (page.pageName == locationsPage.pageName) {
                            locationsPage
                        } else {
                            page
                        }
                    }
                )
            } else {
                throw IllegalStateException("Provided $locationsPage not present in current $this")
            }
        }.also {
            pagesSetupReference.set(it)
            pagesSetupLiveData.postValue(it)
            // The old page object is not equal to locationsPage, so its subscription is found by
            // name and cancelled before the new one is added.
            observations.keys.filter { page -> page.pageName == locationsPage.pageName }
                .forEach { oldPage -> removeObservation(oldPage) }
            updateObservation(locationsPage)
        }
    }

    companion object {

        /**
         * Factory for setupPages that ignores the user and returns the given setup, so a user
         * change only resubscribes the same pages.
         */
        val pageSetupIdentity: (pageSetup: PagesSetup, resource: Resource<UserProfile>) -> PagesSetup = { pageSetup, _ ->
            pageSetup
        }

    }
}
