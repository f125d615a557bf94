/*
 * Starts an order from the dashboard when the user picks a store for take-out, or a store and
 * address for delivery. Each pick builds a StartOrderInfo and goes through startOrderFlow. If the
 * existing basket matches the new hand-off, the order is started at once. Otherwise the order is
 * kept in pendingOrderInfo and a basket transfer is started. The basket event observer registered
 * in onCreate later starts or drops that pending order.
 */
package com.seltatix.apps.stock.views.dashboard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.basket.BasketErrorEvent as BasketError
import app.basket.BasketTransferCompleteEvent
import app.basket.CashOption
import app.model.OrderType
import app.nav.args.startTransfer
import app.drabelio.model.DeliveryAddress
import app.drabelio.model.Store2
import app.order3.AppSessionState
import androidx.navigation.fragment.findNavController
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.change.matchesBasket
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.drabelio.feature.location.search.pages.SearchPageState
import app.handoff.DeliveryHandOff
import app.handoff.HandOffMode
import app.handoff.TakeOutHandOff
import logging.Logger

class DashboardOrderFragment : DashboardOrderFragmentBase() {

    private val args: DashboardOrderFragmentArgs by navArgs()
    /**
     * Both view models are activity-scoped, so their state and events are shared with other
     * fragments of the same activity.
     */
    private val orderViewModel: StartOrderViewModel by activityViewModels()
    private val basketViewModel: BasketViewModel by activityViewModels()
    // Order to start once a pending basket transfer has finished
    private var pendingOrderInfo: StartOrderInfo? = null

    /**
     * Example: a take-out pick for a store other than the basket's gives needsTransfer true and
     * starts a transfer. No basket, or a basket that already matches, starts the order
     * immediately. onTransfer is passed to startTransfer unchanged.
     */
    private fun startOrderFlow(
        startOrderInfo: StartOrderInfo,
        handOffData: HandOffMode,
        onTransfer: () -> Unit
    ) {
        val basket = basketViewModel.basket
        val needsTransfer = basket != null && !handOffData.matchesBasket(basket)
        val itemCount = basket?.products?.size ?: 0
        val currentStore = basket?.store?.id
        Logger.i(
            "BASKET_TRANSER_LOG dashboard CTA newStore=%s hasBasket=%s items=%s needsTransfer=%s currentStore=%s",
            handOffData.store.id, basket != null, itemCount, needsTransfer, currentStore
        )
        if (needsTransfer) {
            // Saved before the transfer starts so the basket observer can start this order once
            // the transfer completes; a newer pick made before then replaces it.
            pendingOrderInfo = startOrderInfo
            startTransfer(basketViewModel, handOffData, onTransfer)
        } else {
            orderViewModel.startOrderRequest(startOrderInfo)
        }
    }

    /**
     * True only when both fine and coarse location are granted; either one alone gives false.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override val searchPages: SearchPageState
        get() = SearchPageState.Empty

    override fun onStoreSelected(store: Store, deliveryMode: DeliveryMode) {
        val startOrderInfo = TakeOutInfo(TakeOutHandOff(store, deliveryMode))
        startOrderFlow(startOrderInfo, startOrderInfo.handOffData) {
            basketViewModel.changeTakeOutHandOff(startOrderInfo.handOffData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without both location permissions, no order is started from the saved fulfillment type
        // at creation.
        if (hasLocationPermission()) {
            orderViewModel.startOrderFromHandOff(AppSessionState.fulfillmentType)
        }
        lifecycle.addObserver(DefaultDashboardConfigHelper(this))

        // The observers are owned by the fragment rather than its view. getContentIfNotHandled
        // lets each event drive navigation at most once, even if LiveData delivers it again.
        orderViewModel.events.observe(this) {
            it.getContentIfNotHandled()?.let { orderStatus ->
                DashboardEventHandler.handleEvent(
                    requireActivity(),
                    findNavController(),
                    orderStatus
                )
            }
        }
        basketViewModel.basketEvents.observe(this) { resource ->
            val event = resource.data ?: return@observe
            // Resources without data are skipped. A completed transfer or a CashOption event
            // starts the pending order, if there is one, and then clears it so a later event
            // cannot start it a second time.
            when (event) {
                is BasketTransferCompleteEvent, is CashOption -> {
                    Logger.i("BASKET_TRANSER_LOG dashboard transfer event=%s", event::class.java.simpleName)
                    pendingOrderInfo?.let { orderViewModel.startOrderRequest(it) }
                    pendingOrderInfo = null
                }
                is BasketError -> {
                    Logger.w("BASKET_TRANSER_LOG dashboard transfer failed BasketError")
                    // A failed transfer drops the pending order without starting it.
                    pendingOrderInfo = null
                }
                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the tab named by the navigation argument each time the view is created.
        switchToTab(args.handOffMode)
    }

    override fun onStoreAndAddressSelected(
        store: Store2, deliveryAddress: DeliveryAddress
    ) {
        // The Store2 must also be a Store, as the cast requires; delivery always uses
        // OrderType.DISPATCH.
        val startOrderInfo =
            DeliveryInfo(DeliveryHandOff(store as Store, deliveryAddress, OrderType.DISPATCH))
        startOrderFlow(startOrderInfo, startOrderInfo.handOffData) {
            basketViewModel.changeDeliveryHandOff(startOrderInfo.handOffData)
        }
    }

}
