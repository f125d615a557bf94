/*
 * Shows the confirmation screen for a placed order. onCreate sets up the toolbar and looks the
 * order up by id in the activity-scoped recent-orders view model, storing it with its store in
 * Arguments. onViewCreated writes the order's fulfillment type, store and, for dispatch orders,
 * its address into AppSessionState. It then binds the header, order number, ready time, address,
 * products and totals, and setupScreen asks the presenter for a matching favorite and wires the
 * buttons. The fragment is the presenter's view: the presenter answers through the
 * onFavoriteFound, onFavoriteRemoved, onBasketReady, onOrderCancelled, loading and onError
 * callbacks between attachView and detachView.
 */
package com.seltatix.apps.stock.views.order.checkout.success

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.method.Route
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import app.databinding.DeliveryDetailsBinding
import app.databinding.CheckoutSuccessBinding
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragment
import com.seltatix.apps.stock.views.order.checkout.favorite.AddFavoriteOrderActivity
import com.seltatix.apps.stock.views.order.recent.RecentOrdersViewModel
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.stock.core.push.PushNotificationRepository
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig
import app.order3.AppHelper
import app.order3.AppSessionState
import app.order3.formatReadyTime
import app.order3.isWithinReadyWindow
import app.order3.OrderAddressBinder
import app.order3.viewBinding
import app.dialog.ProgressDialogHelper
import javax.inject.Inject
import app.model.OrderType
import app.order.allProducts
import app.order.isCompleted
import app.order.isDelivery
import app.order.legacyDeliveryMode
import org.parceler.Parcels
import app.delivery2.PermissionChangeListener
import app.hilt.fragment.AppReviewManager
import rx.subscriptions.CompositeSubscription as SubscriptionBag
import app.checkout.summary.OrderSummaryAdapter
import app.toolkit.dialog.ToolkitDialog
import checkout.totals.OrderTotalData
import app.drabelio.model.UserProfile
import app.ui3.setVisible
import navigation.GlobalDirections

/**
 * Implements CheckoutSuccessView so the presenter it owns can call back into the screen; all view
 * code reads the order from unwrappedArguments, so none of it may run before onCreate.
 */
class OrderConfirmationFragment : HiltBaseFragment(R.layout.fragment_order_confirmation), CheckoutSuccessView {

    /**
     * onResume asks this repository to check the notification state each time the screen resumes.
     */
    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    /**
     * Told of the permissions named in each permission result, after the fragment's own handling.
     */
    @Inject
    lateinit var permissionsRepository: PermissionChangeListener

    private val binding by viewBinding(CheckoutSuccessBinding::bind)
    /**
     * Points at binding.deliveryDetails; assigned in onViewCreated, before the address, status
     * pill and favorite icon code touch it.
     */
    private lateinit var addressContainerBinding: DeliveryDetailsBinding

    /**
     * Set once in onCreate from the looked-up order and its store.
     */
    private lateinit var unwrappedArguments: Arguments
    /**
     * The saved favorite matching this order, or null; it picks the icon and whether a tap adds or
     * removes. Presenter callbacks and the add-favorite result update it.
     */
    private var favoriteOrder: FavoriteOrder? = null

    /**
     * recentOrderId selects the order; returnHome is passed on to the close icon.
     */
    private val args: OrderConfirmationFragmentArgs by navArgs()

    /**
     * Activity-scoped, so the lookup uses the instance shared by the activity's fragments rather
     * than one owned by this fragment.
     */
    private val recentOrdersViewModel: RecentOrdersViewModel by activityViewModels()
    private val basketViewModel: BasketViewModel by activityViewModels()

