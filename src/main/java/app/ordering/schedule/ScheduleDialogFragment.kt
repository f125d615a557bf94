/*
 * Runs a dialog where the user picks between ordering as soon as possible and ordering for a
 * scheduled day and time. Subclasses supply the store, the mode, the address and whether a day
 * picker is shown. A view-model is attached and asked to load in onStart and detached in onStop.
 * The view overrides fill the spinners, toggle ASAP availability and show loading or errors. The
 * last chosen mode and spinner positions live in companion fields, so they carry over to later
 * instances of the dialog.
 */
package app.ordering.schedule

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.databinding.OrderTimingBinding
import app.drabelio.model.DeliveryAddress
import app.model.OrderType
import app.order3.AppHelper
import app.order3.isDateInSchedule
import app.delivery2.toLegacyDate
import app.core.DateUtils
import app.ui5.DialogUtils
import app.dialog.LottieLoadingDialog
import storetime.StoreClock
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.drabelio.core.api.DeliveryMode
import java.time.LocalDate
import java.util.Date

/**
 * Subclasses must provide the abstract properties before the view is created, because bindViews
 * reads them in onViewCreated.
 */
abstract class ScheduleDialogFragment : DialogFragment(), ScheduleView {

    private var _binding: OrderTimingBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, and any listener or
     * callback that fires outside that span also throws.
     */
    val binding get() = _binding!!
    abstract val store: Store
    abstract val deliveryMode: DeliveryMode
    abstract val deliveryAddress: DeliveryAddress?
    abstract val shouldShowDayPicker: Boolean
    /**
     * Invoked by the change-store button; the default does nothing.
     */
    open fun onConfirm() {}

    private var viewModel: ScheduleViewModel = ScheduleViewModel()

    private lateinit var timeAdapter: TimeAdapter
    private lateinit var dayAdapter: DayAdapter
    private var todayDate: LocalDate? = null

