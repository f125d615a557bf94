/*
 * Runs a store-location search screen that combines a tabbed ViewPager2 of result pages, a map and
 * an autocomplete place picker, all fed by LocationSearchViewModel. Subclasses supply the search
 * config, the action listener and, optionally, renderers, an initial page setup and a profile
 * reducer, which onCreate hands to the view model before any view exists. onViewCreated builds the
 * pager, map and autocomplete, checks location access, then attaches LiveData observers. Device
 * location, a chosen place or a cancelled search each rewrite the Nearby page's criteria through
 * viewModel.updatePage, and the page items that come back are drawn on the map with a computed
 * viewport. Rx work lives in a CompositeSubscription that is cleared when the view is destroyed.
 */
package com.seltatix.drabelio.feature.location.search

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.seltatix.DrabeLioCoreSDK.Models.Store
import app.geo.area.SquareArea
import com.seltatix.drabelio.feature.location.search.pages.LocationSearchPageFragment
import com.seltatix.drabelio.feature.location.search.pages.SearchPageItem
import com.seltatix.toolkit.views.EmptyStateView
import app.singletons.AreaSource
import app.singletons.FavoriteStoresCriteria
import app.singletons.RecentStoresCriteria
import app.databinding2.LocationSearchBinding
import app.databinding2.LocationCardBinding
import app.dialog.ErrorDialog
import app.dialog.LottieLoadingDialog
import app.ui5.ErrorMessages
import app.places.Location2
import app.location.search.LocationSearchSetup
import app.location.search.LocationsPage
import app.location.search.PageName
import app.location.search.PagesSetup
import logging.Logger
import app.drabelio.model.GeoLocation
import app.drabelio.model.LocationCriteria
import app.drabelio.model.LocationPredicate
import app.drabelio.model.UserProfile
import app.drabelio.model.Store2
import navigation.Navigator
import app.delivery2.PermissionChangeListener
import app.places.Bounds
import app.places.PlaceData
import app.places.Region
import app.places.expandBy
import app.places.extendTo
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import resource.Resource
import storeview.StoreSelectionView
import storeview.StoreActionListener
import storeview.MapViewFactory
import storeview.MapViewProvider
import storeview.StoreClickListener
import storeview.StoreMapView
import app.di.AllStoresCriteria
import app.tooltip.TooltipManager
import app.tooltip.TooltipType
import app.location.LocationHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * mapView is lateinit and checked with isInitialized in locationPermissionGranted and
 * syncStoresOnCurrentTab, because permission and LiveData callbacks can arrive before setupMap
 * assigns it.
 */
abstract class LocationSearchFragment : HiltLocationSearchFragment() {
    companion object {
        /**
         * These shared page constants are compared with equals: defaultPage is what hasDefaultPage
         * looks for and what getCurrentPage falls back to.
         */
        val recentsPage = LocationsPage(PageName.RecentsPage, RecentStoresCriteria)
        val favoritesPage = LocationsPage(PageName.FavoritesPage, FavoriteStoresCriteria)
        val defaultPage = LocationsPage(PageName.NearbyPage, AllStoresCriteria)

        /**
         * Used only to build the log line when the device location arrives.
         */
        private fun PagesSetup.hasDefaultPage(): Boolean = pages.contains(defaultPage)

        private fun Location.toGeoLocation(): GeoLocation = Location2(latitude, longitude)

        private fun Bounds.toArea(): LocationPredicate = SquareArea(northEast, southWest)

        private fun Store2.toGeoPoint(): GeoLocation = Location2(latitude, longitude)

        /**
         * Both corners are the same point, so the bounds have zero size until a margin is added.
         */
        private fun GeoLocation.toBounds(): Bounds = Region(this, this)

        /**
         * Wraps the bounds in a SquareArea inside an AreaSource, which is the shape
         * LocationCriteria.toRegion recognises when turning Nearby criteria back into bounds.
         */
        private fun Bounds.toCriteria(): LocationCriteria = toArea().toCriteria()

        private fun LocationPredicate.toCriteria(): AreaSource = AreaSource(this)

        /**
         * Passes a constant 0.1 on both axes to expandBy, so a single point such as the user's
         * position becomes a small box whatever the zoom.
         */
        private fun Bounds.expandByFixedMargin(): Bounds = expandBy(0.1, 0.1)

        // Adds 5% of the region's span on each axis
        private fun Bounds.expandByRelativeMargin(): Bounds = expandBy(
            (northEast.latitude - southWest.latitude) * 0.05,
            (northEast.longitude - southWest.longitude) * 0.05
        )
    }

