/*
 * Shows a dialog where the user switches a take-out basket between in-store pickup and curbside,
 * or leaves to pick a store or delivery. It observes the activity-scoped BasketViewModel. Basket
 * data drives the header, the address and which option is highlighted, while the loading flag
 * toggles an overlay on the activity. Tapping proceed builds a TakeOutHandOff from the store and
 * the mode chosen here, sets transferPending and starts the transfer. A later CashOption basket
 * event closes the dialog and tells the listener from the navigation arguments.
 */
package com.seltatix.apps.stock.views.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.basket.CashOption
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.home.order.SelectStoreTab
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.drabelio.core.api.DeliveryMode
import app.databinding.FragmentHandOffChangeBinding
import app.base.setLoadingOverlay
import app.nav.args.startTransfer
import app.nav.args.ChangeHandOffMethodFragmentArgs
import app.model.OrderType
import app.handoff.TakeOutHandOff

class ChangeHandOffMethodFragment : DialogFragment() {

    private lateinit var binding: FragmentHandOffChangeBinding
    private val args: ChangeHandOffMethodFragmentArgs by navArgs()
    private val basketViewModel: BasketViewModel by activityViewModels()
    /**
     * Starts as PICKUP and is changed only by showCurbsideSelected and showPickupSelected. It is
     * read when proceed is tapped, so the dialog's choice wins over the basket's current mode.
     */
    private var selectedDeliveryMode: DeliveryMode = OrderType.PICKUP
    // Set while a basket transfer started here waits for its basket event.
    private var transferPending = false

    private fun observeViewModel() {
        basketViewModel.isLoading.observe(viewLifecycleOwner) {
            requireActivity().setLoadingOverlay(it)
        }

        basketViewModel.basketEvents.observe(viewLifecycleOwner) {
            // Only events that follow a transfer started from this screen are handled.
            if (!transferPending) return@observe
            when (it.data) {
                is CashOption -> {
                    // The flag is cleared before the listener runs, so a repeated CashOption event
                    // neither notifies nor dismisses twice.
                    transferPending = false
                    args.handOffChangeListener?.onHandOffChanged()
                    dismiss()
                }
                else -> Unit
            }
        }
        // Each basket emission re-renders the dialog and re-registers every click listener, so the
        // proceed handler always captures the latest basketData.
        basketViewModel.basketLiveData.observe(viewLifecycleOwner, { basketData ->

            val deliveryModeType = basketData.basket.getDeliveryMode().deliveryModeType
            // A mode not listed here throws inside the observer. DRIVE_THRU gets the pickup header
            // and then falls to the else branch at the selection step, so it shows in-store pickup
            // selected.
            val pickupOrDeliveryFrom: String = when (deliveryModeType) {
                OrderType.PICKUP, OrderType.DRIVE_THRU -> {
                    getString(R.string.order_pickup_from)
                }

                OrderType.DELIVERY, OrderType.DISPATCH -> {
                    getString(R.string.order_delivery_to)
                }

                OrderType.CURBSIDE -> getString(R.string.order_curbside)

                else -> {
                    throw IllegalStateException("Unknown delivery mode = ${basketData.basket.getDeliveryMode().deliveryModeType}")
                }
            }


            // For delivery "12 Main St" and "Springfield" this gives "12 Main St, Springfield". An
            // empty street still leaves ", Springfield", because only the street is filtered. A
            // null address gives an empty text.
            val address = if (deliveryModeType == OrderType.DELIVERY || deliveryModeType == OrderType.DISPATCH) {
                basketData.basket.deliveryAddress?.run {
                    listOf(streetAddress)
                        .filter { it.isNotEmpty() }
                        .joinToString(separator = " ") + ", " + city
                } ?: ""
            } else {
                basketData.store.address.run { "${street}, ${city}" }
            }

            binding.changeStore.setOnClickListener {
                navigateToStoreSelection(SelectStoreTab.CarryOut)
            }

            // The show methods act only on a change of selection, so a repeat emission with the
            // same mode leaves the highlight as it is.
            when (deliveryModeType) {
                OrderType.CURBSIDE -> {
                    showCurbsideSelected()
                }

                else -> {
                    showPickupSelected()
                }
            }

            binding.tvPickupFrom.text = pickupOrDeliveryFrom
            binding.tvAddress.text = address

            binding.proceedButton.setOnClickListener {

                val takeOutHandOff = TakeOutHandOff(basketData.store, selectedDeliveryMode)
                // The flag is set before the transfer starts, so basket events raised by that
                // transfer reach the handler at 40.
                transferPending = true
                startTransfer(basketViewModel, takeOutHandOff) {
                    submitHandOffMode(takeOutHandOff)
                    // Without a listener the dialog closes right after submitting. With one, it
                    // stays open until the CashOption event dismisses it.
                    if (args.handOffChangeListener == null) {
                        dismiss()
                    }
                }
            }

            if (deliveryModeType == OrderType.CURBSIDE) {
                binding.tvConfirmPickup.text = getString(R.string.timing_confirm_curbside_details)
            }

            binding.switchToDeliveryButton.setOnClickListener {
                navigateToStoreSelection(SelectStoreTab.Delivery)
            }
            binding.pickupInStoreContainer.setOnClickListener {
                showPickupSelected()
            }

            // Stores without curbside hide that option. Its click listener below is still set, but
            // on a view that is gone.
            if (!basketData.store.isSupportsCurbside) {
                resetCurbsideLayout()
            }
            binding.pickupCurbsideContainer.setOnClickListener {
                showCurbsideSelected()
            }

        })
    }

