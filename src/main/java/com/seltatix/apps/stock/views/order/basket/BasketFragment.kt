/*
 * Renders the active basket and sends user actions either to BasketViewModel or to navigation
 * destinations. The screen shows products, the delivery-mode spinner, loyalty rewards, promo code,
 * delivery address fields and order totals. When the view model has no basket, onViewCreated
 * navigates up. Otherwise it builds the views and listeners, attaches observers and then asks for
 * a reload, so every basketData emission passes through renderBasket, which refreshes the whole
 * screen. All three view models are activity-scoped, so basket, loyalty and blackout state are
 * shared with other screens of the same activity. One-shot basket events are consumed in
 * observeViewModels and turned into navigation, dialogs or error messages.
 */
package com.seltatix.apps.stock.views.order.basket

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketData
import app.basket.BasketErrorEvent
import app.basket.BasketTransferCompleteEvent
import app.basket.ApplePayOption
import app.basket.CashOption
import app.basket.GooglePayOption2
import app.basket.NoOpBasketEvent
import app.basket.ProceedToCheckout
import app.basket.buildDisclaimer
import app.basket.args.BasketFragmentArgs
import app.basket.args.BasketProductListener
import app.basket.args.BasketSectionAdapter
import app.basket.args.DeliveryModeAdapter
import app.base.setLoadingOverlay
import app.dialog.ErrorDialog
import app.ui5.ErrorMessages
import app.order3.isBasketReward
import app.order3.viewBinding
import app.handoff.TakeOutHandOff
import logging.Logger
import app.loyalty.AppLoyaltyState
import app.model.OrderType
import navigation.GlobalDirections
import app.drabelio.model.DeliveryAddress
import app.ordering.schedule.ScheduleDialogFragment
import app.ui4.SimpleTextWatcher
import app.ui4.installCharacterFilter
import app.toolkit.dialog.ToolkitDialog
import app.ui3.setVisible
import analytics.AnalyticsTracker
import checkout.totals.OrderTotalData
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import app.databinding.BasketBinding
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.home.order.SelectStoreTab
import com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardViewModel
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.order.basketviewmodel.InvalidCouponException
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig as createDashboardConfig

class BasketFragment : Fragment(R.layout.fragment_basket) {

    /**
     * Scoped to the activity, so this is the same basket instance that other screens of the
     * activity read and change.
     */
    private val basketViewModel: BasketViewModel by activityViewModels()
    private val loyaltyViewModel: AppLoyaltyViewModel by activityViewModels()
    private val orderDashboardViewModel: OrderDashboardViewModel by activityViewModels()
    /**
     * Bound through BasketBinding::bind to the fragment's view, so it can only be used while that
     * view exists.
     */
    private val binding: BasketBinding by viewBinding(BasketBinding::bind)
    /**
     * Assigned in setupProductList. renderBasket calls notifyDataSetChanged on it, so
     * setupBasketViews must run before any observer can trigger a render.
     */
    private lateinit var productAdapter: BasketSectionAdapter
    private val args by navArgs<BasketFragmentArgs>()

    /**
     * Set only when loyaltyData emits non-null data. renderBasket checks isInitialized before
     * reading it.
     */
    private lateinit var loyaltyOffers: AppLoyaltyState
    /**
     * Guards the transfer disclaimer dialog. It is saved in onSaveInstanceState and restored in
     * onCreate, so recreating the fragment does not show the dialog again.
     */
    private var transferDisclaimerShown: Boolean = false
    /**
     * Created in setupDeliveryModeSpinner. setupDeliveryModes writes into it, so it must exist
     * before the first render.
     */
    private lateinit var editHandOffModeAdapter: DeliveryModeAdapter