    abstract fun isSelectFavoriteFlow(): Boolean
    abstract fun getSearchConfig(): LocationSearchSetup
    abstract fun getActionListener(): StoreActionListener

    /**
     * mapViewFactory supplies the map only when no map fragment was restored in the container.
     */
    @Inject
    lateinit var mapViewFactory: MapViewProvider

    @Inject
    lateinit var autoCompleteViewFactory: MapViewFactory

    lateinit var binding: LocationSearchBinding

    /**
     * Created only once per fragment instance; setupAutoComplete reuses an existing view when the
     * fragment's view is recreated.
     */
    lateinit var autoCompleteView: StoreSelectionView
    private lateinit var mapView: StoreMapView

    private lateinit var adapter: LocationPagerAdapter

    private var selectedStore: Store2? = null

    /**
     * Holds the location request subscription; clear() unsubscribes it while leaving the composite
     * usable for the next view.
     */
    private val disposables = CompositeSubscription()
    internal val viewModel: LocationSearchViewModel by viewModels()

    @Inject
    lateinit var permissionsRepository: PermissionChangeListener

    /**
     * By default there is one page: Nearby over all stores.
     */
    open fun createInitialState(): PagesSetup = PagesSetup(defaultPage)

    /**
     * The default renderer draws nothing; subclasses override it to fill the empty state.
     */
    open fun getEmptyStateRenderer(): (EmptyStateView, SearchPageItem.NoStoresItem, StoreActionListener) -> Unit =
        { _, _, _ -> }

    open fun getItemRenderer(): (LocationCardBinding, SearchPageItem.StoreItem, StoreActionListener) -> Unit =
        { _, _, _ -> }

    /**
     * Combines the current PagesSetup with the user profile resource; the default is the identity
     * reducer from LocationSearchViewModel.
     */
    open fun getStateReducer(): (PagesSetup, Resource<UserProfile>) -> PagesSetup =
        LocationSearchViewModel.pageSetupIdentity

    /**
     * The default ignores multiplePagesVisible and uses the enum name as the tab text.
     */
    open fun getPageTitle(pageName: PageName, multiplePagesVisible: Boolean): String = pageName.name

