/*
 * Shows a schedule dialog for choosing when the current session basket's order is wanted, using
 * that basket's store, delivery mode and delivery address. Those values are copied from AppSession
 * in onCreate into lateinit fields, and the inherited store and deliveryMode getters read them. So
 * nothing may read those getters before onCreate runs. A chosen time goes to the shared
 * BasketViewModel. This dialog then reacts to its LiveData: a loading overlay, a disclaimer
 * showing the estimated ready time for ASAP, and basket events that lead to checkout, the
 * navigation graph, an error dialog or a plain dismiss.
 */
package com.seltatix.apps.stock.views.change

import app.dialog.ErrorDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.basket.ApplePayOption
import app.basket.BasketErrorEvent
import app.basket.NoOpBasketEvent
import app.basket.ProceedToCheckout
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.drabelio.core.api.DeliveryMode
import app.ui5.ErrorMessages
import java.time.format.DateTimeFormatter
import app.base.setLoadingOverlay
import logging.Logger
import app.drabelio.model.DeliveryAddress
import app.nav.args.ChangeTimeFragmentArgs
import app.order3.earliestReadyWindow
import app.ordering.schedule.ScheduleDialogFragment
import app.store.AppSession

class ChangeTimeFragment : ScheduleDialogFragment() {

    private val args by navArgs<ChangeTimeFragmentArgs>()
    private val basketViewModel: BasketViewModel by activityViewModels()
    /**
     * Read through the store getter; reading it before onCreate throws
     * UninitializedPropertyAccessException. The same applies to _deliveryMode.
     */
    private lateinit var _store: Store
    private lateinit var _deliveryMode: DeliveryMode
    private var _deliveryAddress: DeliveryAddress? = null
    override val store: Store
        get() = _store
    override val deliveryMode: DeliveryMode
        get() = _deliveryMode
    override val deliveryAddress: DeliveryAddress?
        get() = _deliveryAddress
    /**
     * Always true, so a day can be chosen as well as a time.
     */
    override val shouldShowDayPicker: Boolean
        get() = true

    override fun onTimeWantedSelected(basketTimeWanted: BasketTimeWanted?) {
        // A null selection is forwarded unchanged to the view model.
        basketViewModel.setTimeWanted(basketTimeWanted)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added, so the title is removed here
        // while the dialog is being created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a session basket the dialog cannot be built and onCreate throws.
        AppSession.getInstance().basket?.let {
            _store = it.store
            _deliveryMode = it.getDeliveryMode().deliveryModeType
            _deliveryAddress = it.deliveryAddress
        } ?: throw IllegalStateException("basket == null")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        basketViewModel.isLoading.observe(viewLifecycleOwner) { isShow ->
            // Loading...
            requireActivity().setLoadingOverlay(isShow)
        }

        basketViewModel.basketLiveData.observe(viewLifecycleOwner) { basketData ->
            if (binding.timeSelectionAsapContainer.isEnabled) {
                binding.timeSelectionAsapCheckboxDisclaimer.visibility = View.VISIBLE
                // The earliest ready time is formatted with the pattern "h:mma", for example 14:05
                // becomes "2:05PM" in an English locale. With no ready window, null is passed as
                // the format argument.
                binding.timeSelectionAsapCheckboxDisclaimer.text = resources.getString(
                    com.redrobin.appstore.R.string.order_ready_today_time_estimated,
                    basketData.basket.earliestReadyWindow()?.readyTime?.format(
                        DateTimeFormatter.ofPattern("h:mma")
                    )
                )
            }
        }

        basketViewModel.basketEvents.observe(viewLifecycleOwner) { event ->
            val basketActionType = event.getContentIfNotHandled() ?: return@observe

            // Any event other than these four throws IllegalStateException, so new basket event
            // types must be handled here.
            when (basketActionType) {
                // The basket's checkout tap that opened this dialog, replayed to it: nothing to do.
                is NoOpBasketEvent -> Unit
                is ProceedToCheckout -> {
                    // The basket is forwarded, but the choice between checkout and dismiss depends
                    // only on the navigation argument.
                    navigateToCheckoutOrDismiss(basketActionType.basket)
                }
                is ApplePayOption -> {
                    // Navigates before dismissing, so the navigation runs while this dialog is
                    // still attached.
                    findNavController()
                        .navigate(ChangeFragmentDirections.toNavigationGraph())
                    dismiss()
                }

                is BasketErrorEvent -> {
                    Logger.log.report(basketActionType.error, "BasketError happens")
                    ErrorDialog.show(
                        requireActivity(),
                        ErrorMessages.getErrorMessage(
                            requireContext(),
                            basketActionType.error
                        )
                    )
                }

                else -> throw IllegalStateException("Unknown action received.")
            }
        }
    }

    private fun navigateToCheckoutOrDismiss(basket: Basket) {
        // Both branches dismiss; the checkout navigation happens only when the navigation argument
        // asks for it.
        if (args.isProceedToCheckout) {
            findNavController()
                .navigate(ChangeFragmentDirections.toCheckout())
            dismiss()
        } else {
            dismiss()
        }
    }

    override fun onConfirm() {
        // Confirming opens the store change screen and then closes this dialog.
        findNavController().navigate(ChangeFragmentDirections.toChangeStore())
        dismiss()
    }
}