    companion object {
        private const val TRANSFER_DISCLAIMER_SHOWN_KEY: String = "TRANSFER_DISCLAIMER_SHOWN_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved bundle, or no stored key, the flag starts as false.
        transferDisclaimerShown = savedInstanceState?.getBoolean(TRANSFER_DISCLAIMER_SHOWN_KEY, false) ?: false
        // The observer applies the dashboard chrome for this screen: empty title, back icon,
        // bottom bar, and a logo that opens the menu when tapped.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    withEmptyTitle()
                    withBackNavIcon()
                    setHasBottomBar(true)
                    setHasClickableLogo(true)
                    setOnLogoClicked { findNavController().navigate(GlobalDirections.openMenu()) }
                }
            ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val dashboardActivity = activity as DashboardActivity
        if (dashboardActivity.isBottomNavigationInitialized()) {
            // Removes the reselect listener installed in onViewCreated, because that lambda calls
            // navigateToMenu on this fragment. It uses the same initialization guard that was used
            // when the listener was set.
            dashboardActivity.bottomNavigation.setOnNavigationItemReselectedListener(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes blackout status on every resume. The result arrives through the
        // getBlackoutActive observer, which re-renders the basket.
        orderDashboardViewModel.fetchBlackoutStatus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is written before super so it is included in the saved state.
        outState.putBoolean(TRANSFER_DISCLAIMER_SHOWN_KEY, transferDisclaimerShown)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a basket nothing can be rendered, so none of the basket views, observers or
        // reload are set up.
        if (basketViewModel.hasBasket()) {
            setupBasketViews()
            observeViewModels()
            // Runs after observers are attached, so the reloaded basket is delivered to
            // renderBasket.
            basketViewModel.reloadBasket()
            // Only on first creation. showTransferDisclaimerOnce also checks its own flag, so the
            // dialog appears at most once.
            if (savedInstanceState == null) {
                showTransferDisclaimerOnce()
            }
        } else {
            // The bottom-navigation and header listeners below are still installed when this
            // branch is taken.
            findNavController().navigateUp()
        }
        val dashboardActivity = activity as DashboardActivity
        if (dashboardActivity.isBottomNavigationInitialized()) {
            // Reselecting the order tab while the basket is shown opens the menu; reselecting
            // other tabs does nothing.
            dashboardActivity.bottomNavigation.setOnNavigationItemReselectedListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    R.id.nav_dashboard_order -> navigateToMenu()
                }
            }
        }
        setupHeaderListeners()
    }

    /**
     * Picks the building text with this priority: the basket's delivery address, then the user
     * state, then "". For example, an empty address building with "Suite 4" in user state yields
     * "Suite 4".
     */
    private fun resolveBuilding(basketData: BasketData): String {
        val deliveryAddress = basketData.basket.deliveryAddress
        return when {
            deliveryAddress != null && deliveryAddress.building.isNotEmpty() ->
                deliveryAddress.building
            basketViewModel.userState.building.isNotEmpty() ->
                basketViewModel.userState.building
            else ->
                ""
        }
    }

    /**
     * Uses the same priority as resolveBuilding, but for instructions: the basket address first,
     * then userState.deliveryInstruction, then an empty string.
     */
    private fun resolveSpecialInstructions(basketData: BasketData): String {
        val deliveryAddress = basketData.basket.deliveryAddress
        return when {
            deliveryAddress != null && deliveryAddress.specialInstructions.isNotEmpty() ->
                deliveryAddress.specialInstructions
            basketViewModel.userState.deliveryInstruction.isNotEmpty() ->
                basketViewModel.userState.deliveryInstruction
            else ->
                ""
        }
    }

    /**
     * Every error is logged first. A coupon failure gets a fixed message; any other throwable,
     * including null, is turned into text by ErrorMessages.getErrorMessage.
     */
    private fun showBasketError(throwable: Throwable?) {
        Logger.log.error(throwable, "BasketError happens")
        if (throwable is InvalidCouponException) {
            ErrorDialog.show(requireActivity(), resources.getString(R.string.invalid_coupon_code_error_message))
        } else {
            with(ErrorMessages) {
                ErrorDialog.show(requireActivity(), getErrorMessage(requireContext(), throwable))
            }
        }
    }

    /**
     * The adapter is created and filled before the listener is attached. A spinner can still
     * report a programmatic selection, but changeDeliveryMode only logs when the selected mode
     * equals the current one.
     */
    private fun setupDeliveryModeSpinner() {
        editHandOffModeAdapter = DeliveryModeAdapter(requireContext(), R.layout.drabelio_spinner_item)
        binding.editOrderTypeSpinner.adapter = editHandOffModeAdapter
        basketViewModel.basket?.let {
            setupDeliveryModes(it)
        }
        binding.editOrderTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // A null item at the chosen position is ignored.
                editHandOffModeAdapter.getItem(position)?.let {
                    changeDeliveryMode(it)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /**
     * True only when the last child fragment of the parent is a ScheduleDialogFragment. A missing
     * parent or an empty list gives false.
     */
    private fun isScheduleDialogShown() = parentFragment
        ?.childFragmentManager
        ?.fragments?.lastOrNull() is ScheduleDialogFragment

    private fun navigateToMenu() {
        findNavController().navigate(GlobalDirections.openMenu())
    }

    /**
     * Checkout goes through the change-time screen with proceedToCheckout set, so the user
     * confirms the time before checking out.
     */
    private fun navigateToCheckout() {
        findNavController().navigate(
            BasketFragmentDirections
                .actionNavBasketToNavChangeTime()
                .setProceedToCheckout(true)
        )
    }

    /**
     * Fills the delivery_address_format resource with the street, city and zip code, in that
     * order.
     */
    private fun formatDeliveryAddress(deliveryAddress: DeliveryAddress) =
        with(binding) {
            root.context.getString(
                R.string.delivery_address_format,
                deliveryAddress.streetAddress,
                deliveryAddress.city,
                deliveryAddress.zipCode
            )
        }

    /**
     * Tapping the order details opens the hand-off change screen with a null listener. Tapping the
     * time opens the change-time screen without the checkout flag that navigateToCheckout sets.
     */
    private fun setupHeaderListeners() {
        binding.basketOrderHeader.setupOrderDetailsHeader {
            findNavController().navigate(
                BasketFragmentDirections
                    .actionNavBasketToNavHandOffChange()
                    .setHandOffChangeListener(null)
            )
        }
        binding.basketOrderHeader.setTimeClickListener {
            findNavController().navigate(
                R.id.action_nav_basket_to_nav_change_time
            )
        }
    }

    /**
     * The list is hidden when empty, but setData is called in both cases, so the view always holds
     * the latest list.
     */
    private fun updateRecommendations(data: BasketData) {
        if (data.recommendations.isNotEmpty()) {
            binding.basketRecommendations.visibility = View.VISIBLE
        } else {
            binding.basketRecommendations.visibility = View.GONE
        }
        binding.basketRecommendations.setData(data.recommendations)
    }

    /**
     * Wires the views once per view creation. The spinner is set up before the product list, and
     * renderBasket later re-evaluates the add-more button for every update.
     */
    private fun setupBasketViews() {
        binding.orderDetailsHeader.setEditable(true)
        setupDeliveryModeSpinner()

        var isEmptyCart = true
        basketViewModel.basket?.let {
            // A null product list counts as empty, so no add-more button is shown.
            isEmptyCart = it.products.isNullOrEmpty()
            if (!isEmptyCart) {
                setupMenuButton()
            }
        }

        basketViewModel.basket?.let {
            // Logged once per view creation, not on every basket refresh.
            AnalyticsTracker.logViewCart(it)
        }

        setupProductList()

        //region Setup listeners
        binding.basketOffers.listener = {
            basketViewModel.applyLoyaltyReward(it)
        }

        binding.basketPromoCodeInputView.setListener {
            basketViewModel.applyPromoCode(it)
        }

        // Each text change is pushed to the view model. setText in renderBasket also fires this
        // watcher, writing the resolved instruction back into the view model.
        binding.deliveryInstructionsEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                basketViewModel.setDeliveryInstruction(s.toString())
            }

        })

        // Works like the instruction watcher: both typing and renderBasket's setText update the
        // view model's building value.
        binding.deliveryBuildingEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                basketViewModel.setBuilding(s.toString())
            }

        })

        binding.deliveryBuildingEditText.installCharacterFilter()
        binding.deliveryInstructionsEditText.installCharacterFilter()
        //endregion
        binding.checkoutButton.visibility = View.VISIBLE
        // The click does not navigate itself. The screen only moves on when eventsLiveData
        // delivers an event handled in observeViewModels.
        binding.checkoutButton.setOnClickListener { basketViewModel.startCheckout() }
    }

    private fun setupMenuButton() {
        binding.basketAddMoreItems.visibility = View.VISIBLE
        binding.basketAddMoreItems.setOnClickListener { navigateToMenu() }
    }

    private fun setupProductList() {
        // The listener keeps a reference to this fragment to navigate and to show dialogs on its
        // child fragment manager.
        val listener = ProductActionListener(this@BasketFragment, basketViewModel)
        // The adapter receives the view lifecycle scope, so its coroutines end with the view
        // rather than with the fragment.
        productAdapter = BasketSectionAdapter(requireActivity(), listener, ::navigateToMenu, viewLifecycleOwner.lifecycleScope)
        binding.productRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.productRecyclerView.adapter = productAdapter
        binding.productRecyclerView.isNestedScrollingEnabled = false
    }

    private fun navigateToCurbsideVehicle() {
        findNavController().navigate(
            BasketFragmentDirections.actionNavBasketToNavCurbsideVehicleModal(true)
        )
    }

    /**
     * The dialog offers only a primary button and is given no actions.
     */
    private fun showTransferDisclaimer(transferDisclaimer: String) {
        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.DialogArguments(
                headerText = getString(R.string.transfer_basket_message_header),
                titleText = getString(R.string.transfer_basket_message_title),
                messageText = transferDisclaimer,
                primaryCtaText = getString(R.string.transfer_basket_message_cta)
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun renderBasket(basketData: BasketData): BasketBinding {
        binding.apply {
            Logger.log.debug("basketData = $basketData")
            orderDetailsHeader.refreshOrderDetails()
            setupDeliveryModes(basketData.basket)
            productAdapter.notifyDataSetChanged()
            updateRecommendations(basketData)
            // Until loyalty data has arrived, rewards keep whatever metadata they already carry.
            // Afterwards, each reward takes the metadata of the offer whose id equals its
            // externalReference, or null if there is no match.
            if (this@BasketFragment::loyaltyOffers.isInitialized) {
                basketData.rewards.forEach { reward ->
                    reward.metaData = loyaltyOffers.offers.find { offer -> offer.id == reward.externalReference }?.metaData
                }
            }

            // Sorts rewards so that basket rewards come first. Boolean compareTo ranks false below
            // true, and comparing r2 to r1 reverses that order, so [false, true] becomes [true,
            // false]. sortedWith is stable, so order within each group is kept.
            basketOffers.updateRewards(
                rewards = basketData.rewards.sortedWith { r1, r2 ->
                    r2.isBasketReward().compareTo(r1.isBasketReward())
                },
                appliedRewards = basketData.basket.appliedRewards,
                rewardsVisible = basketData.rewards.isNotEmpty() && !basketData.isBlackOutActive
            )

            // A basket with no coupon clears the promo field.
            basketPromoCodeInputView.setData(basketData.basket.coupon?.couponCode ?: "")

            // The instruction layout and its divider are shown only when there is an address. The
            // address fields are filled only in that case, so old text stays when the address
            // disappears.
            val hasDeliveryAddress = basketData.basket.deliveryAddress != null

            setVisible(deliveryInstructionsLayout, hasDeliveryAddress)
            setVisible(dottedDivider2, hasDeliveryAddress)

            if (hasDeliveryAddress) {
                val deliveryAddress = basketData.basket.deliveryAddress!!
                deliveryAddressText.text = formatDeliveryAddress(deliveryAddress)
                deliveryInstructionsEditText.setText(resolveSpecialInstructions(basketData))
                deliveryBuildingEditText.setText(resolveBuilding(basketData))
            }

            // The comparison is exact, so selectTip(null) runs on every render with any non-zero
            // tip; a tip of exactly 0.0 skips it.
            if (basketData.basket.tip != 0.0) basketViewModel.selectTip(null)

            basketOrderTotal.bind(OrderTotalData.fromBasket(basketData.basket, false))
            basketOrderTotal.setCustomTaxTitle(getString(R.string.order_total_estimated_tax))
            basketOrderHeader.bindBasket(basketData.basket)
            // This is re-evaluated on every render, so the add-more button follows the current
            // product count.
            if (basketData.basket.products.isNotEmpty()) {
                setupMenuButton()
            } else {
                binding.basketAddMoreItems.visibility = View.GONE
            }

            // The basket data decides whether checkout is enabled; the button itself was made
            // visible in setupBasketViews.
            checkoutButton.isEnabled = basketData.canProceedToCheckout

            return this
        }
    }

    /**
     * Replaces the spinner's modes with those the basket's store offers. It then selects the
     * position whose mode equals the basket's current mode.
     */
    private fun setupDeliveryModes(basket: Basket) {
        val deliveryMode = basket.getDeliveryMode().deliveryModeType
        val store = basket.store
        val modes = store.deliveryModesFor()
        editHandOffModeAdapter.setDeliveryModes(modes)
        binding.editOrderTypeSpinner.setSelection(modes.indexOf(deliveryMode))
    }

    /**
     * Chooses how a mode change is applied. Same mode: only logged. Leaving DISPATCH: store picker
     * on the CarryOut tab. Entering DISPATCH: store picker on the Delivery tab. Any other change,
     * such as between two non-dispatch modes: changeTakeOutHandOff with the same store. Nothing
     * happens without a basket.
     */
    private fun changeDeliveryMode(targetDeliveryMode: DeliveryMode) {
        basketViewModel.basket?.let { basket ->
            val current = basket.getDeliveryMode().deliveryModeType
            when {
                current == targetDeliveryMode ->
                    Logger.log.debug("attemptToChangeDeliveryModeTo($targetDeliveryMode) current = $current same MODE")
                current == OrderType.DISPATCH -> {
                    Logger.log.debug("attemptToChangeDeliveryModeTo($targetDeliveryMode) current = $current switch from delivery like")
                    findNavController()
                        .navigate(
                            GlobalDirections.changeBasketStore()
                                .setHandOffMode(SelectStoreTab.CarryOut)
                        )
                }
                targetDeliveryMode == OrderType.DISPATCH -> {
                    Logger.log.debug("attemptToChangeDeliveryModeTo($targetDeliveryMode) current = $current switch from TakeOut like")
                    findNavController()
                        .navigate(
                            GlobalDirections.changeBasketStore()
                                .setHandOffMode(SelectStoreTab.Delivery)
                        )
                }

                else -> {
                    Logger.log.debug("attemptToChangeDeliveryModeTo($targetDeliveryMode) current = $current change withing Take out like.")
                    val store = basket.store
                    basketViewModel.changeTakeOutHandOff(TakeOutHandOff(store, targetDeliveryMode))
                }
            }
        }
    }

    /**
     * The flag is set before the argument is read, so a null transferDisclaimer also uses up the
     * single chance to show the dialog.
     */
    private fun showTransferDisclaimerOnce() {
        if (transferDisclaimerShown.not()) {
            transferDisclaimerShown = true
            args.transferDisclaimer?.let { transferDisclaimer ->
                showTransferDisclaimer(transferDisclaimer)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    fun observeViewModels() {
        loyaltyViewModel.loyaltyData.observe(
            viewLifecycleOwner
        ) { rewards ->
            rewards.data?.let {
                // Storing the offers does not re-render. The new metadata is applied on the next
                // renderBasket call.
                this@BasketFragment.loyaltyOffers = it
            }
        }
        basketViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            requireActivity().setLoadingOverlay(isLoading)
        }
        basketViewModel.eventsLiveData.observe(viewLifecycleOwner) { event ->
            if (isScheduleDialogShown()) return@observe
            event.getContentIfNotHandled()?.let {
                Logger.log.debug("BasketEvent -> $it")
                // Both NoOpBasketEvent and ProceedToCheckout lead to checkout, and CashOption does
                // nothing. Any other event type throws IllegalStateException, so each new event
                // class needs a branch here.
                when (it) {
                    is NoOpBasketEvent -> navigateToCheckout()
                    is BasketErrorEvent -> showBasketError(it.error)
                    is BasketTransferCompleteEvent -> showTransferDisclaimer(it.buildDisclaimer(resources, it.timeChanged))
                    is ApplePayOption -> findNavController().navigateUp()
                    is ProceedToCheckout -> navigateToCheckout()
                    is GooglePayOption2 -> navigateToCurbsideVehicle()
                    is CashOption -> Unit
                    else -> throw IllegalStateException("Can not handle $it, within BasketFragment.")
                }
            }
        }

        // Blackout hides the promo input and divider. renderBasket runs afterwards and sets
        // dottedDivider2 again based on the address, so that later setting wins for the divider.
        orderDashboardViewModel.getBlackoutActive().observe(viewLifecycleOwner) { isBlackoutEnabled ->
            if (isBlackoutEnabled) {
                binding.basketPromoCodeInputView.visibility = View.GONE
                binding.dottedDivider2.visibility = View.GONE
            } else {
                binding.basketPromoCodeInputView.visibility = View.VISIBLE
                binding.dottedDivider2.visibility = View.VISIBLE
            }

            // Before any basket data exists, only the visibility changes are applied. Otherwise
            // the flag is written into the current BasketData object itself and then rendered.
            val basketData = basketViewModel.basketData.value ?: return@observe
            basketData.isBlackOutActive = isBlackoutEnabled
            renderBasket(basketData)
        }

        basketViewModel.basketData.observe(viewLifecycleOwner) { basketData ->
            renderBasket(basketData)
        }
        basketViewModel.recommendationsLiveData.observe(viewLifecycleOwner) { basketRecommendedData ->
            if (basketRecommendedData.isNotEmpty()) {
                // Only non-empty recommendation lists are reported, under the "cross-sell" list
                // name.
                AnalyticsTracker.logViewItemList(basketRecommendedData, "cross-sell")
            }
        }
    }

    /**
     * Turns product row actions into navigation, view-model basket actions, analytics calls and
     * confirmation dialogs on the owning fragment.
     */
    class ProductActionListener(
        private val fragment: BasketFragment,
        private val viewModel: BasketViewModel
    ) : BasketProductListener {
        /**
         * Passes both the catalog productId and the basket line's basketProductId, so the edit
         * screen can find the specific line.
         */
        override fun onEdit(basketProduct: BasketProduct) {
            fragment.findNavController().navigate(
                BasketFragmentDirections.actionNavBasketToNavUpdateProduct(
                    basketProduct.productId,
                    basketProduct.basketProductId
                )
            )
        }

        override fun onIncrement(basketProduct: BasketProduct) {
            // The increment is dispatched first and then reported to analytics with CART as the
            // entry point.
            viewModel.onBasketChange(BasketAction.IncrementProduct(basketProduct))
            with(basketProduct) {
                AnalyticsTracker.getInstance()
                    .logAddToCartItem(
                        productId,
                        name,
                        AnalyticsTracker.basketProductVariant(basketProduct),
                        baseCost,
                        AnalyticsTracker.CartEntryPoint.CART,
                        1,
                        baseCost
                    )
            }
        }

        override fun onDecrement(basketProduct: BasketProduct) {
            with(fragment.requireContext().resources) {
                // Removing the last unit needs confirmation: with quantity 1, the decrement runs
                // only on the primary button, and the secondary button leaves the basket
                // unchanged. With quantity 3, it decrements straight to 2.
                if (basketProduct.quantity == 1) {
                    ToolkitDialog.show(
                        fragment.childFragmentManager,
                        ToolkitDialog.DialogArguments(
                            headerText = getString(R.string.remove_basket_product_alert_title),
                            messageText = getString(R.string.remove_basket_product_alert_message, basketProduct.name),
                            primaryCtaText = getString(R.string.remove_basket_product_alert_prim_cta),
                            secondaryCtaText = getString(R.string.remove_basket_product_alert_sec_cta)
                        ),
                        ToolkitDialog.Actions(
                            onPrimaryCtaClick = { viewModel.onBasketChange(BasketAction.DecrementProduct(basketProduct)) }
                        )
                    )
                } else {
                    viewModel.onBasketChange(BasketAction.DecrementProduct(basketProduct))
                }
            }
        }
    }
}