    /**
     * Driven by the view model's loading LiveData, so the dialog follows viewModel.setLoading
     * calls.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            LottieLoadingDialog.showLoading(requireActivity(), "")
        } else
            LottieLoadingDialog.dismissLoading()
    }

    fun onLocationPermissionDenied() {}

    @SuppressLint("MissingPermission")
    fun locationPermissionGranted() {
        // Shows the my-location layer only once the map exists, then always requests the current
        // position.
        Logger.log("locationPermissionGranted()")
        if (::mapView.isInitialized) mapView.setMyLocationVisible()
        loadUserLocation()
    }

    fun onLocationPermissionNeverAskAgain() {}

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is LocationSearchPageFragment -> childFragment.setActionListener(getActionListener())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("onCreate($savedInstanceState)")
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the pages are configured before setupViewPager reads getPagesSetup
        // and before the observers are attached in onViewCreated.
        viewModel.setupPages(
            getSearchConfig(),
            createInitialState(),
            getStateReducer()
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the framework attaches the returned root to the container.
        binding = LocationSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Dispatch to handler class
        onRequestPermissionsResult(requestCode, grantResults)
        // The repository receives all requested permission names whatever the grant results were.
        permissionsRepository.onPermissionsChanged(*permissions)
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onDestroyView() {
        // Clearing before super stops a pending location result from reaching the view model after
        // the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("onSaveInstanceState($outState)")
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.log("onViewCreated($view, $savedInstanceState)")
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupViewPager assigns the adapter that the observeLocations observer
        // calls, and setupMap runs before the observers so page items can be drawn as soon as they
        // arrive.
        setupViewPager()
        setupMap()
        setupAutoComplete()
        checkLocationPermission()
        observeLocations()

        observeViewModel()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Logger.log("onViewStateRestored($savedInstanceState)")
        super.onViewStateRestored(savedInstanceState)
    }

    /** --- UI Setup ---**/
    private fun setupViewPager() {
        // The adapter starts from the search config; observeLocations later feeds it the page
        // names.
        adapter = LocationPagerAdapter(
            childFragmentManager,
            lifecycle,
            getSearchConfig()
        )
        //make sure the latest page it is what is selected
        viewModel.selectPage(getCurrentPage())
        binding.mapToggle
            .let { TooltipManager.show(it, TooltipType.ShowMap) }

        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their lists.
        binding.pager.offscreenPageLimit = 3
        binding.pager.adapter = adapter

        // Swipe listener
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabs.selectTab(binding.tabs.getTabAt(position))
                // The pager position is used directly as an index into the current pages list, so
                // the adapter items and the pages setup have to stay the same length.
                val page = viewModel.getPagesSetup().pages[position]
                viewModel.selectPage(page)
            }
        })

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab tap scrolls the pager smoothly, then redraws the map with that page's
                // stores.
                binding.pager.setCurrentItem(tab.position, true)
                onPageSelected(viewModel.getPagesSetup().pages[tab.position])
            }
        })
    }

    private fun setupMap() {
        // The map fragment restored with the view is kept, so only one map calls back.
        mapView = childFragmentManager.findFragmentById(R.id.mapContainer) as? StoreMapView ?: mapViewFactory.getMapView()!!
        // refreshMap runs once the map reports it is ready.
        mapView.initialize(requireContext()) { refreshMap() }
        mapView.setOnMapMoveListener {
            Logger.log("initMap()::mapMoved... make searchThisAreaButton visible")
        }

        mapView.setOnLocationClickListener(object : StoreClickListener {
            override fun onStoreClicked(store: Store2) {
                onStoreChosen(store as Store)
            }

        })
        // The fragment is added only when it is not already attached, so a restored map is not
        // added twice.
        mapView.getFragment().let { fragment ->
            if (!fragment.isAdded)
                childFragmentManager.beginTransaction()
                    .add(R.id.mapContainer, fragment).commit()
        }
    }

    private fun setupAutoComplete() {
        if (!::autoCompleteView.isInitialized)
            autoCompleteView = autoCompleteViewFactory.create(requireContext())

        autoCompleteView.setListener(object : StoreSelectionView.SelectionListener {
            override fun onCancel() {
                viewModel.setLoading(true)
                showDefaultSearch()
            }

            // Using my location re-checks location access, which may show the permission sheet again or
            // reload the user's position.
            override fun onUseMyLocationClicked() {
                viewModel.setLoading(false)
                checkLocationPermission()
            }

            override fun onPlaceSelected(place: PlaceData) {
                viewModel.setLoading(false)
                onPlaceChosen(place)
            }
        })
        // replace is used only when the fragment is not attached yet, so the restored autocomplete
        // fragment stays in place.
        autoCompleteView.fragment.let { fragment ->
            if (!fragment.isAdded)
                childFragmentManager.beginTransaction()
                    .replace(R.id.autoCompleteContainer, fragment).commit()
        }
    }

    private fun observeViewModel() {
        // Each completion event is handled once: the loading dialog closes and the screen
        // navigates back.
        viewModel.getCompletedLiveData().observe(viewLifecycleOwner, Observer { event ->
            if (event.getContentIfNotHandled() != null) {
                LottieLoadingDialog.dismissLoading()
                Navigator.of(this).navigateBack()
            }
        })
        viewModel.getErrorLiveData().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { showError(it) }
        })
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner, Observer { isLoading ->
            setLoading(isLoading)
        })
        viewModel.getStoreLiveData().observe(viewLifecycleOwner, Observer { store ->
            store.getContentIfNotHandled()?.let { onStoreChosen(it) }
        })
        // Every page-items update redraws the map for whichever page the pager currently shows.
        viewModel.getPageItemsLiveData().observe(viewLifecycleOwner, Observer { pagesData ->
            syncStoresOnCurrentTab(pagesData, getCurrentPage(), MapEvent.Observation)
        })
    }

    private fun observeLocations() {
        viewModel.getPagesSetupLiveData().observe(viewLifecycleOwner) { pages ->

            when {
                // With no pages, the tabs are hidden and a title explains that there is nothing to
                // show.
                pages.pages.isEmpty() -> {
                    binding.tabs.visibility = View.GONE
                    binding.title.visibility = View.VISIBLE
                    binding.title.text = getString(R.string.location_search_empty)
                }

                // A single page gets a tab with the single-page title and a background for one
                // tab; the tab count then matches, so the rebuild below is skipped and that title
                // is kept.
                pages.pages.size == 1 -> {
                    binding.tabs.removeAllTabs()
                    pages.pages.forEach { page ->
                        binding.tabs.addTab(
                            binding.tabs.newTab().setText(getPageTitle(page.pageName, false))
                        )
                    }
                    binding.tabs.setBackground(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_tab_single
                        )
                    )
                }

                else -> {
                    binding.tabs.visibility = View.VISIBLE
                    binding.title.visibility = View.GONE
                }

            }
            // Rebuilds the tabs with multi-page titles when the count changed. Example: going from
            // 1 to 3 pages gives 1 != 3, so three tabs are created; going to 0 pages only removes
            // the tabs.
            if (pages.pages.size != binding.tabs.tabCount) {
                binding.tabs.removeAllTabs()
                pages.pages.forEach { page ->
                    binding.tabs.addTab(
                        binding.tabs.newTab().setText(getPageTitle(page.pageName, true))
                    )
                }
            }
            // The adapter receives the page names in the same order as the tabs.
            adapter.setItems(pages.pages.map { it.pageName })
        }
    }
    /** --- Location Loading --- **/
    private fun loadUserLocation() {
        Logger.log("loadUserLocationIntoNearbyTab()")
        // Requests the position on the IO scheduler, fails after 5 s and delivers on the main
        // thread; any failure, including the timeout, is only logged.
        disposables.add(
            LocationHelper.requestCurrentLocation(requireContext())
                .subscribeOn(Schedulers.io())
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ location ->
                    val hasDefault = viewModel.getPagesSetupLiveData().value?.hasDefaultPage()
                    Logger.log("loadUserLocationIntoNearbyTab() loaded = $location updating if default = $hasDefault")
                    // On success the view model gets the raw location, and the Nearby page is
                    // replaced with a box around it using the fixed margin.
                    viewModel.updateLocation(location.toGeoLocation())
                    viewModel.updatePage(
                        LocationsPage(
                            PageName.NearbyPage,
                            location.toGeoLocation().toBounds()
                                .expandByFixedMargin()
                                .toCriteria()
                        )
                    )
                }, { error ->
                    Logger.error(error, "loadUserLocationIntoNearbyTab() Failed to load location")
                })
        )
    }

    /** --- Map Handling --- **/
    private fun refreshMap() {
        mapView.setMyLocationVisible()
        // Before the first emission the page-items LiveData has no value, so an empty map is used
        // and the map is cleared.
        syncStoresOnCurrentTab(viewModel.getPageItemsLiveData().value ?: emptyMap(), getCurrentPage(), MapEvent.MapReady)
    }

    private fun getCurrentPage(): LocationsPage {
        val index = binding.pager.currentItem
        val maxIndex = viewModel.getPagesSetup().pages.size - 1
        // Clamps the pager index to the page list. Example: pager at item 2 with two pages gives
        // index 1; with no pages maxIndex is -1, getOrElse misses and defaultPage is returned.
        val safeIndex = minOf(maxIndex, index)
        return viewModel.getPagesSetup().pages.getOrElse(safeIndex) { defaultPage }
    }

    private fun syncStoresOnCurrentTab(
        pagesData: Map<PageName, List<SearchPageItem.StoreItem>>,
        currentPage: LocationsPage,
        syncSource: MapEvent,
    ) {
        Logger.log("syncStoresOnCurrentTabWithMap([data=...], ${currentPage.pageName}, $syncSource) ${::mapView.isInitialized}")

        // This does nothing until setupMap has assigned mapView.
        if (::mapView.isInitialized) {
            // A page with no entry in the data clears the map's stores.
            val stores = (pagesData[currentPage.pageName] ?: emptyList()).map { it.store }

            mapView.setStores(stores)
            val points = stores.map { it.toGeoPoint() }

            // The viewport changes only when a region can be computed; otherwise the map keeps its
            // current view.
            computeSearchArea(currentPage, points)?.let {
                mapView.region = it
            }
        }
    }

    private fun computeSearchArea(selectedPage: LocationsPage, locations: List<GeoLocation>): Bounds? {
        // The Nearby page is framed by its own search area rather than by its results; criteria
        // that are not an AreaSource over a SquareArea give null.
        if (selectedPage.pageName == PageName.NearbyPage)
            return selectedPage.criteria.toRegion()
        // With no stores there is no region; one store gets the fixed margin; several are folded
        // with extendTo starting from the first and padded by 5% of the span. Example: latitudes
        // 10 and 12 give a 2.0 span and a 0.1 pad.
        return when (locations.size) {
            0 -> null
            1 -> locations[0].toBounds().expandByFixedMargin()
            else -> locations[0].toBounds().let { bounds ->
                locations.fold(bounds) { b, location -> b.extendTo(location) }
                    .expandByRelativeMargin()
            }
        }
    }

    private fun LocationCriteria.toRegion(): Bounds? {
        // The smart cast lets area be read as a SquareArea to rebuild its corners.
        if (this is AreaSource && area is SquareArea) {
            val square = area
            return Region(square.southWest, square.northEast)
        }
        return null
    }

    private fun isMapVisible() = binding.mapContainer.visibility == View.VISIBLE

    private fun onPageSelected(page: LocationsPage) {
        Logger.log("onPageSelected($page)")
        syncStoresOnCurrentTab(viewModel.getPageItemsLiveData().value ?: emptyMap(), page, MapEvent.PageSelected)
    }

    /**
     * The place is always shown on the map. A visible map searches its current viewport; otherwise
     * the place's own region, or a radius around it, becomes the Nearby area.
     */
    private fun onPlaceChosen(place: PlaceData) {
        Logger.log("onPlaceSelected($place)")
        mapView.setPlace(place)
        if (isMapVisible()) {
            searchFocusedArea()
        } else {
            // Without a viewport, search within 32186.8 m (20 miles) of the place
            val region = place.region ?: Region(place.location, 32186.8)
            searchInArea(region.toArea())
        }
    }

    private fun onStoreChosen(store: Store) {
        // Records the store and hands it to the subclass's action listener, which decides what
        // selection means.
        selectedStore = store
        getActionListener().onStoreSelected(store)
    }

    private fun searchInArea(area: LocationPredicate) {
        Logger.log("searchInArea($area)")
        // Replacing the Nearby page's criteria triggers a new search, and the first tab is then
        // brought to the front.
        viewModel.updatePage(LocationsPage(PageName.NearbyPage, area.toCriteria()))
        selectFirstTab()
    }

    private fun searchFocusedArea() {
        Logger.log("searchOnFocusedArea() visibleArea = ${mapView.region}")
        // If the map has no region, the method returns before updating the page or selecting a
        // tab.
        viewModel.updatePage(
            LocationsPage(
                PageName.NearbyPage,
                (mapView.region ?: return).toCriteria()
            )
        )
        selectFirstTab()
    }

    /**--- Error -**/
    private fun showError(throwable: Throwable) {
        // The dialog shows a user-facing message built from the throwable.
        ErrorDialog.show(
            requireActivity(),
            ErrorMessages.getErrorMessage(requireContext(), throwable)
        )
    }

    /**--- Helpers ---*/
    private fun checkLocationPermission() {
        // When location is not ready, the permission sheet is shown and loading waits for a later
        // grant; otherwise the position is requested straight away.
        if (!isLocationReady()) {
            LocationPermissionSheet.newInstance()
                .show(childFragmentManager, "location_permission_detail_sheet")
        } else loadUserLocation()
    }

    private fun isLocationReady(): Boolean = hasLocationPermissions() && isLocationServiceEnabled()

    private fun hasLocationPermissions(): Boolean {
        val fine = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarse = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Both fine and coarse location must be granted; either one alone counts as not ready.
        return fine && coarse
    }

    private fun isLocationServiceEnabled(): Boolean {
        val manager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either the GPS or the network provider is enough.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    fun showDefaultSearch() {
        // Resets the Nearby page to all stores; this runs when the autocomplete search is
        // cancelled.
        viewModel.updatePage(LocationsPage(PageName.NearbyPage, AllStoresCriteria))
    }

    protected fun selectFirstTab() {
        // Guarded for an empty tab bar; selecting tab 0 fires onTabSelected, which moves the pager
        // and syncs the map.
        if (binding.tabs.tabCount > 0) binding.tabs.selectTab(binding.tabs.getTabAt(0))
    }

}
