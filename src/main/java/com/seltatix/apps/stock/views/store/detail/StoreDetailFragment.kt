/*
 * Shows one store's detail screen: address, phone, offered services, favorite state, distance from
 * the user, today's hours, weekly hours per delivery mode, and buttons that start a pickup or
 * curbside order. onCreate asks StoreDetailViewModel to load the store from the navigation
 * arguments. onViewCreated observes the results: storeData feeds bindStore, schedulesData feeds
 * bindScheduleState and then the hours adapter, and errorData opens dialogs. Starting an order
 * goes through StartOrderViewModel when there is no basket, or through BasketViewModel when one
 * exists, with transferPending marking that basket events now belong to this screen. The hours
 * adapter must exist before schedules arrive, and the store must be loaded before its schedules
 * are bound.
 */
package com.seltatix.apps.stock.views.store.detail

import app.toolkit.dialog.ConfirmDialogs
import analytics.AnalyticsTracker
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.basket.BasketErrorEvent as BasketError
import app.basket.BasketTransferCompleteEvent
import app.basket.CashOption
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.apps.stock.views.dashboard.DashboardEventHandler
import com.seltatix.apps.stock.views.dashboard.TakeOutInfo
import com.seltatix.apps.stock.views.dashboard.StartOrderViewModel
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import app.model.OrderType as DeliveryMode
import com.seltatix.drabelio.feature.location.search.AnalyticsProvider
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig
import app.ui5.DialerLauncher
import app.ui5.ErrorMessages
import app.ui5.MapUtils
import app.databinding.StoreDetailsBinding as FragmentStoreDetailBinding
import app.dialog.ErrorDialog
import app.dialog.LottieLoadingDialog
import app.order3.AppSessionState
import app.order3.getScheduleForToday
import app.order3.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.setLoadingOverlay
import app.location.LocationHelper
import logging.Logger
import com.seltatix.DrabeLioCoreSDK.Models.Address
import app.handoff.TakeOutHandOff
import storetime.StoreClock

/**
 * All view state is driven by LiveData observers registered in onCreate and onViewCreated rather
 * than set directly from arguments.
 */
