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
import com.seltatix.drabelio.core.api.values.area.SquareArea
import com.seltatix.drabelio.feature.location.search.pages.LocationSearchPageFragment
import com.seltatix.drabelio.feature.location.search.pages.SearchPageItem
import com.seltatix.toolkit.views.EmptyStateView
import app.singletons.AreaSource
import app.singletons.FavoriteStoresCriteria
import app.singletons.RecentStoresCriteria
import app.databinding2.LocationSearchBinding
import databinding.StoreItemBinding
import app.dialog.ErrorDialog
import app.dialog.LottieLoadingDialog
import app.ui5.ErrorMessages
import geo.GeoPoint
import app.location.search.LocationSearchSetup
import app.location.search.LocationsPage
import app.location.search.PageName
import app.location.search.PagesSetup
import logging.Logger
import app.drabelio.model.GeoLocation
import app.drabelio.model.LocationCriteria
import app.drabelio.model.LocationPredicate
import model.SearchResponse
import app.drabelio.model.Store2
import navigation.Navigator
import permissions.DeviceLocationPermissionsRepository
import app.places.Bounds
import app.places.PlaceData
import app.places.Region
import places.expandBy
import places.extendTo
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import resource.Resource
import storeview.AutoCompleteView
import storeview.AutoCompleteViewFactory
import storeview.LocationSearchActionsListener
import storeview.MapViewFactory
import storeview.StoreClickListener
import storeview.StoreMapView
import app.di.AllStoresCriteria
import app.tooltip.TooltipManager
import app.tooltip.TooltipType
import app.location.LocationHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class LocationSearchFragment : HiltLocationSearchFragment() {
    companion object {
        val recentsPage = LocationsPage(PageName.Recents, RecentStoresCriteria)
        val favoritesPage = LocationsPage(PageName.Favorites, FavoriteStoresCriteria)
        val defaultPage = LocationsPage(PageName.Nearby, AllStoresCriteria)

        private fun PagesSetup.hasDefaultPage(): Boolean = pages.contains(defaultPage)

        private fun Location.toGeoLocation(): GeoLocation = GeoPoint(latitude, longitude)

        /**
         * Argument order here is northeast, then southwest.
         */
        private fun Region.toArea(): LocationPredicate = SquareArea(northeast, southwest)

        private fun Store2.toGeoPoint(): GeoPoint = GeoPoint(latitude, longitude)

        private fun GeoLocation.toBounds(): Bounds = Bounds(this, this)

        private fun Region.toCriteria(): LocationCriteria = toArea().toCriteria()

        private fun LocationPredicate.toCriteria(): AreaSource = AreaSource(this)

        /**
         * A single point has zero span, so a relative margin would add nothing. The fixed 0.1 on
         * each axis gives one point, or the user's position, a visible box.
         */
        private fun Region.expandByFixedMargin(): Bounds = expandBy(0.1, 0.1)

        // Adds 5% of the region's span on each axis
        private fun Region.expandByRelativeMargin(): Bounds = expandBy(
            (northeast.latitude - southwest.latitude) * 0.05,
            (northeast.longitude - southwest.longitude) * 0.05
        )
    }

    abstract fun isFeatureEnabled(): Boolean
    abstract fun getSearchConfig(): LocationSearchSetup
    abstract fun getActionListener(): LocationSearchActionsListener

    @Inject
    lateinit var mapViewFactory: MapViewFactory

    @Inject
    lateinit var autoCompleteViewFactory: AutoCompleteViewFactory

    lateinit var binding: LocationSearchBinding

    lateinit var autoCompleteView: AutoCompleteView
    private lateinit var mapView: StoreMapView

    private lateinit var adapter: LocationPagerAdapter

    private var selectedStore: Store2? = null

    private val disposables = CompositeSubscription()
    val viewModel: LocationSearchViewModel by viewModels()

    @Inject
    lateinit var permissionsRepository: DeviceLocationPermissionsRepository

    open fun createInitialState(): PagesSetup = PagesSetup(defaultPage)

    /**
     * By default nothing is drawn for an empty page; subclasses supply the drawing.
     */
    open fun getEmptyStateRenderer(): (EmptyStateView, SearchPageItem.NoStoresItem, LocationSearchActionsListener) -> Unit =
        { _, _, _ -> }

    open fun getItemRenderer(): (StoreItemBinding, SearchPageItem.StoreItem, LocationSearchActionsListener) -> Unit =
        { _, _, _ -> }

    open fun getStateReducer(): (PagesSetup, Resource<out SearchResponse>) -> PagesSetup =
        LocationSearchViewModel.defaultReducer

    /**
     * The default title is the same whether one or several pages are shown.
     */
    open fun getPageTitle(pageName: PageName, multiplePagesVisible: Boolean): String = pageName.title

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // The loading dialog is shown with an empty message.
            LottieLoadingDialog.showLoading(requireActivity(), "")
        } else
            LottieLoadingDialog.dismissLoading()
    }

    /**
     * Permission outcome hooks. Denial and never-ask-again do nothing here.
     */
    fun onLocationPermissionDenied() {}

    @SuppressLint("MissingPermission")
    fun locationPermissionGranted() {
        Logger.log("locationPermissionGranted()")
        // A permission result can arrive before onViewCreated has created the map, so the map is
        // touched only once it exists.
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
        // The view model must be initialised here, before onViewCreated reads currentPagesSetup to
        // set up the pager.
        viewModel.init(
            getSearchConfig(),
            createInitialState(),
            getStateReducer()
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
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
        PermissionRequestHandler.handle(this, requestCode, grantResults)
        // Passes the changed permissions on so that others watching the repository see the new
        // state.
        permissionsRepository.onPermissionsChanged(*permissions)
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("onSaveInstanceState($outState)")
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.log("onViewCreated($view, $savedInstanceState)")
        super.onViewCreated(view, savedInstanceState)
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
        adapter = LocationPagerAdapter(
            childFragmentManager,
            lifecycle,
            getSearchConfig()
        )
        //make sure the latest page it is what is selected
        viewModel.setSelectedPage(getCurrentPage())
        requireView().findViewById<View>(R.id.showHideMapToggle)
            .let { TooltipManager.show(it, TooltipType.ShowMap) }

        // Keeps up to three pages on each side of the current one alive while swiping.
        binding.pager.offscreenPageLimit = 3
        binding.pager.adapter = adapter

        // Swipe listener
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabs.selectTab(binding.tabs.getTabAt(position))
                // The pager position indexes the view model's page list, which the adapter is
                // given in the same order.
                val page = viewModel.currentPagesSetup.pages[position]
                viewModel.setSelectedPage(page)
            }
        })

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.pager.setCurrentItem(tab.position, true)
                // Selecting an already-selected tab goes to onTabReselected, which does nothing.
                // So the tab and pager callbacks settle after one round instead of looping.
                onPageSelected(viewModel.currentPagesSetup.pages[tab.position])
            }
        })
    }

    private fun setupMap() {
        mapView = mapViewFactory.createMapView()
        mapView.initialize(requireContext()) { refreshMap() }
        mapView.setOnMapMoveListener {
            Logger.log("initMap()::mapMoved... make searchThisAreaButton visible")
        }

        mapView.setOnLocationClickListener(object : StoreClickListener {
            override fun onStoreClicked(store: Store2) {
                // The map listener supplies a Store2, but the action listener takes a Store, so
                // the clicked item is cast.
                onStoreChosen(store as Store)
            }

        })
        childFragmentManager.beginTransaction()
            .add(R.id.mapContainer, mapView.getFragment()).commit()
    }

    private fun setupAutoComplete() {
        // The autocomplete view is kept across view recreation, and its fragment is added only
        // when not already attached, so it is never added twice.
        if (!::autoCompleteView.isInitialized)
            autoCompleteView = autoCompleteViewFactory.create(requireContext())

        autoCompleteView.setListener(object : AutoCompleteView.SelectionListener {
            override fun onCancel() {
                // Cancelling the autocomplete goes back to the search over all stores on the
                // Nearby page.
                viewModel.setLoading(true)
                showDefaultSearch()
            }

            // Dismissing re-checks location access, which may show the permission sheet again or
            // reload the user's position.
            override fun onDismiss() {
                viewModel.setLoading(false)
                checkLocationPermission()
            }

            override fun onPlaceSelected(place: PlaceData) {
                viewModel.setLoading(false)
                onPlaceChosen(place)
            }
        })
        autoCompleteView.getFragment().let { fragment ->
            if (!fragment.isAdded)
                childFragmentManager.beginTransaction()
                    .replace(R.id.autoCompleteContainer, fragment).commit()
        }
    }

    private fun observeViewModel() {
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            if (event.getContentIfNotHandled() != null) {
                LottieLoadingDialog.dismissLoading()
                Navigator.of(this).navigateBack()
            }
        })
        viewModel.errors.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { showError(it) }
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            setLoading(isLoading)
        })
        viewModel.selectedStoreLive.observe(viewLifecycleOwner, Observer { store ->
            store.getContentIfNotHandled()?.let { onStoreChosen(it) }
        })
        viewModel.pagesLive.observe(viewLifecycleOwner, Observer { pagesData ->
            syncStoresOnCurrentTab(pagesData, getCurrentPage(), MapSyncSource.Observation)
        })
    }

    private fun observeLocations() {
        viewModel.pagesSetup.observe(viewLifecycleOwner) { pages ->

            when {
                pages.pages.isEmpty() -> {
                    binding.tabs.visibility = View.GONE
                    binding.title.visibility = View.VISIBLE
                    binding.title.text = getString(R.string.location_search_empty)
                }

                // With one page, the tab is rebuilt with the single-page title and background.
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
            // Tabs are rebuilt only when their count differs from the page count. A single page
            // built above already matches, so it keeps its single-page title.
            if (pages.pages.size != binding.tabs.tabCount) {
                binding.tabs.removeAllTabs()
                pages.pages.forEach { page ->
                    binding.tabs.addTab(
                        binding.tabs.newTab().setText(getPageTitle(page.pageName, true))
                    )
                }
            }
            adapter.setPages(pages.pages.map { it.pageName })
        }
    }
    /** --- Location Loading --- **/
    private fun loadUserLocation() {
        Logger.log("loadUserLocationIntoNearbyTab()")
        val context = requireContext()
        disposables.add(
            LocationHelper.requestCurrentLocation(context)
                .subscribeOn(Schedulers.io())
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ location ->
                    val hasDefault = viewModel.pagesSetup.value?.hasDefaultPage()
                    Logger.log("loadUserLocationIntoNearbyTab() loaded = $location updating if default = $hasDefault")
                    viewModel.setLocation(location.toGeoLocation())
                    // Replaces the Nearby page with a search box around the user's position,
                    // padded by the fixed margin.
                    viewModel.setSearchPage(
                        LocationsPage(
                            PageName.Nearby,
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
        // The map can become ready before any page data has arrived. An empty map then clears the
        // store markers.
        syncStoresOnCurrentTab(viewModel.pagesLive.value ?: emptyMap(), getCurrentPage(), MapSyncSource.MapReady)
    }

    private fun getCurrentPage(): LocationsPage {
        val index = binding.pager.currentItem
        val maxIndex = viewModel.currentPagesSetup.pages.size - 1
        // Clamps the pager position to the last page, so a pager left on a later page after the
        // page list shrank still maps to a page.
        val safeIndex = minOf(maxIndex, index)
        return viewModel.currentPagesSetup.pages[safeIndex]
    }

    private fun syncStoresOnCurrentTab(
        pagesData: Map<PageName, List<SearchPageItem.StoreItem>>,
        currentPage: LocationsPage,
        syncSource: MapSyncSource,
    ) {
        Logger.log("syncStoresOnCurrentTabWithMap([data=...], ${currentPage.pageName}, $syncSource) ${::mapView.isInitialized}")

        if (::mapView.isInitialized) {
            // A page with no data yet shows no markers.
            val stores = (pagesData[currentPage.pageName] ?: emptyList()).map { it.store }

            mapView.setStores(stores)
            val points = stores.map { it.toGeoPoint() }

            computeSearchArea(currentPage, points)?.let {
                mapView.setRegion(it)
            }
        }
    }

    private fun computeSearchArea(selectedPage: LocationsPage, locations: List<GeoLocation>): Region? {
        // The Nearby page centres on its own search area, not on its stores. The result is null
        // when that criteria has no square area, and then the map is not moved.
        if (selectedPage.pageName == PageName.Nearby)
            return selectedPage.criteria.toRegion()
        // Stores with no search area: none leaves the map where it is, one gets a fixed margin,
        // and several get a box fitted to all of them.
        return when (locations.size) {
            0 -> null
            1 -> locations[0].toBounds().expandByFixedMargin()
            else -> locations[0].toBounds().let { bounds ->
                locations.fold(bounds) { b, location -> b.extendTo(location) }
                    .expandByRelativeMargin()
            }
        }
    }

    private fun LocationCriteria.toRegion(): Region? {
        if (this is AreaSource && area is SquareArea) {
            val square = area as SquareArea
            // SquareArea keeps northeast first, but Bounds takes southwest first, so the corners
            // are passed in swapped order.
            return Bounds(square.southwest, square.northeast)
        }
        return null
    }

    private fun isMapVisible() = binding.mapContainer.visibility == View.VISIBLE

    private fun onPageSelected(page: LocationsPage) {
        Logger.log("onPageSelected($page)")
        syncStoresOnCurrentTab(viewModel.pagesLive.value ?: emptyMap(), page, MapSyncSource.PageSelected)
    }

    private fun onPlaceChosen(place: PlaceData) {
        Logger.log("onPlaceSelected($place)")
        mapView.selectPlace(place)
        // When the map is showing, the search uses the visible map region after moving to the
        // place, not the place's own region.
        if (isMapVisible()) {
            searchFocusedArea()
        } else {
            // Without a viewport, search within 32186.8 m (20 miles) of the place
            val region = place.region ?: Bounds(place.location, 32186.8)
            searchInArea(region.toArea())
        }
    }

    private fun onStoreChosen(store: Store) {
        selectedStore = store
        getActionListener().onStoreSelected(store)
    }

    private fun searchInArea(area: LocationPredicate) {
        Logger.log("searchInArea($area)")
        // The new search always goes to the Nearby page, and the first tab is then selected.
        viewModel.setSearchPage(LocationsPage(PageName.Nearby, area.toCriteria()))
        selectFirstTab()
    }

    private fun searchFocusedArea() {
        Logger.log("searchOnFocusedArea() visibleArea = ${mapView.getRegion()}")
        viewModel.setSearchPage(
            LocationsPage(
                PageName.Nearby,
                mapView.getRegion().toCriteria()
            )
        )
        selectFirstTab()
    }

    /**--- Error -**/
    private fun showError(throwable: Throwable) {
        ErrorDialog.show(
            requireActivity(),
            ErrorMessages.getErrorMessage(requireContext(), throwable)
        )
    }

    /**--- Helpers ---*/
    private fun checkLocationPermission() {
        // Without both permissions and an enabled provider, the permission sheet is shown instead
        // of loading the position.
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
        // Both fine and coarse permission must be granted. Either one alone still shows the
        // permission sheet.
        return fine && coarse
    }

    private fun isLocationServiceEnabled(): Boolean {
        val manager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location counts as available when either the GPS or the network provider is on.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    fun showDefaultSearch() {
        viewModel.setSearchPage(LocationsPage(PageName.Nearby, AllStoresCriteria))
    }

    protected fun selectFirstTab() {
        // Does nothing when there are no tabs, as with an empty page list.
        if (binding.tabs.tabCount > 0) binding.tabs.selectTab(binding.tabs.getTabAt(0))
    }

}