    /**
     * Created with the fragment, attached in onViewCreated and detached in onDestroyView, so the
     * same instance survives view recreation.
     */
    private val presenter = CheckoutSuccessPresenter()
    private val subscriptions = SubscriptionBag()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered as a lifecycle observer with the toolbar setup built below: empty title,
        // close icon, bottom bar and close button.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                dashboardConfig {
                    withEmptyTitle()
                    // The close icon's description fills one format string with the
                    // order-confirmation title.
                    withCloseNavIcon(
                        // Talkback accessibility
                        contentDescription = String.format(
                            getString(R.string.x_close_element_ada),
                            getString(R.string.order_confirmation)
                        ),
                        returnHome = args.returnHome
                    )
                    setHasBottomBar(true)
                    setHasCloseButton(true)
                }
            )
        )

        // The store is taken from the order itself, so Arguments.store and recentOrder.store hold
        // the same value.
        val recentOrder = recentOrdersViewModel.findRecentOrder(args.recentOrderId)

        unwrappedArguments = Arguments(
            recentOrder = recentOrder,
            store = recentOrder.store
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)

        // The session state is rewritten from this order on every view creation.
        AppSessionState.fulfillmentType = unwrappedArguments.recentOrder.legacyDeliveryMode.deliveryModeType
        AppSessionState.selectedStore = unwrappedArguments.recentOrder.store

        // Update the selected address in the app state
        if (unwrappedArguments.recentOrder.legacyDeliveryMode.deliveryModeType == OrderType.DISPATCH) {
            // Only dispatch orders overwrite currentOrder; other types leave its previous value.
            AppSessionState.currentOrder = unwrappedArguments.recentOrder.deliveryAddress
        }

        // Assigned before OrderAddressBinder, the cancel handler and the favorite icon code use
        // it.
        addressContainerBinding = binding.deliveryDetails

        // setupScreen runs last, after addressContainerBinding is set, because the favorite
        // callback it triggers writes to that binding.
        setThankYouHeader()
        bindOrderNumber()
        updateEditVisibility()

        // The phone and directions taps both act on the order's store.
        OrderAddressBinder.bindOrder(
            recentOrder = unwrappedArguments.recentOrder,
            addressContainerBinding = addressContainerBinding,
            onPhoneClick = {
                OrderAddressBinder.callStore(activity, unwrappedArguments.recentOrder.store)
            },
            getDirectionsClick = {
                OrderAddressBinder.openStoreInMaps(activity, unwrappedArguments.recentOrder.store)
            },
        )
        bindProducts(unwrappedArguments.recentOrder.allProducts)
        bindOrderTotal(unwrappedArguments.recentOrder)
        setupScreen()
    }

    private fun setupScreen() {
        presenter.findFavoriteOrder(unwrappedArguments.recentOrder)
        setupClickListeners()
        setupRoyaltySignUp()
    }

    private fun bindOrderNumber() {
        // Example: an oloId of 1234 fills the order_number string with "1234"; a null id hides the
        // row instead.
        unwrappedArguments.recentOrder.oloId?.let {
            binding.orderNumberText.text =
                getString(R.string.order_number, it.toString())
        } ?: run { binding.orderNumberText.visibility = View.GONE }
    }

    private fun bindProducts(orderProducts: List<OrderProduct>) {
        val adapter = OrderSummaryAdapter(orderProducts)
        // A vertical, non-reversed list; nested scrolling is off so the list scrolls with the
        // surrounding page.
        binding.productsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.productsRecyclerView.adapter = adapter
        binding.productsRecyclerView.isNestedScrollingEnabled = false
    }

    private fun bindOrderTotal(recentOrder: RecentOrder) {
        binding.orderTotal.bind(OrderTotalData.fromRecentOrder(recentOrder), true)
    }

    /**
     * The name may be null and is still formatted in; each call makes the instructions visible.
     */
    private fun setPickupCounterText(name: String?) {
        binding.pickupOrderInstructions.text =
            getString(R.string.checkout_success_head_to_pickup_counter, name)
        binding.pickupOrderInstructions.visibility = View.VISIBLE
    }

    /**
     * The title uses the relative wording when the parsed times fall within the ready window,
     * otherwise the exact wording filled with deliveryMode. The time text always uses the
     * non-estimated format, and parseTimes runs once for each use.
     */
    private fun setOrderModeText() {
        // Update the status and time value
        binding.readyTimeTitle.text =
            if (unwrappedArguments.recentOrder.parseTimes().isWithinReadyWindow) {
                getString(R.string.checkout_success_order_mode_time_relative)
            } else {
                getString(
                    R.string.checkout_success_order_mode_time_exact,
                    unwrappedArguments.recentOrder.deliveryMode
                )
            }
        binding.readyTimeText.text = unwrappedArguments.recentOrder.parseTimes().formatReadyTime(
            resources,
            estimated = false
        )

        // Show the name of customer for pickup order
        if (!unwrappedArguments.recentOrder.isDelivery) {
            // For pickup orders the signed-in profile's first name is set first; a checkout guest
            // user, if present, overwrites it, so the guest name wins when both exist. With
            // neither, the instructions keep their layout visibility.
            val user: UserProfile? = DrabeLioApplication.appContext.userRepository.getUserProperties()
            user?.let {
                setPickupCounterText(it.firstName)
            }
            val guest: UserProfile? = CheckoutFragment.guestUser
            guest?.let {
                setPickupCounterText(guest.firstName)
            }
        } else {
            // Delivery orders never show the pickup counter line.
            binding.pickupOrderInstructions.visibility = View.GONE
        }
    }

    private fun updateEditVisibility() {
        // Completed orders hide both the ready time and the order-sent text; otherwise the ready
        // time is shown and filled, and orderSentText keeps its layout visibility.
        if (unwrappedArguments.recentOrder.isCompleted) {
            binding.readyTimeLayout.visibility = View.GONE
            binding.orderSentText.visibility = View.GONE
        } else {
            binding.readyTimeLayout.visibility = View.VISIBLE
            setOrderModeText()
        }
    }

    private fun setThankYouHeader() {
        val user: UserProfile? = DrabeLioApplication.appContext.userRepository.getUserProperties()

        // Any profile, even one without a name, picks the user header; only null picks the guest
        // header.
        val headerText = when (user) {
            null -> getString(R.string.checkout_success_thank_you_header_quest)
            else -> getString(R.string.checkout_success_thank_you_header_user)
        }

        binding.header.text = headerText
    }

    private fun setupClickListeners() {
        // The modify and cancel group shows only while the order reports itself editable.
        binding.editOrderGroup.setVisible(unwrappedArguments.recentOrder.isEditable)

        // Confirming asks the presenter to load the order into a basket, which leads to
        // onBasketReady; the secondary button has no action here.
        binding.modifyOrderButton.setOnClickListener {
            ToolkitDialog.show(
                childFragmentManager,
                arguments = ToolkitDialog.DialogArguments(
                    headerText = getString(R.string.modify_order_dialog_line_1),
                    titleText = getString(R.string.modify_order_dialog_line_2),
                    messageText = getString(R.string.modify_order_dialog_line_3),
                    primaryCtaText = getString(R.string.modify_order_dialog_primary_cta),
                    secondaryCtaText = getString(R.string.modify_order_dialog_secondary_cta),
                    showCloseButton = false,
                ),
                actions = ToolkitDialog.Actions(
                    onPrimaryCtaClick = { presenter.loadBasket(unwrappedArguments.recentOrder) }
                )
            )
        }

        // The cancel dialog's primary action starts the cancellation and marks the order as cancelled
        // on screen at once, without waiting for the outcome. onOrderCancelled later shows the
        // confirmation dialog.
        binding.cancelOrderButton.setOnClickListener {
            // The on-screen changes only touch views; AppSessionState and the recent-orders data
            // are left as they are.
            ToolkitDialog.show(
                childFragmentManager,
                arguments = ToolkitDialog.DialogArguments(
                    headerText = getString(R.string.cancel_order_dialog_line_1),
                    titleText = getString(R.string.cancel_order_dialog_line_2),
                    messageText = getString(R.string.cancel_order_dialog_details),
                    primaryCtaText = getString(R.string.cancel_order_dialog_primary_cta),
                    secondaryCtaText = getString(R.string.cancel_order_dialog_secondary_cta),
                    showCloseButton = false,
                ),
                actions = ToolkitDialog.Actions(
                    onPrimaryCtaClick = {
                        presenter.cancelOrder(unwrappedArguments.recentOrder)
                        binding.readyTimeTitle.visibility = View.GONE
                        binding.readyTimeText.text = getString(R.string.order_cancel_text)
                        addressContainerBinding.orderStatus.text =
                            getString(R.string.order_cancel_text)
                        addressContainerBinding.orderStatus.setBackgroundResource(R.drawable.pill_grey_tag)
                        binding.editOrderGroup.visibility = View.GONE
                    }
                )
            )
        }
    }

    private fun updateFavoriteButton() {
        // The favorite icon is only shown and wired when the presenter has a user profile. Otherwise
        // it stays as the layout left it.
        if (presenter.userProfile != null) {
            addressContainerBinding.favoriteIcon.visibility = View.VISIBLE
            // Empty icon means no favorite is known; filled means one is.
            addressContainerBinding.favoriteIcon.setImageResource(
                if (favoriteOrder == null) R.drawable.ic_favorite_empty
                else R.drawable.ic_favorite_filled
            )
            addressContainerBinding.favoriteIcon.setOnClickListener {
                // favoriteOrder is read at tap time. With none, the add-favorite screen opens for
                // this order and its result returns to onActivityResult under request 9012; with
                // one, the presenter removes it and answers through onFavoriteRemoved.
                if (favoriteOrder == null) {
                    startActivityForResult(
                        AddFavoriteOrderActivity.createIntent(
                            requireContext(),
                            null,
                            unwrappedArguments.recentOrder
                        ),
                        9012
                    )
                } else {
                    presenter.removeFavorite(favoriteOrder!!)
                }
            }
        }
    }

    private fun setupRoyaltySignUp() {
        // The guest sign-up section shows only while nobody is logged in; its button starts
        // sign-up with the checkout route.
        binding.guestRoyaltySignUpSection.setVisible(!DrabeLioApplication.isLoggedIn)
        binding.royaltySignupButton.setOnClickListener { v ->
            SignUpActivity.start(requireActivity() , Route.Checkout)
        }
    }

    private fun resetPlaceholder() {
    }

    /**
     * The presenter's answer to findFavoriteOrder; null means the order has no saved favorite.
     */
    override fun onFavoriteFound(favorite: FavoriteOrder?) {
        favoriteOrder = favorite
        updateFavoriteButton()
    }

    override fun onBasketReady() {
        // Reached after the modify dialog's primary action has the presenter load the order back
        // into a basket; the global open-basket action carries the arguments the basket reads.
        findNavController().navigate(GlobalDirections.openBasket())
    }

    /**
     * Clearing the favorite resets the icon to empty, so the next tap adds again.
     */
    override fun onFavoriteRemoved() {
        favoriteOrder = null
        updateFavoriteButton()
    }

    /**
     * Shows a progress dialog on the host activity until hideLoading dismisses it.
     */
    override fun showLoading() {
        ProgressDialogHelper.showProgress(
            requireActivity(),
            getString(R.string.pleaseWait)
        )
    }

    override fun hideLoading() {
        ProgressDialogHelper.dismissProgress()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Runs on every result, whatever its request code.
        AppHelper.setupActivityWindow(requireActivity())

        // Only a successful result from the add-favorite screen is used: the favorite arrives as a
        // Parceler-wrapped extra and is unwrapped before the icon refreshes. Other results leave
        // favoriteOrder unchanged.
        if (requestCode == 9012 && resultCode == Activity.RESULT_OK) {
            favoriteOrder = Parcels.unwrap(
                data?.getParcelableExtra<Parcelable>("favoriteOrder")
            )
            updateFavoriteButton()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with attachView in onViewCreated; the presenter is detached after the bag is
        // unsubscribed.
        subscriptions.unsubscribe()
        presenter.detachView()
    }

    fun resetState() {
        resetPlaceholder()
    }

    /**
     * Holds the order and its store as resolved in onCreate.
     */
    data class Arguments(
        val recentOrder: RecentOrder,
        val store: Store,
    )

    /**
     * Called by the presenter after cancelOrder; the dialog's only button navigates with the
     * cancelOrder direction.
     */
    override fun onOrderCancelled() {
        ToolkitDialog.show(
            childFragmentManager,
            arguments = ToolkitDialog.DialogArguments(
                headerText = getString(R.string.order_cancel_confirmation_header),
                titleText = getString(R.string.order_cancel_confirmation_title),
                primaryCtaText = getString(R.string.order_cancel_confirmation_cta),
            ),
            actions = ToolkitDialog.Actions(
                onPrimaryCtaClick = {
                    findNavController().navigate(
                        OrderConfirmationNavDirections
                            .cancelOrder()
                    )
                }
            )
        )
    }

    override fun onError(throwable: Throwable) {
        // Presenter errors are shown through the app's exception display on the host activity.
        AppHelper.showException(requireActivity(), throwable)
    }

    /** Location granted (request 3): the store's directions open, as the address row's link does. */
    fun onLocationPermissionGranted() {
        OrderAddressBinder.openStoreInMaps(activity, unwrappedArguments.recentOrder.store)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The fragment's own handling runs first, then the listener learns which permissions
        // changed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionResult(requestCode, grantResults)
        permissionsRepository.onPermissionsChanged(*permissions)
    }

    override fun onResume() {
        super.onResume()
        // On every resume the notification state is rechecked and a review prompt is scheduled for
        // this fragment.
        pushNotificationRepository.checkNotificationsState()
        AppReviewManager.scheduleShow(this)
    }
}