    private fun submitHandOffMode(newHandOffMode: TakeOutHandOff) {
        val basket = basketViewModel.basket
        // With no basket in the view model nothing is submitted, and transferPending stays true.
        if (basket != null) {
            basketViewModel.changeTakeOutHandOff(newHandOffMode)
        }
    }

    private fun navigateToStoreSelection(type: SelectStoreTab) {
        // The chosen tab goes under the "handOffMode" key, and the dialog closes after navigating.
        findNavController().navigate(R.id.nav_change_store, bundleOf("handOffMode" to type))
        dismiss()
    }

    private fun resetCurbsideLayout() {
        binding.pickupCurbsideContainer.visibility = View.GONE

        // Anchor the in-store option to the parent layout once the curbside option is hidden
        val params = binding.pickupInStoreContainer.layoutParams as ConstraintLayout.LayoutParams

        // Constraining both sides to the parent centres the in-store option horizontally once
        // curbside is gone.
        params.startToStart = R.id.constraintLayout
        params.endToEnd = R.id.constraintLayout

        binding.pickupInStoreContainer.layoutParams = params
    }

    private fun showCurbsideSelected() {
        // The guard makes repeat calls do nothing. The colours, images and mode change only when
        // the selection moves.
        if (!binding.pickupCurbsideContainer.isSelected) {
            binding.curbsideImage.isEnabled = true
            binding.pickupImage.isEnabled = false
            binding.pickupCurbsideText.setTextColor(binding.root.context.getColor(R.color.red_light))
            binding.pickupInStoreText.setTextColor(binding.root.context.getColor(R.color.grey_3))
            binding.pickupCurbsideContainer.isSelected = true
            binding.pickupInStoreContainer.isSelected = false
            selectedDeliveryMode = OrderType.CURBSIDE
        }
    }

    private fun showPickupSelected() {
        if (!binding.pickupInStoreContainer.isSelected) {
            binding.pickupImage.isEnabled = true
            binding.curbsideImage.isEnabled = false
            binding.pickupCurbsideText.setTextColor(binding.root.context.getColor(R.color.grey_3))
            binding.pickupInStoreText.setTextColor(binding.root.context.getColor(R.color.red_light))
            binding.pickupInStoreContainer.isSelected = true
            binding.pickupCurbsideContainer.isSelected = false
            selectedDeliveryMode = OrderType.PICKUP
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHandOffChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // For example, a screen 1080 pixels wide gives a dialog 972 pixels wide, with the height
        // wrapping the content. This runs in onStart, once the dialog window exists.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
        // A transparent window lets the layout's own background and shape show without the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
