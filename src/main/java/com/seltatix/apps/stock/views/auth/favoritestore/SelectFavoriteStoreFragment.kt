/*
 * Lets the user pick a favorite store during sign-up, building on the shared location-search
 * fragment base. In the sign-up flow it hides the tabs, pager and map toggle and lists stores in
 * its own RecyclerView, fed by the view model's page items. Tapping a row swaps the list for a
 * selected-store card. Every selection path, including the presenter's callbacks, ends in
 * notifyHost, which passes the store (or null to clear it) to the enclosing SelectStoreHost.
 * setupStoreList must run before observeStores and before the location coroutine touches the
 * lateinit adapter.
 */
package com.seltatix.apps.stock.views.auth.favoritestore

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.auth.completeprofile.StoreAdapter
import com.seltatix.drabelio.feature.location.search.LocationSearchFragment
import com.seltatix.drabelio.feature.location.search.pages.SearchPageItem
import com.seltatix.drabelio.feature.location.search.pages.SearchPageState
import com.seltatix.toolkit.views.EmptyStateView
import databinding.SelectedStoreBinding
import app.order3.findHost
import app.order3.formatAddressWithCrossStreet
import app.order3.formatMilesAway
import app.location.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.search.LocationSearchSetup
import app.location.search.PageName
import app.location.search.PagesSetup
import androidx.navigation.fragment.findNavController
import storeview.StoreActionListener
import names.NoStoresStateBinder
import names.StoreSelectionHandler
import app.ui4.TextViewUtils

class SelectFavoriteStoreFragment : SelectFavoriteStoreFragmentBase() {

    /**
     * Last known device location, read when a tapped row formats its distance; it stays null until
     * loadCurrentLocation succeeds.
     */
    private var location: Location? = null
    private lateinit var locationsListAdapter: StoreAdapter

    /**
     * Built on first use; its providers are lambdas, so requireContext and findNavController run
     * at callback time, not at construction.
     */
    private val presenter by lazy { buildPresenter() }

    override fun isSelectFavoriteFlow(): Boolean = true

    override fun createInitialState(): PagesSetup =
        PagesSetup(LocationSearchFragment.defaultPage)

    override fun getSearchConfig(): LocationSearchSetup {
        return LocationSearchSetup(SearchPageState.Failed, true)
    }

    override fun getEmptyStateRenderer(): (EmptyStateView, SearchPageItem.NoStoresItem, StoreActionListener) -> Unit =
        NoStoresStateBinder(requireActivity())

    override fun getPageTitle(pageName: PageName, multiplePagesVisible:Boolean): String =
        getString(R.string.store_nearby_locations_single_page_title)

    override fun getActionListener(): StoreActionListener = presenter

    /**
     * Both store selection and opening store details report the store to the host instead of
     * navigating, favorite toggles go to the view model, and starting an order resets the page to
     * the default page.
     */
    private fun buildPresenter(): StoreActionListener {
        return StoreSelectionHandler(
            contextProvider = { requireContext() },
            navControllerProvider = { findNavController() },
            activityProvider = { requireActivity() },
            storeSelectedListener = { store, _ ->
                notifyHost(store)
            },
            makeFavoriteListener = { store, isFavorite ->
                viewModel.setStoreFavorite(store, isFavorite)
            },
            openStoreDetailsListener = { store ->
                notifyHost(store)
            },
            startOrderListener = {
                viewModel.updatePage(LocationSearchFragment.defaultPage)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle counts as false, so only the base search UI runs and the
        // adapter is never initialized.
        val isSignUpFlow = arguments?.getBoolean("isSignUpFlow") ?: false
        if (!isSignUpFlow) return

        hideTabViews()
        // Launched first, but its main-thread step is queued behind this method, so setupStoreList
        // has already assigned the adapter.
        loadCurrentLocation()
        setupStoreList()
        observeStores()
    }

    private fun loadCurrentLocation() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The lookup runs on the IO dispatcher, and the field and adapter are updated only on
            // Main.
            try {
                val lastKnownLocation = LocationHelper.getLastKnownLocation(activity)
                withContext(Dispatchers.Main) {
                    location = lastKnownLocation
                    locationsListAdapter.setLocation(lastKnownLocation)
                }
            } catch (e: Exception) {
                // If the location cannot be read, the selected-store card keeps its layout but
                // hides the distance text.
                withContext(Dispatchers.Main) {
                    SelectedStoreBinding.bind(binding.root.findViewById(R.id.selectedStoreContainer)).storeDistance.visibility = View
                        .INVISIBLE
                }
            }
        }
    }

