/*
 * Lets the user pick a different store, for takeout or for delivery to an address, and moves the
 * current basket to that hand-off. Each selection callback wraps its choice in a HandOffMode and
 * sends it to changeHandOffMode. That method closes the screen when the basket already matches.
 * Otherwise it records the mode in pendingHandOffMode and starts a transfer through the shared
 * BasketViewModel. The basketEvents observer then reacts only while that field is set: an error
 * shows a dialog, and completion or a cash option pops back toward the main menu. Both outcomes
 * clear the field.
 */
package com.seltatix.apps.stock.views.change

import app.dialog.ErrorDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.basket.BasketErrorEvent as BasketError
import app.basket.BasketTransferCompleteEvent
import app.basket.CashOption
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.drabelio.feature.location.search.pages.SearchPageState
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig
import app.ui5.ErrorMessages
import app.handoff.DeliveryHandOff
import app.handoff.HandOffMode
import app.handoff.TakeOutHandOff
import app.base.setLoadingOverlay
import logging.Logger
import app.drabelio.model.DeliveryAddress
import app.drabelio.model.Store2
import app.nav.args.startTransfer
import app.nav.args.ChangeStoreFragmentArgs
import app.order3.popToMainMenu
import app.model.OrderType
import app.selectstore.SelectStoreFragment

class ChangeStoreFragment : SelectStoreFragment() {

    /**
     * Only args.handOffMode is read, to pick the tab that opens first.
     */
    private val args by navArgs<ChangeStoreFragmentArgs>()
    /**
     * Scoped to the activity, so this screen shares the same basket, loading state and event
     * stream as the other basket screens.
     */
    private val basketViewModel by activityViewModels<BasketViewModel>()
    /**
     * Non-null only between the start of a transfer and its error or completion event; the events
     * observer uses it to ignore unrelated basket events.
     */
    private var pendingHandOffMode: HandOffMode? = null

    /**
     * Always reports Loading, whatever the search has found.
     */
    override val searchPages: SearchPageState
        get() = SearchPageState.Loading

    override fun onStoreSelected(store: Store, deliveryMode: DeliveryMode) {
        changeHandOffMode(TakeOutHandOff(store, deliveryMode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is attached as a lifecycle observer, so it follows this fragment's lifecycle
        // and sets the title, the back icon's accessibility text and a visible bottom bar.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                dashboardConfig {
                    withTitle(getString(com.redrobin.appstore.R.string.change_store))
                    withBackNavIcon(getString(com.redrobin.appstore.R.string.view_info_accessibility_back_to_my_basket))
                    setHasBottomBar(true)
                })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        basketViewModel.isLoading.observe(viewLifecycleOwner) {
            requireActivity().setLoadingOverlay(it)
        }

        basketViewModel.basketEvents.observe(viewLifecycleOwner) { event ->
            val payloadEvent = event.data ?: return@observe
            // Only events that follow a transfer started from this screen are handled.
            if (pendingHandOffMode == null) return@observe
            when (payloadEvent) {
                is BasketError -> {
                    // Cleared before the dialog so a later event is not taken as part of this
                    // failed transfer.
                    pendingHandOffMode = null
                    Logger.log.report(payloadEvent.error, "BasketError happens")
                    ErrorDialog.show(
                        requireActivity(),
                        ErrorMessages.getErrorMessage(requireContext(), payloadEvent.error)
                    )
                }

                is CashOption,
                is BasketTransferCompleteEvent -> {
                    // Cleared first so that a second completion-type event does not navigate
                    // again.
                    pendingHandOffMode = null
                    navigateBack()
                }

                else -> Unit
            }
        }

        // Runs after both observers are registered, so events caused by the initial tab are
        // already observed.
        switchToTab(args.handOffMode)
    }

    override fun onStoreAndAddressSelected(store: Store2, deliveryAddress: DeliveryAddress) {
        changeHandOffMode(
            DeliveryHandOff(
                store = store as Store,
                deliveryAddress = deliveryAddress,
                orderType = OrderType.DISPATCH,
            )
        )
    }

    private fun changeHandOffMode(handOffMode: HandOffMode) {
        // With no basket there is nothing to transfer, so the selection is silently ignored.
        val basket = basketViewModel.basket ?: return
        // The basket already uses this hand-off, so there is nothing to change.
        if (handOffMode.matchesBasket(basket)) {
            findNavController().popBackStack()
            return
        }

        // Set before startTransfer so that events arising from the transfer pass the observer's
        // guard.
        pendingHandOffMode = handOffMode
        startTransfer(basketViewModel, handOffMode) {
            // The basket update itself is passed to startTransfer as a callback rather than
            // applied here directly.
            applyHandOffMode(handOffMode)
        }
    }

    private fun applyHandOffMode(handOffMode: HandOffMode) {
        // Hand-off types other than takeout and delivery are ignored.
        when (handOffMode) {
            is TakeOutHandOff -> basketViewModel.changeTakeOutHandOff(handOffMode)
            is DeliveryHandOff -> basketViewModel.changeDeliveryHandOff(handOffMode)
            else -> Unit
        }
    }

    private fun navigateBack() {
        // Events can arrive after the fragment has been detached, when findNavController would not
        // find a controller.
        if (!isAdded) return
        findNavController().also { navController ->
            navController.popBackStack()
            // Pops this screen first, then clears the back stack down to the main menu.
            navController.popToMainMenu()
        }
    }

}
