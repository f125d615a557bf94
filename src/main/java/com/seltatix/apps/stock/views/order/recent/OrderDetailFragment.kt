/*
 * Shows the details of one recent order and lets the user call the store, open it on a map, or add
 * the order as a favorite. The order is taken from the recent-orders view model using the id in
 * the navigation arguments. The view is bound only once that lookup succeeds. Adding a favorite
 * takes two taps: the first opens the add-favorite activity, whose result stores a FavoriteOrder
 * and fills the icon; the next saves it in the background and clears it. Both view models come
 * from the host activity's store, so they are shared with the other screens in that activity.
 */
package com.seltatix.apps.stock.views.order.recent

import androidx.navigation.NavArgsLazy
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BackgroundRunner
import app.database.migration.RealmExporter
import app.databinding.OrderDetailBinding
import app.dialog.LottieLoadingDialog
import app.model2.LegacyDeliveryMode
import app.order3.AppHelper
import app.order3.formatStoreAddress
import app.order3.toDisplayString
import app.store.AuthManager
import app.store.FavoriteOrderService
import app.ui5.DialerLauncher
import app.ui5.DialogUtils
import app.ui5.MapUtils
import checkout.totals.OrderTotalData
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.views.dashboard.DashboardEventHandler
import com.seltatix.apps.stock.views.dashboard.StartOrderViewModel
import com.seltatix.apps.stock.views.order.checkout.favorite.AddFavoriteOrderActivity
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig as createDashboardConfig
import org.parceler.Parcels
import orders.OrderDetailFragmentArgs
import orders.OrderTimeFormatter
import orders.ProductListAdapter

class OrderDetailFragment : Fragment() {
    interface ActionListener {
        fun onCallStore()
        fun onOpenMap()
        fun onFavoriteClick()
    }