class StoreDetailFragment :
    StoreDetailBaseFragment(R.layout.fragment_store_detail) {

    /**
     * Passed unchanged to loadStore; the view model decides how to read them.
     */
    private val args by navArgs<StoreDetailFragmentArgs>()
    /**
     * Fragment-scoped, so store, schedule, loading and error state last only as long as this
     * screen.
     */
    private val storeDetailViewModel by viewModels<StoreDetailViewModel>()
    /**
     * Activity-scoped and shared with other screens of the same activity, so order-start events
     * and the basket can outlive this fragment.
     */
    private val startOrderViewModel by activityViewModels<StartOrderViewModel>()
    private val basketViewModel by activityViewModels<BasketViewModel>()
    /**
     * Assigned only in fetchLocationAndStore and read only by showMilesAway, which runs after that
     * assignment succeeds; reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var userLocation: Location
    /**
     * Created in onViewCreated before the schedules observer is registered, so updateHoursList
     * always finds it set.
     */
    private lateinit var hoursAdapter: StoreHoursAdapter
    private val binding by viewBinding(FragmentStoreDetailBinding::bind)
    // Set while a basket transfer started here waits for its basket event.
    private var transferPending = false

    /**
     * An empty phone number shows an error dialog instead of opening the dialer.
     */
    private fun callStore(store: Store) {
        if (store.phone.isNotEmpty()) {
            DialerLauncher.call(activity, store.phone)
        } else {
            ErrorDialog.show(
                activity,
                getString(R.string.store_detail_phone_num_not_available)
            )
        }
    }

    /**
     * The divider separates today's hours from the distance and is shown only when both texts are
     * non-blank; for example, a failed location lookup leaves the distance text blank, so the
     * divider is hidden. Callers run this after changing either text.
     */
    private fun updateOpenTodayDividerVisibility() {
        if (binding.openTodayText.text.isNotBlank()
            && binding.milesAwayText.text.isNotBlank()) {
            binding.openTodayDivider.visibility = View.VISIBLE
        } else {
            binding.openTodayDivider.visibility = View.GONE
        }
    }

    private fun openMaps(store: Store) {
        MapUtils.showLocationInMap(
            activity,
            store.latitude,
            store.longitude,
            store.name
        )
    }

    /**
     * Runs each time storeData emits. It replaces every click listener so that each captures the
     * newly emitted store, and it starts a new location lookup each time.
     */
    private fun bindStore(store: Store) {
        bindStoreInfo(store)
        fetchLocationAndStore(store)
        updateFavoriteIcon(store.isFavorite)
        updateOrderAheadState(store)

        binding.favoriteButton.setOnClickListener {
            toggleFavorite(store)
        }
        binding.getDirectionsButton.setOnClickListener {
            openMaps(store)
        }
        binding.phoneNumberButton.setOnClickListener {
            callStore(store)
        }
        // The curbside button is disabled and relabelled when curbside is unsupported; otherwise
        // the layout's own label stays.
        binding.startOrderCurbsideButton.isEnabled = store.isSupportsCurbside
        if (!store.isSupportsCurbside) {
            binding.startOrderCurbsideButton.text = getString(R.string.location_search_order_curbside_unavailable_cta)
        }
        binding.startOrderCurbsideButton.setOnClickListener {
            // The analytics event carries the store name and the current location sort from
            // AppSessionState.
            AnalyticsProvider.analytics.track("Curbside", store.name, AppSessionState.locationSort)
            startOrder(store, DeliveryMode.CURBSIDE)
        }
        // The pickup button follows the same rule as curbside: an "unavailable" label and a
        // disabled button when pickup is not supported.
        if (!store.isSupportsPickup) {
            binding.startOrderPickupButton.text = getString(R.string.location_search_order_pickup_unavailable_cta)
        }
        binding.startOrderPickupButton.isEnabled = store.isSupportsPickup
        binding.startOrderPickupButton.setOnClickListener {
            AnalyticsProvider.analytics.track("Pickup", store.name, AppSessionState.locationSort)
            startOrder(store, DeliveryMode.PICKUP)
        }
    }

    /**
     * Any exception from parsing the URL or starting the activity, such as a null URL or no app
     * able to view it, is logged and swallowed, so the catering link cannot crash the screen.
     */
    private fun openUrl(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            requireContext().startActivity(intent)
        } catch (e: Exception) {
            Logger.log.error(e)
        }
    }

    /**
     * Builds one DaySchedule row group per delivery option, in the order the options arrive,
     * keeping only modes the store supports that carry a schedule. The first PICKUP option is
     * passed along to every option as the business schedule. For example, options [PICKUP,
     * CURBSIDE] on a store supporting both give two entries: pickup hours, then curbside hours.
     */
    private fun updateHoursList(
        schedulesInfo: List<StoreDeliveryOption>,
        store: Store
    ) {
        val pickupSchedule = schedulesInfo
            .firstOrNull { it.deliveryMode == DeliveryMode.PICKUP }
        val storeSchedulesInfo = mutableListOf<DaySchedule>()
        schedulesInfo.forEach {
            when (it.deliveryMode) {
                DeliveryMode.PICKUP -> {
                    addScheduleIfSupported(store.isSupportsPickup, store, it, pickupSchedule, storeSchedulesInfo)
                }
                DeliveryMode.DELIVERY -> {
                    addScheduleIfSupported(store.isSupportsDelivery, store, it, pickupSchedule, storeSchedulesInfo)
                }
                DeliveryMode.DISPATCH -> {
                    addScheduleIfSupported(store.isSupportsDispatch, store, it, pickupSchedule, storeSchedulesInfo)
                }
                DeliveryMode.CURBSIDE -> {
                    addScheduleIfSupported(store.isSupportsCurbside, store, it, pickupSchedule, storeSchedulesInfo)
                }
                DeliveryMode.DRIVE_THRU -> {
                    addScheduleIfSupported(
                        store.isSupportDriveThru,
                        store,
                        it,
                        pickupSchedule,
                        storeSchedulesInfo
                    )
                }
                else -> {
                }
            }
        }
        // The adapter receives the collected list in one call, even when it is empty.
        hoursAdapter.addSchedules(storeSchedulesInfo)
    }

    /**
     * Adds a row group only when the store supports the mode and the option has a schedule. Null
     * results from buildScheduleInfo, such as schedules with no days, are dropped.
     */
    private fun addScheduleIfSupported(
        isSupports: Boolean,
        store: Store,
        scheduleInfo: StoreDeliveryOption?,
        businessSchedule: StoreDeliveryOption?,
        storeSchedulesInfo: MutableList<DaySchedule>
    ){
        if (isSupports && scheduleInfo?.storeSchedule != null) {
            buildScheduleInfo(scheduleInfo, store, businessSchedule)?.let {
                storeSchedulesInfo.add(it)
            }
        }
    }

    /**
     * Pairs java.util.Calendar day constants with their times in Monday-to-Sunday order and skips
     * null days. For example, a schedule with only monday and friday set yields [(MONDAY, t1),
     * (FRIDAY, t2)]. Because Calendar.SUNDAY is 1 and MONDAY is 2, the list is ordered by weekday,
     * not by constant value.
     */
    private fun buildScheduleEntries(storeSchedule: StoreSchedule): List<Pair<Int, StartEndTime>> {
        val entries = mutableListOf<Pair<Int, StartEndTime>>()
        storeSchedule.monday?.let { time ->
            entries.add(Calendar.MONDAY to time)
        }
        storeSchedule.tuesday?.let { time ->
            entries.add(Calendar.TUESDAY to time)
        }
        storeSchedule.wednesday?.let { time ->
            entries.add(Calendar.WEDNESDAY to time)
        }
        storeSchedule.thursday?.let { time ->
            entries.add(Calendar.THURSDAY to time)
        }
        storeSchedule.friday?.let { time ->
            entries.add(Calendar.FRIDAY to time)
        }
        storeSchedule.saturday?.let { time ->
            entries.add(Calendar.SATURDAY to time)
        }
        storeSchedule.sunday?.let { time ->
            entries.add(Calendar.SUNDAY to time)
        }
        return entries
    }

    /**
     * Picks a title from the delivery mode, with DELIVERY and DISPATCH sharing the delivery title
     * and any other mode or a null option getting the unknown title. It then returns the option's
     * days under that title. It returns null for a null option or a schedule with no days.
     */
    private fun buildScheduleInfo(
        scheduleInfo: StoreDeliveryOption?,
        store: Store,
        businessSchedule: StoreDeliveryOption?
    ): DaySchedule? {
        val title =
            when (scheduleInfo?.deliveryMode) {
                DeliveryMode.PICKUP -> {
                    getString(R.string.store_detail_pickup_hours)
                }

                DeliveryMode.DELIVERY,
                DeliveryMode.DISPATCH -> {
                    getString(R.string.store_detail_delivery_hours)
                }

                DeliveryMode.CURBSIDE -> {
                    getString(R.string.store_detail_curbside_pickup_hours)
                }

                DeliveryMode.DRIVE_THRU -> {
                    getString(R.string.store_detail_drive_thru_hours)
                }

                else -> {
                    getString(R.string.store_detail_unknown_hours)
                }
            }
        scheduleInfo?.let { schedule ->
            if (schedule.storeSchedule != null) {
                // The null check just above is what lets this cast succeed.
                val storeSchedule = schedule.storeSchedule as StoreSchedule
                val scheduleEntries = buildScheduleEntries(storeSchedule)
                Logger.log.debug("Prepare Store Schedule ${schedule.deliveryMode} (${scheduleEntries.size})")
                // A schedule whose seven days are all null produces no row group rather than an
                // empty one.
                if (scheduleEntries.isEmpty()) {
                    return null
                }
                return DaySchedule(title, scheduleEntries)
            } else {
                // A supported mode without its own schedule shows the pickup (business) hours.
                if ((schedule.deliveryMode == DeliveryMode.PICKUP && store.isSupportsPickup
                    || schedule.deliveryMode == DeliveryMode.DELIVERY && store.isSupportsDelivery
                    || schedule.deliveryMode == DeliveryMode.DISPATCH && store.isSupportsDispatch
                    || schedule.deliveryMode == DeliveryMode.DRIVE_THRU && store.isSupportDriveThru
                    || schedule.deliveryMode == DeliveryMode.CURBSIDE && store.isSupportsCurbside)
                    && businessSchedule != null) {
                    Logger.log.debug("Empty Store Schedule for ${schedule.deliveryMode}, loaded Business Hours")
                    val storeSchedule = businessSchedule.storeSchedule as StoreSchedule
                    val scheduleEntries = buildScheduleEntries(storeSchedule)
                    return DaySchedule(title, scheduleEntries)
                }
            }
        }
        return null
    }

    /**
     * Any Throwable from the lookup or from showMilesAway hides the distance text. The divider is
     * then re-evaluated on the main thread in both cases, after the try block.
     */
    fun fetchLocationAndStore(store: Store) {
        // The location lookup runs off the main thread; view updates switch back to it.
        lifecycleScope.launch (Dispatchers.IO) {
            try {
                // The assignment comes before showMilesAway so the lateinit property is
                // initialized when it is read.
                userLocation = LocationHelper.getLastKnownLocation(activity)
                withContext(Dispatchers.Main){
                    showMilesAway(store)
                }
            } catch (ex: Throwable) {
                withContext(Dispatchers.Main){
                    binding.milesAwayText.visibility = View.INVISIBLE
                }
            }
            withContext(Dispatchers.Main){
                updateOpenTodayDividerVisibility()
            }
        }
    }

    /**
     * A null or empty cross street selects the four-argument address format; otherwise the cross
     * street is passed as the fifth argument.
     */
    private fun formatStoreAddress(store: Store, address: Address) =
        if (TextUtils.isEmpty(store.crossStreet)) {
            requireContext().getString(
                R.string.location_search_store_address_format,
                address.street,
                address.city,
                address.state,
                address.zipCode
            )
        } else {
            requireContext().getString(
                R.string.location_search_store_address_with_cross_street_format,
                address.street,
                address.city,
                address.state,
                address.zipCode,
                store.crossStreet
            )
        }

    /**
     * Pickup and curbside buttons always change together; GONE removes them from the layout
     * instead of leaving blank space.
     */
    private fun setOrderButtonsVisible(isEnabled: Boolean) {
        if (isEnabled) {
            binding.startOrderPickupButton.visibility = View.VISIBLE
            binding.startOrderCurbsideButton.visibility = View.VISIBLE
        } else {
            binding.startOrderPickupButton.visibility = View.GONE
            binding.startOrderCurbsideButton.visibility = View.GONE
        }
    }

    /**
     * Hides both order buttons and explains why in the store label.
     */
    private fun showOrderAheadUnavailable() {
        setOrderButtonsVisible(false)
        binding.storeLabelText.text = getString(R.string.ordering_ahead_unavailable)
        binding.storeLabelText.visibility = View.VISIBLE
    }

    /**
     * The numeric result of milesToLocation is rendered through the miles-away format string,
     * which sets its displayed precision.
     */
    private fun showMilesAway(store: Store) {
        val milesAway = store.milesToLocation(userLocation)
        binding.milesAwayText.text =
            resources.getString(R.string.store_detail_miles_away_format, milesAway)
        binding.milesAwayText.visibility = View.VISIBLE
    }

    /**
     * Swaps between the filled and empty heart drawables, loaded without a theme.
     */
    private fun updateFavoriteIcon(isFavorite: Boolean) {
        if (isFavorite) {
            binding.favoriteButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_favorite_filled,
                    null
                )
            )
        } else {
            binding.favoriteButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_favorite_empty,
                    null
                )
            )
        }
    }

    /**
     * There are three cases. When order ahead is supported and the store is available, nothing
     * changes here. When order ahead is supported but the store is unavailable, the buttons hide
     * and a temporarily-unavailable label shows. When order ahead is not supported, the buttons
     * hide and a permanent unavailable label shows. bindScheduleState may later rewrite the same
     * label.
     */
    private fun updateOrderAheadState(store: Store) {
        if (store.isSupportsOrderAhead) {
            if (!store.isAvailable) {
                setOrderButtonsVisible(false)
                binding.storeLabelText.text =
                    getString(R.string.ordering_ahead_temporarily_unavailable)
                binding.storeLabelText.visibility = View.VISIBLE
            }
        } else {
            showOrderAheadUnavailable()
        }
    }

    private fun bindStoreInfo(store: Store) {
        // The store name text is filled with the formatted address, not with store.name.
        binding.storeNameText.text =
            formatStoreAddress(store, store.address)

        val phoneString = SpannableString(store.phone)
        // The underline spans the whole phone string, from index 0 to its length.
        phoneString.setSpan(UnderlineSpan(), 0, phoneString.length, 0);
        binding.phoneNumberButton.text = phoneString;


        // The delivery container shows when either delivery or dispatch is supported.
        binding.offersDeliveryContainer.visibility =
            if (!store.isSupportsDelivery && !store.isSupportsDispatch) View.GONE else View.VISIBLE 
        binding.offersPickupContainer.visibility =
            if (store.isSupportsPickup) View.VISIBLE else View.GONE
        binding.offersCurbsideContainer.visibility =
            if (store.isSupportsCurbside) View.VISIBLE else View.GONE
        // With a catering URL, tapping the label tracks the tap and opens the link. Without one,
        // the label and its divider are hidden, and the container's visibility is left to the
        // layout.
        if (!store.cateringUrl.isNullOrEmpty()) {

            binding.cateringLabel.let { binding ->
                binding.setOnClickListener {
                    AnalyticsProvider.analytics.track("Catering", store.name, AppSessionState.locationSort)
                    openUrl(store.cateringUrl)
                }
            }
            binding.offersCateringContainer.visibility = View.VISIBLE

        } else {
            binding.cateringDivider.visibility = View.GONE
            binding.cateringLabel.visibility = View.GONE
        }
    }

    /**
     * The branches are checked in priority order. A real availability message (non-empty and not
     * the literal text "null") hides ordering. Otherwise, an order-ahead store gets today's hours
     * from its PICKUP option. Otherwise, order ahead is shown as unavailable. The weekly hours
     * list is rebuilt on every path, including the early return.
     */
    private fun bindScheduleState(store: Store, schedulesInfo: List<StoreDeliveryOption>) {
        if (!TextUtils.isEmpty(store.availabilityMessage) && store.availabilityMessage != "null") {
            setOrderButtonsVisible(false)
            binding.storeLabelText.text =
                resources.getString(R.string.store_detail_store_no_online_ordering)
            binding.storeLabelText.visibility = View.VISIBLE
        } else if (store.isSupportsOrderAhead) {
            binding.storeLabelText.visibility = View.GONE

            val pickupSchedule = schedulesInfo
                .firstOrNull { it.deliveryMode == DeliveryMode.PICKUP }
            // Without a PICKUP option, today's text, the buttons and the divider are left as they
            // were; only the weekly list is built.
            if (pickupSchedule == null){
                updateHoursList(schedulesInfo, store)
                return
            }

            // A pickup option marked not open shows the closed text and hides both order buttons.
            if (!pickupSchedule.isOpen) {
                binding.openTodayText.text = resources.getString(R.string.store_detail_store_hours_closed)
                setOrderButtonsVisible(false)
            } else {
                // If the pickup option is open but has no schedule, neither today's text nor the
                // buttons change.
                pickupSchedule.storeSchedule?.let { storeSchedule ->
                    val isStoreOpen = StoreClock.isStoreOpen(store, storeSchedule)
                    bindTodayHours(store, storeSchedule)
                    // The buttons stay visible only while StoreClock reports the store open for
                    // this schedule.
                    setOrderButtonsVisible(isStoreOpen)
                }
            }

            updateOpenTodayDividerVisibility()
        } else {
            showOrderAheadUnavailable()
        }

        updateHoursList(schedulesInfo, store)
    }

    /**
     * Shows today's closing time when StoreClock says the store is open and today has a schedule.
     * The format "h:mm a" in the US locale turns an end time of 21:30 into "9:30 PM". In all other
     * cases it shows the closed text, then re-evaluates the divider.
     */
    private fun bindTodayHours(store: Store, storeSchedule: StoreSchedule) {
        val schedule = storeSchedule.getScheduleForToday()
        if (StoreClock.isStoreOpen(store, storeSchedule) && schedule != null) {
            val closingTime = SimpleDateFormat("h:mm a", Locale.US).format(schedule.endTime)
            val scheduleText = resources.getString(
                R.string.store_detail_today_store_schedule_format,
                closingTime
            )
            binding.openTodayText.text = scheduleText
        } else {
            binding.openTodayText.text = resources.getString(R.string.store_detail_store_hours_closed)
        }
        updateOpenTodayDividerVisibility()
    }

    /**
     * With no basket, a fresh order request goes to StartOrderViewModel, and its result arrives
     * through the events observer set up in onCreate. With an existing basket, the hand-off is
     * changed in place and transferPending is set, so the basketEvents observer reacts to the
     * outcome.
     */
    private fun startOrder(store: Store, deliveryMode: DeliveryMode) {
        if (basketViewModel.basket == null) {
            startOrderViewModel.startOrderRequest(
                TakeOutInfo(
                    TakeOutHandOff(
                        store = store,
                        orderType = deliveryMode
                    )
                )
            )
        } else if (basketViewModel.basket != null) {
            transferPending = true
            basketViewModel.changeTakeOutHandOff(TakeOutHandOff(
                store = store,
                orderType = deliveryMode
            )
            )

        }
    }

    /**
     * The outcome comes back through storeData, or through errorData as NotSignedIn or
     * FailedToToggleFavorite.
     */
    private fun toggleFavorite(store: Store) {
        storeDetailViewModel.toggleFavorite(store)
    }

    /**
     * Registers the dashboard configuration as a lifecycle observer, starts loading the store, and
     * observes order-start events with the fragment itself as owner, so that subscription survives
     * view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                dashboardConfig {
                    withTitle(getString(R.string.location_detail))
                    withDarkStatusBar()
                    setHasBottomBar(true)
                })
        )

        // The load is requested only while the fragment has a context.
        if (context != null) {
            storeDetailViewModel.loadStore(args)
        }

        startOrderViewModel.events.observe(this) {
            val event = it.getContentIfNotHandled()
            // Events whose content comes back null are skipped; the rest go to
            // DashboardEventHandler with this fragment's activity and navigation controller.
            if (event != null) {
                DashboardEventHandler.handleEvent(
                    requireActivity(),
                    findNavController(),
                    event
                )
            }
        }
        // A view event is logged only if storeData already holds a store at this point; otherwise
        // nothing is logged here.
        storeDetailViewModel.storeData.value?.let {
            AnalyticsTracker.logViewMenu(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storeDetailViewModel.storeData.observe(viewLifecycleOwner) { store ->
            store?.let { bindStore(it) }
        }
        // The activity-wide loading overlay mirrors the basket's loading state.
        basketViewModel.isLoading.observe(viewLifecycleOwner) { isStoriesLoading ->
            requireActivity().setLoadingOverlay(isStoriesLoading)
        }
        basketViewModel.basketEvents.observe(viewLifecycleOwner){ event ->
            // Only events that follow a transfer started from this screen are handled.
            if (!transferPending) return@observe
            // An error clears the flag and shows a message mapped from the error. CashOption and a
            // completed transfer each clear the flag and open the menu. Any other event leaves the
            // flag set.
            event.data?.let {
                when (it) {
                    is BasketError -> {
                        transferPending = false
                        Logger.log.error(it.error, "BasketError happens")
                        ErrorDialog.show(
                            requireActivity(),
                            ErrorMessages.getErrorMessage(requireContext(), it.error)
                        )
                    }

                    is CashOption -> {
                        transferPending = false
                        findNavController().navigate(R.id.nav_menu)

                    }

                    is BasketTransferCompleteEvent -> {
                        transferPending = false
                        findNavController().navigate(R.id.nav_menu)
                    }

                    else -> Unit
                }
            }
        }

        // The adapter is built before the schedules observer below, so hours never arrive without
        // an adapter.
        hoursAdapter = StoreHoursAdapter(requireActivity())
        binding.storeHoursRecycler.adapter = hoursAdapter
        binding.storeHoursRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Requires storeData to already hold a Store when schedules arrive; the cast fails if it
        // is null.
        storeDetailViewModel.schedulesData.observe(viewLifecycleOwner) { schedulesInfo ->
            bindScheduleState(storeDetailViewModel.storeData.value as Store, schedulesInfo)
        }
        // A Lottie loading dialog with an empty message follows the store loading state.
        storeDetailViewModel.loadingData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                LottieLoadingDialog.showLoading(requireActivity(), "")
            } else {
                LottieLoadingDialog.dismissLoading()
            }
        }
        // NotSignedIn and the favorite and schedule failures show dialogs and keep the user on the
        // screen. Invalid parameters, a missing or unloadable store, and any other error show a
        // non-cancelable dialog whose OK button navigates up.
        storeDetailViewModel.errorData.observe(viewLifecycleOwner) { event ->
            when (val eventData = event.data) {
                StoreDetailError.NotSignedIn -> {
                    ConfirmDialogs.buildDialog(
                        requireActivity(),
                        getString(R.string.signup_to_make_store_favorite)
                    )
                }

                is StoreDetailError.FailedToLoadSchedule -> {
                    ErrorDialog.show(
                        requireActivity(),
                        getString(R.string.failed_to_load_store_hours),
                    )
                }

                is StoreDetailError.FailedToToggleFavorite -> {
                    ConfirmDialogs.buildDialog(
                        requireActivity(),
                        getString(R.string.single_favorite_store_is_required),
                        positiveButtonText = getString(R.string.confirmationOkay),
                    )
                }

                // Unlike the missing-store and unrecognized cases below, invalid parameters are
                // not recorded to Crashlytics.
                StoreDetailError.InvalidParams -> {
                    ConfirmDialogs.buildDialog(
                        requireActivity(),
                        getString(R.string.internal_application_error),
                        positiveButtonText = getString(R.string.confirmationOkay),
                        positiveListener = { _, _ ->
                            findNavController().navigateUp()
                        },
                        isCancelable = false
                    )
                }

                is StoreDetailError.StoreNotFound, is StoreDetailError.FailedToLoadStore -> {
                    // A store that can't be found or loaded is recorded to Crashlytics and the
                    // user leaves the screen.
                    FirebaseCrashlytics.getInstance()
                        .recordException(IllegalStateException("event(${eventData}) happened"))

                    ConfirmDialogs.buildDialog(
                        requireActivity(),
                        getString(R.string.internal_application_error),
                        positiveButtonText = getString(R.string.confirmationOkay),
                        positiveListener = { _, _ ->
                            findNavController().navigateUp()
                        },
                        isCancelable = false
                    )
                }

                else -> {
                    // Unrecognized errors are recorded to Crashlytics with the event in the
                    // message, then handled like a missing store.
                    FirebaseCrashlytics.getInstance()
                        .recordException(IllegalStateException("event(${eventData}) happened"))

                    ConfirmDialogs.buildDialog(
                        requireActivity(),
                        getString(R.string.internal_application_error),
                        positiveButtonText = getString(R.string.confirmationOkay),
                        positiveListener = { _, _ ->
                            findNavController().navigateUp()
                        },
                        isCancelable = false
                    )
                }
            }
        }
    }
}