    /**
     * Fills the header text and address, restores the saved ASAP choice and then narrows it by
     * availability. It also wires every click and selection listener.
     */
    private fun bindViews() {
        if (deliveryMode == OrderType.CURBSIDE) {
            binding.tvConfirmPickup.setText(getString(R.string.timing_confirm_curbside_details))
            binding.icPickup.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_curbside_white
                )
            )
        }
        // Any mode other than the five listed throws, so the dialog cannot bind for such a mode.
        val pickupFromText = when (deliveryMode) {
            OrderType.PICKUP, OrderType.DRIVE_THRU -> {
                getString(R.string.order_pickup_from)
            }
            OrderType.DELIVERY, OrderType.DISPATCH -> {
                getString(R.string.order_delivery_to)
            }
            OrderType.CURBSIDE -> {
                getString(R.string.type_curbside)
            }
            else -> {
                throw IllegalStateException("Unknown delivery mode = $deliveryMode")
            }
        }

        // Delivery and dispatch show the customer's address, or an empty string when none is
        // given. Every other mode shows the store's street and city.
        val fullStoreAddress = if (deliveryMode == OrderType.DELIVERY || deliveryMode == OrderType.DISPATCH) {
            deliveryAddress?.let { address ->
                "${listOf(address.streetAddress).filter { it.isNotEmpty() }.joinToString(" ")}, ${address.city}"
            } ?: ""
        } else {
            "${store.address.street}, ${store.address.city}"
        }

        // Setup UI

        binding.changeStore.setOnClickListener {
            onConfirm()
        }
        binding.tvPickupFrom.setText(pickupFromText)
        binding.tvAddress.setText(fullStoreAddress)

        // Reapplies the choice saved at the last confirm; choosing scheduled also shows the
        // pickers.
        setAsapMode(asapSelected, !asapSelected)
        if(shouldShowDayPicker){
            setAsapMode(asapSelected, !asapSelected)
        }
        val storeSchedule = store.getStoreSchedule(deliveryMode)
        // ASAP counts as available only when the store's current time falls inside the schedule
        // for this mode. A missing schedule counts as unavailable.
        val isAsapAvailable = storeSchedule?.let {
            it.isDateInSchedule(StoreClock.now(store).toLegacyDate())
        } ?: false
        // Disabling only blocks clicks on the ASAP option; the switch to scheduled mode happens
        // below.
        if (!isAsapAvailable) {
            binding.timeSelectionAsapContainer.isEnabled = false
        }

        if (store.isAdvanceOnly()) {
            binding.timeSelectionAsapContainer.isEnabled = false
            binding.timeSelectionAsapCheckboxDisclaimer.visibility = View.VISIBLE
            binding.timeSelectionAsapCheckboxDisclaimer.text = resources.getString(R.string.asap_not_available_disclaimer)
        }

        // Forces scheduled mode, overriding the restored choice, whenever ASAP cannot be used.
        if (store.isAdvanceOnly() || !isAsapAvailable)
            setAsapMode(false, true)

        // Clicks on an option that is already selected are ignored, so the pickers are not
        // re-shown or hidden needlessly.
        binding.timeSelectionAsapContainer.setOnClickListener {
            if (!binding.timeSelectionAsapContainer.isSelected) {
                setAsapMode(true, false)
            }
        }

        binding.timeSelectionLaterContainer.setOnClickListener {
            if (!binding.timeSelectionLaterContainer.isSelected) {
                setAsapMode(false, true)
            }
        }

        // A null time stands for ASAP. The spinner positions and the mode are saved in the
        // companion fields, so the next dialog opens with the same choices.
        binding.proceedButton.setOnClickListener {
            val selectedTime = if (binding.timeSelectionAsapContainer.isSelected) null else binding.timeSpinner.selectedItem as Date?
            dayPosition = binding.daySpinner.selectedItemPosition
            timePosition = binding.timeSpinner.selectedItemPosition
            viewModel.selectTime(selectedTime)
            asapSelected = binding.timeSelectionAsapContainer.isSelected
        }

        binding.goBackButton.setOnClickListener {
            dismiss()
        }

        binding.daySpinner.onItemSelectedListener = itemSelectedListener
        binding.timeSpinner.onItemSelectedListener = itemSelectedListener
    }

    /**
     * Shared by both spinners. Selection callbacks can arrive while the lists are being refilled.
     * The loaded flags keep those callbacks from forcing scheduled mode until both lists have
     * settled.
     */
    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>) {}

        override fun onItemSelected(
            parent: AdapterView<*>,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Only a day change is sent to the view-model straight away; the chosen time is read
            // when proceed is pressed.
            if (parent == binding.daySpinner) {
                viewModel.selectDay(parent.getItemAtPosition(position) as LocalDate)
            }
            if (timesLoaded && daysLoaded) {
                selectScheduled()
            }
        }
    }

    private fun selectScheduled() {
        setAsapMode(false, true)
    }

    /**
     * Keeps the two options mutually exclusive and bolds the selected label. Picker visibility is
     * controlled separately by showSpinner.
     */
    private fun setAsapMode(isAsap: Boolean, showSpinner: Boolean) {
        binding.timeSelectionAsapContainer.setSelected(isAsap)
        binding.timeSelectionLaterContainer.setSelected(!isAsap)
        binding.orderTimingAsapText.setTypeface(null, if (isAsap) Typeface.BOLD else Typeface.NORMAL)
        binding.orderTimingLaterText.setTypeface(null, if (!isAsap) Typeface.BOLD else Typeface.NORMAL)
        if (showSpinner) {
            showPickers()
        } else {
            hidePickers()
        }
    }

    private fun hidePickers() {
        binding.daySpinner.isGone = true
        binding.timeSpinner.isGone = true
    }

    /**
     * The day picker appears only when the subclass asks for it; the time picker always appears.
     */
    private fun showPickers() {
        binding.daySpinner.isVisible = shouldShowDayPicker
        binding.timeSpinner.isVisible = true
    }

    override fun showScheduleError() {
        DialogUtils.createMessageDialog(
            requireActivity(),
            getString(R.string.storeScheduleError)
        )
    }

    override fun updateAsapAvailability(storeSchedule: StoreSchedule) {
        // Repeats the check from bindViews with a freshly supplied schedule, so the ASAP option is
        // enabled only when the store is not advance-only and its current time is in schedule.
        binding.timeSelectionAsapContainer.isEnabled = !store.isAdvanceOnly() && storeSchedule.isDateInSchedule(StoreClock.now(store).toLegacyDate())
    }

    override fun showLoading() {
        LottieLoadingDialog.showLoading(requireActivity(), getString(R.string.pleaseWait))
    }

    override fun hideLoading() {
        LottieLoadingDialog.dismissLoading()
    }

    override fun hideActivityOverlay() {
        AppHelper.setupActivityWindow(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OrderTimingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Sizes the dialog to 90% of the screen width, for example 972 px on a 1080 px wide
        // display.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Attaching before loading lets the view-model reach this view. The cast throws if the
        // mode is not an OrderType.
        viewModel.attach(this)
        viewModel.load(store, deliveryMode as OrderType)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attach in onStart, so each restart of the dialog triggers a fresh load.
        viewModel.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because bindViews needs the binding created in onCreateView.
        bindViews()
    }

    /**
     * Set to true 100 ms after each list is filled and reset to false at the start of each refill.
     */
    private var timesLoaded = false
    private var daysLoaded = false

    override fun setupTimeSpinner() {
        // Initializes the lateinit adapter, so this must run before showTimes.
        timeAdapter = TimeAdapter(context, R.layout.drabelio_spinner_item, mutableListOf())
        timeAdapter.setDropDownViewResource(R.layout.drabelio_spinner_item)
        binding.timeSpinner.adapter = timeAdapter
    }

    override fun showTimes(storeWorkingHours: List<Date>) {
        timesLoaded = false
        // Restores the saved index from the previous confirm; with an empty list the selection is
        // left alone.
        if (!storeWorkingHours.isNullOrEmpty()) {
            binding.timeSpinner.setSelection(timePosition)
        }
        timeAdapter.clear()
        timeAdapter.addAll(storeWorkingHours)
        timeAdapter.notifyDataSetChanged()
        // If the view is already gone, the flag stays false and later selections no longer switch
        // to scheduled mode.
        view?.postDelayed({ timesLoaded = true }, 100)
    }

    override fun setupDaySpinner() {
        // The store's "today" is fixed when the adapter is created and does not move forward while
        // the dialog stays open.
        dayAdapter = DayAdapter(context as Context, R.layout.drabelio_spinner_item, mutableListOf(), DateUtils.toDeviceLocal(Date(),
            store
        ))
        dayAdapter.setDropDownViewResource(R.layout.drabelio_spinner_item)
        binding.daySpinner.adapter = dayAdapter
    }

    override fun showDays(storeWorkingDays: List<LocalDate>) {
        daysLoaded = false
        todayDate = storeWorkingDays.find { LocalDate.now() == it }
        if (!storeWorkingDays.isNullOrEmpty()) {
            binding.daySpinner.setSelection(dayPosition)
        }
        dayAdapter.clear()
        dayAdapter.addAll(storeWorkingDays)
        dayAdapter.notifyDataSetChanged()
        view?.postDelayed({ daysLoaded = true }, 100)
    }

    companion object {
        /**
         * These fields are shared by every instance and outlive the dialog. They hold indexes, not
         * values, so a changed list can make a saved index point to a different day or time.
         */
        private var dayPosition = 0
        private var timePosition = 0
        private var asapSelected: Boolean = true
    }
}
