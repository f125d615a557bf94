/*
 * Carry-out store search page built on LocationSearchFragment: it supplies page titles, a
 * single-page starting setup, a reducer that rebuilds the pages whenever the user profile resource
 * changes, an empty-state binder and a search config read from the host. Taps in the store list
 * reach a lazily built StoreSelectionHandler, whose callbacks navigate to store details, toggle
 * favorites through the view model, jump to the first tab or report a chosen store. Reporting a
 * store first saves the selected page's name in AppSessionState and then hands the store and
 * delivery mode to whichever host findHost returns as a StoreSelectionListener.
 */
package app.selectstore

import androidx.navigation.fragment.findNavController
import app.drabelio.model.UserProfile
import app.order3.AppSessionState
import app.order3.findHost
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.dashboard.DashboardNavDirections
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.drabelio.feature.location.search.LocationSearchFragment
import com.seltatix.drabelio.feature.location.search.pages.SearchPageItem
import com.seltatix.drabelio.feature.location.search.pages.SearchPageState
import com.seltatix.toolkit.views.EmptyStateView
import names.NoStoresStateBinder
import names.StoreSelectionHandler
import resource.Resource
import app.location.search.LocationSearchSetup
import app.location.search.PageName
import app.location.search.PagesSetup
import storeview.StoreActionListener

class NearbyStoresFragment : LocationSearchFragment() {

    companion object {
        fun create(): NearbyStoresFragment =
            NearbyStoresFragment()
    }

    /**
     * Built on first use, and each provider is a lambda, so requireContext, requireActivity and
     * findNavController run only when the handler calls them, not when the fragment is
     * constructed.
     */
    private val mapInteractions: StoreActionListener by lazy { createStoreCallbacks() }

    override fun getActionListener(): StoreActionListener = mapInteractions

    /**
     * Maps each handler callback to this fragment: selection goes to notifyStoreSelected,
     * favorites to the view model, details to a navigation action carrying store.id, and starting
     * an order to selectFirstTab.
     */
    private fun createStoreCallbacks(): StoreActionListener =
        StoreSelectionHandler(
            contextProvider = { requireContext() },
            navControllerProvider = { findNavController() },
            activityProvider = { requireActivity() },
            storeSelectedListener = { store, deliveryMode ->
                notifyStoreSelected(store, deliveryMode)
            },
            makeFavoriteListener = { store, flag ->
                viewModel.setStoreFavorite(store, flag)
            },
            openStoreDetailsListener = { store ->
                val navController = findNavController()
                val action = DashboardNavDirections.toStoreDetails().setStoreId(store.id)

                navController.navigate(action)
            },
            startOrderListener = {
                selectFirstTab()
            }
        )

    // Signed-in users get the first current page plus two more pages; guests only the default one.
    class PageSetupUpdater : Function2<PagesSetup, Resource<out UserProfile>, PagesSetup> {

        // Example: signed in with old pages [A, B] gives [A, favoritesPage, recentsPage], so only
        // the old first page is kept; first() throws if oldSetup.pages is empty.
        override fun invoke(oldSetup: PagesSetup, user: Resource<out UserProfile>): PagesSetup {
            // Any resource whose data is null is treated as a guest, whatever its other state.
            return if (user.data != null) {
                PagesSetup(
                    oldSetup.pages.first(),
                    LocationSearchFragment.favoritesPage,
                    LocationSearchFragment.recentsPage,
                )
            } else {
                PagesSetup(LocationSearchFragment.defaultPage)
            }
        }

    }

    private fun notifyStoreSelected(store: Store, mode: DeliveryMode) {
        val currentPage = viewModel.getSelectedPageLiveData().value
        // When no page is selected, the safe call yields null and toString() stores the text
        // "null".
        AppSessionState.locationSort =
            currentPage?.let { viewModel.getPageName(it) }.toString()

        // The sort is saved before the host is told, so the host sees the current value inside
        // onStoreSelected; if no host is found, the selection is not forwarded.
        findHost(StoreSelectionListener::class.java)?.onStoreSelected(store, mode)
    }

    override fun getPageTitle(pageName: PageName, multiplePagesVisible: Boolean): String {
        // The when covers every PageName with no else branch, so adding a PageName needs a title
        // here before it compiles.
        return when (pageName) {
            PageName.NearbyPage -> getString(R.string.store_nearby_locations_multi_page_title)
            PageName.RecentsPage -> getString(R.string.store_recent_locations_multi_page_title)
            PageName.FavoritesPage -> getString(R.string.store_favorite_locations_multi_page_title)
        }
    }

    /**
     * Starts with only the default page; the reducer adds favorites and recents once a profile
     * with data arrives.
     */
    override fun createInitialState(): PagesSetup {
        return PagesSetup(LocationSearchFragment.defaultPage)
    }

    override fun isSelectFavoriteFlow(): Boolean {
        return false
    }

    override fun getEmptyStateRenderer(): Function3<EmptyStateView, SearchPageItem.NoStoresItem, StoreActionListener, Unit> {
        return NoStoresStateBinder(requireActivity())
    }

    /**
     * Falls back to SearchPageState.Empty when no StoreSelectionListener host is found.
     */
    override fun getSearchConfig(): LocationSearchSetup {
        return LocationSearchSetup(
            findHost(StoreSelectionListener::class.java)?.searchPages
                ?: SearchPageState.Empty,
            true
        )
    }

    override fun getStateReducer(): Function2<PagesSetup, Resource<out UserProfile>, PagesSetup> {
        // A fresh PageSetupUpdater is returned on each call; it keeps no state, so instances are
        // interchangeable.
        return PageSetupUpdater()
    }
}