    /**
     * Set in onCreateView; any code that reads it earlier fails because the property is not yet
     * initialized.
     */
    private lateinit var binding: OrderDetailBinding
    /**
     * Only resolveRecentOrder assigns it. The view binding and click handlers that read it are set
     * up only after it has been assigned.
     */
    private lateinit var recentOrder: RecentOrder
    /**
     * Non-null means the add screen returned a favorite that has not been saved yet. This value
     * picks both the icon and what a favorite tap does.
     */
    private var favoriteOrder: FavoriteOrder? = null
    /**
     * Arguments are parsed on first access. If they are missing, this throws instead of falling
     * back to defaults.
     */
    private val orderArgs: OrderDetailFragmentArgs by NavArgsLazy(OrderDetailFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Scoped to the activity rather than this fragment, so its events can be raised by other
     * screens in the same activity.
     */
    private val dashboardViewModel: StartOrderViewModel by createViewModelLazy(
        StartOrderViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val recentOrdersViewModel: RecentOrdersViewModel by createViewModelLazy(
        RecentOrdersViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Shows a blocking loader while favoriteOrder is saved off the calling thread, then hides it
     * in the callback. On failure the favorite is kept, so another tap calls this again. On
     * success it is cleared and the icon goes back to empty.
     */
    private fun saveFavoriteOrder() {
        showPleaseWait()
        BackgroundRunner.runAsync({
            FavoriteOrderService.getInstance().saveFavorite(favoriteOrder)
        }, { error: Throwable? ->
            hidePleaseWait()
            if (error != null) {
                AppHelper.showException(requireActivity(), error)
            } else {
                favoriteOrder = null
                updateFavoriteIcon()
            }
        })
    }

    private fun showPleaseWait() {
        LottieLoadingDialog.showLoading(requireActivity(), getString(R.string.pleaseWait))
    }

    private fun hidePleaseWait() {
        LottieLoadingDialog.dismissLoading()
    }

    /**
     * Reads the current snapshot without observing it. If the list has not loaded, or holds no
     * matching id, recentOrder stays unset. When two entries share the id, the first one wins.
     */
    private fun resolveRecentOrder() {
        recentOrdersViewModel.getOrdersLiveData().value?.also { orders ->
            orders.firstOrNull { it.order.orderId == orderArgs.recentOrderId }
                ?.let { recentOrder = it.order }
        }
    }

    /**
     * The filled icon shows only while an unsaved favorite is held.
     */
    private fun updateFavoriteIcon() {
        if (favoriteOrder != null) {
            binding.closeIcon.setImageResource(R.drawable.ic_favorite_filled)
        } else {
            binding.closeIcon.setImageResource(R.drawable.ic_favorite_empty)
        }
    }

    private fun bindActions() {
        binding.setListener(object : ActionListener {
            override fun onCallStore() {
                this@OrderDetailFragment.callStore()
            }

            override fun onOpenMap() {
                this@OrderDetailFragment.openStoreMap()
            }

            // With no favorite held, the add screen opens. Once its result has supplied one, the
            // same tap saves it.
            override fun onFavoriteClick() {
                if (favoriteOrder != null) {
                    this@OrderDetailFragment.saveFavoriteOrder()
                } else {
                    this@OrderDetailFragment.openAddFavoriteScreen()
                }
            }
        })
    }

    private fun bindOrderDetails() {
        // The raw deliveryMode string goes through LegacyDeliveryMode to get a label from the app
        // resources.
        binding.titleText.text = LegacyDeliveryMode.fromString(recentOrder.deliveryMode).deliveryModeType.toDisplayString(
            RealmExporter.appContext.resources
        )
        binding.statusText.text = recentOrder.status
        binding.subtitleText.text = OrderTimeFormatter.getOrderTimeText(
            RealmExporter.appContext,
            recentOrder
        )
        // A null store leaves the address and phone texts blank instead of failing.
        binding.helpText.text = recentOrder.store?.formatStoreAddress() ?: ""
        binding.callLink.text = recentOrder.store?.phone ?: ""
        binding.closeIcon.contentDescription =
            getString(R.string.view_info_accessibility_favorite_order)
        binding.productsList.layoutManager = LinearLayoutManager(requireContext())
        binding.productsList.adapter = ProductListAdapter(
            recentOrder.orderProducts,
            true,
        )

        // The stored amounts of the order are passed through as they are; nothing is recomputed
        // here.
        binding.totalView.bind(
            OrderTotalData(
                subtotal = recentOrder.subtotal,
                tax = recentOrder.taxes,
                total = recentOrder.total,
                tip = recentOrder.tip,
                fees = recentOrder.orderFees,
            ),
        )
    }

    private fun openAddFavoriteScreen() {
        // Favorites need a signed-in user. Otherwise a message dialog is shown and no screen
        // opens.
        if (!AuthManager.getInstance().isAuthenticated) {
            DialogUtils.createMessageDialog(
                requireActivity(),
                getString(R.string.checkoutLogInForFavorite)
            )
            return
        }
        // The result comes back through onActivityResult, where it is matched by
        // ADD_FAVORITE_REQUEST_CODE.
        startActivityForResult(
            AddFavoriteOrderActivity.createIntent(
                requireContext(),
                null,
                recentOrder
            ),
            ADD_FAVORITE_REQUEST_CODE
        )
    }

    fun callStore() {
        val phoneNumber = recentOrder.store.phone
        // An empty number shows an error dialog instead of starting the dialer.
        if (phoneNumber.isNotEmpty()) {
            DialerLauncher.dial(requireActivity(), phoneNumber)
        } else {
            DialogUtils.createMessageDialog(
                requireActivity(),
                getString(R.string.phoneInvalidNumber),
                getString(R.string.phoneUnableToCall)
            )
        }
    }

    fun openStoreMap() {
        MapUtils.showLocationInMap(
            requireActivity(), recentOrder.store.latitude,
            recentOrder.store.longitude, recentOrder.store.name
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are passed to the superclass. A cancelled result, or one without
        // extras, leaves the current favorite unchanged.
        if (requestCode == ADD_FAVORITE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                // The favorite arrives as a Parceler-wrapped parcelable under the key
                // favoriteOrder and is unwrapped back into the model.
                favoriteOrder = Parcels.unwrap(data.extras?.getParcelable("favoriteOrder"))
                updateFavoriteIcon()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configure the dashboard title, subtitle and bottom bar for this screen.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(this, createDashboardConfig {
                withTitle(getString(R.string.order_details))
                setHasBottomBar(true)
            })
        )

        // Observed with the fragment as owner, so events are delivered only while this fragment is
        // at least started.
        dashboardViewModel.events.observe(this) {
            // Each event is handled once: an event another screen already handled is skipped.
            it.getContentIfNotHandled()?.also { event ->
                DashboardEventHandler.handleEvent(
                    requireActivity(),
                    findNavController(),
                    event
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveRecentOrder()
        // Skips binding when no order matched, because both binding steps read recentOrder.
        if (::recentOrder.isInitialized) {
            bindOrderDetails()
            bindActions()
        }
    }

    private companion object {
        /**
         * Only used to recognise the add-favorite result in onActivityResult.
         */
        private const val ADD_FAVORITE_REQUEST_CODE = 9012
    }
}