    private fun hideTabViews() {
        listOf<View>(
            binding.tabs,
            binding.pager,
            binding.mapToggle
        )
            .forEach { view ->
                TextViewUtils.hide(view)
            }
    }

    private fun observeStores() {
        // Views are looked up once here and captured by the observer for the life of the view.
        val selectedStore = SelectedStoreBinding.bind(binding.root.findViewById(R.id.selectedStoreContainer))
        val emptyStoreMessage = binding.root.findViewById<View>(R.id.emptyStoreMessageContainer)
        val signUpStoreList = binding.root.findViewById<RecyclerView>(R.id.signUpStoreList)

        viewModel.getPageItemsLiveData().observe(viewLifecycleOwner) { pageMap ->
            val currentPage = viewModel.getSelectedPageLiveData().value
                ?: viewModel.getPagesSetup().pages.firstOrNull()
            val isSearchActive = viewModel.getLoadingLiveData().value ?: false

            // Keeps only StoreItem entries, e.g. two StoreItems and a NoStoresItem give two
            // stores; an unknown page gives an empty list.
            val allStores = currentPage
                ?.let { pageMap[it.pageName] }
                ?.mapNotNull { (it as? SearchPageItem.StoreItem)?.store }
                .orEmpty()

            // When no search is loading, each update clears the host's selection and the card, and
            // shows the empty message only for zero stores.
            if (!isSearchActive) {
                notifyHost(null)
                TextViewUtils.hide(selectedStore.root)
                emptyStoreMessage.visibility = if (allStores.isEmpty()) View.VISIBLE else View.GONE
            }

            TextViewUtils.show(signUpStoreList)
            locationsListAdapter.submitList(allStores)
        }
    }

    private fun notifyHost(store: Store?) {
        // onStoreSelected returns Unit, so error fires only when no SelectStoreHost is found.
        findHost(SelectStoreHost::class.java)?.onStoreSelected(store)
            ?: error("SelectStoreHost as parent required.")
    }

    private fun setupStoreList() {
        val signUpStoreList = binding.root.findViewById<RecyclerView>(R.id.signUpStoreList)

        TextViewUtils.show(signUpStoreList)
        signUpStoreList.layoutManager = LinearLayoutManager(signUpStoreList.context)

        val selectedStore = SelectedStoreBinding.bind(binding.root.findViewById(R.id.selectedStoreContainer))
        locationsListAdapter = StoreAdapter { store ->
            notifyHost(store)
            TextViewUtils.hide(signUpStoreList)
            TextViewUtils.show(selectedStore.root)

            selectedStore.storeAddress.text =
                store.formatAddressWithCrossStreet(requireContext())
            selectedStore.storeDistance.text =
                formatMilesAway(requireContext(), store, location) ?: ""
        }

        signUpStoreList.adapter = locationsListAdapter

        selectedStore.clearSelectionButton.setOnClickListener {
            clearSelection(signUpStoreList, selectedStore)
        }
    }

    private fun clearSelection(
        signUpStoreList: RecyclerView,
        selectedStore: SelectedStoreBinding
    ) {
        // After the lists are emptied and the host gets null, the autocomplete view is dismissed
        // and shown again.
        locationsListAdapter.submitList(emptyList())
        TextViewUtils.hide(selectedStore.root)
        TextViewUtils.show(signUpStoreList)
        notifyHost(null)

        this.autoCompleteView.dismiss()
        this.autoCompleteView.show()
    }

    companion object {
        /**
         * Stores the flag under the same key that onViewCreated reads.
         */
        fun newInstance(isSignUpFlow: Boolean) =
            SelectFavoriteStoreFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isSignUpFlow", isSignUpFlow)
                }
            }
    }
}
