/*
 * Shows a reorder screen with a tab-linked pager of order pages, opened at the page passed in the
 * nav args. It also keeps a recent-orders adapter fed from the activity-scoped
 * RecentOrdersViewModel, sorted newest ready time first. ReorderActionListener turns row actions
 * into map, dialer, confirmation or details navigation, and throws for the reorder, favorite and
 * start-reorder actions. Back always goes to the dashboard home. setupViews runs before the orders
 * observer is registered, because the observer writes into the adapter that setupViews creates.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.views.order.recent.RecentOrdersViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig
import app.databinding.ReorderFragmentBinding
import app.order.readyDateTime
import app.order3.AppHelper
import navigation.GlobalDirections
import orders.RecentOrderListener
import orders.RecentOrdersAdapter
import app.orders.ui.OrderPagerAdapter
import app.ui5.DialerLauncher
import app.ui5.DialogUtils
import app.ui5.MapUtils

class ReorderFragment : HiltReorderFragment() {
    /**
     * Activity-scoped, so the order list is shared with the activity's other fragments and
     * outlives this fragment.
     */
    private val recentOrdersViewModel: RecentOrdersViewModel by activityViewModels()
    private lateinit var binding: ReorderFragmentBinding
    private val args: ReorderFragmentArgs by navArgs()
    private lateinit var guestRecentOrdersAdapter: RecentOrdersAdapter
    lateinit var adapter: OrderPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                dashboardConfig {
                    withEmptyTitle()
                    withBackNavIcon()
                    setHasClickableLogo(true)
                }
            ))
        // Bound to this fragment's lifecycle, so it replaces the default back behavior only while
        // the fragment is at least started, navigating to the dashboard home instead of popping.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(GlobalDirections.dashboardHome())
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned root.
        binding = ReorderFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Using viewLifecycleOwner stops the observer when the view is destroyed and avoids
        // duplicate observers when the view is recreated.
        recentOrdersViewModel.getOrdersLiveData().observe(viewLifecycleOwner) { orders ->
            orders.sortedByDescending { it.order.readyDateTime }
                .let {
                    guestRecentOrdersAdapter.setRecentOrders(it)
                }
        }
    }

    private fun setupViews() {
        adapter = OrderPagerAdapter(childFragmentManager, requireContext())
        binding.viewPager.adapter = adapter
        binding.reorderTabLayout.setupWithViewPager(binding.viewPager)
        // Unspecified leaves the pager on its default first page; otherwise the tab index is
        // ordinal minus one, so RecentOrders (ordinal 1) opens tab 0 and FavoriteOrders (ordinal
        // 2) opens tab 1.
        if (args.page != HomePage.Unspecified) {
            binding.viewPager.currentItem = args.page.ordinal - 1
        }
        // Initialize adapter with the required arguments
        guestRecentOrdersAdapter = RecentOrdersAdapter(
            recentOrderCallbacks = ReorderActionListener(this),
            showEmptyState = false
        )
    }

    /**
     * Resolves the activity and nav controller through the fragment at click time, so a click
     * after the fragment is detached throws IllegalStateException.
     */
    class ReorderActionListener(private val fragment: ReorderFragment) : RecentOrderListener {

        override fun onStoreMapClicked(recentOrder: RecentOrder) {
            // Rows without a store do nothing; otherwise the map opens at the store's coordinates,
            // labeled with its name.
            recentOrder.store?.let {
                MapUtils.showLocationInMap(fragment.requireActivity(), it.latitude, it.longitude, it.name)
            }
        }

        override fun onCallStoreClicked(recentOrder: RecentOrder) {
            // Does nothing when either the store or its phone is null.
            recentOrder.store?.phone?.let {
                DialerLauncher.dial(fragment.requireActivity(), it)
            }
        }

        override fun onConfirmationClicked(recentOrderId: String) {
            val action = GlobalDirections.orderConfirmation(recentOrderId)
            fragment.findNavController().navigate(action)
        }

        override fun onReorderClicked(recentOrder: RecentOrder) {
            // Not implemented nor supported for guest orders.
            throw IllegalStateException("Not supported for guest orders.")
        }

        override fun onFavoriteClicked(recentOrder: RecentOrder) {
            // Not implemented nor supported for guest orders.
            throw IllegalStateException("Not supported for guest orders.")
        }

        override fun onStartReorderClicked(recentOrder: RecentOrder) {
            // Not implemented nor supported for guest orders.
            throw IllegalStateException("Not supported for guest orders.")
        }

        override fun onOrderClicked(recentOrder: RecentOrder) {
            reorder(recentOrder)
        }

        fun reorder(order: RecentOrder) {
            // AppHelper decides order-ahead support per store; supported stores open the recent
            // order details with returnHome set, and the bundle keys must match that destination's
            // argument names. Other stores get a message dialog and no navigation.
            if (AppHelper.isOrderAheadSupported(order.store)) {
                fragment.findNavController().navigate(
                    R.id.nav_recent_order_details,
                    bundleOf(
                        "recentOrderId" to order.orderId,
                        "returnHome" to true
                    )
                )
            } else {
                DialogUtils.createMessageDialog(
                    fragment.requireActivity(),
                    fragment.requireContext().getString(R.string.storeNoOrderAhead)
                )
            }
        }
    }
}
