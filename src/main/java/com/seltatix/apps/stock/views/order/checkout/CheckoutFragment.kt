/*
 * Drives the checkout screen. When the view is created it first checks for a basket, then wires up
 * the guest form, tip picker, payment list and place-order button. It then observes the
 * activity-scoped BasketViewModel to redraw the header, product rows, totals, tip options and
 * payment rows whenever basket data changes. Every order submission goes through checkPhoneAndRun,
 * which checks the contact number before getCheckoutInfo builds the BasketSubmissionInfo handed to
 * the view model. Results come back as events: a closed basket pops back, a recent order opens
 * confirmation, and HTTP errors are parsed for phone-verification or phone-number problems before
 * falling back to a generic dialog. Payment methods added in other activities return through
 * onActivityResult and are passed to the view model.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.account2.ServiceLocator
import app.basket.AbsoluteTipData
import app.basket.BasketClosedEvent
import app.basket.BasketErrorEvent as BasketError
import app.basket.BasketSubmissionInfo
import app.basket.CreditCardBasketPaymentMethod as CreditCardPaymentMethod
import app.basket.GiftCardBasketPaymentMethod as GiftCardPaymentMethod
import app.basket.PayLaterPaymentMethod
import app.basket.PayPalOption
import app.basket.PaymentMethod
import app.basket.PaymentsConfig
import app.basket.PercentTipData
import app.basket.RecentOrderEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard
import com.seltatix.DrabeLioCoreSDK.Models.ParcelDeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard
import com.seltatix.apps.stock.DrabeLioApplication
import app.databinding.CustomTipBinding
import app.databinding.CheckoutSummaryBinding as FragmentCheckoutBinding
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CreditCardAdapter
import com.seltatix.apps.stock.views.profile.user.CheckoutPhoneVerificationDialog
import com.seltatix.apps.stock.views.store.StoreViewModel
import com.seltatix.drabelio.feature.paymentmethods.add.AddPaymentMethodActivity
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.NewGiftCardPaymentMethod
import app.payment.model.AddCreditCardPaymentMethod
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import com.seltatix.sdk.pciproxy.ui.PciProxyAddZipCodeActivity
import com.seltatix.stock.core.push.PushNotificationRepository
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig
import app.order3.AppHelper
import app.ui5.DimensionUtils
import app.order3.AppOloError
import app.order3.BasketNotTrustedError
import app.order3.isDeliveryOrDispatch
import app.order3.viewBinding
import app.drabelio.model.UserProfile
import dagger.hilt.android.AndroidEntryPoint
import app.model2.LegacyDeliveryMode
import app.dialog.ErrorDialog
import app.delivery2.PermissionChangeListener
import app.delivery2.digitsOnly
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.setLoadingOverlay
import logging.Logger
import loyalty.isLoyaltyMember
import app.drabelio.request.OloError
import java.util.Optional
import app.model.OrderType
import app.payment3.AddPaymentMethodResult
import pci.PciProxyUiHelper
import retrofit2.HttpException
import app.toolkit.dialog.PhoneNumberDialogFragment
import app.toolkit.dialog.ToolkitDialog
import checkout.totals.OrderTotalData
import app.twilio.TwillioRepository
import app.ui5.DialogUtils
import app.ui5.ErrorMessages
import app.ui5.Validators
import app.di.UserStoreRepository
import app.ui3.setVisible

/**
 * Implements CheckoutPhoneVerificationDialog.CheckoutCallback, so the verification dialog opened
 * on an untrusted-basket error calls back into onCodeSubmitted and onConfirmed here.
 */
@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment(R.layout.fragment_checkout), CheckoutPhoneVerificationDialog.CheckoutCallback {
    @Inject
    lateinit var userRepository: UserStoreRepository
    private val binding by viewBinding(FragmentCheckoutBinding::bind)
    /**
     * Binds the tip view's inner layout again on every read rather than caching it; only setupTip
     * reads it, to set the tip allocation text.
     */
    private val tipViewBinding get() = CustomTipBinding.bind(binding.tipView)
    /**
     * Activity-scoped, so the basket, payments and submit state are shared with the activity's
     * other fragments. storeViewModel below is scoped to this fragment alone.
     */
    internal val basketViewModel: BasketViewModel by activityViewModels()
    internal val storeViewModel: StoreViewModel by viewModels()
    /**
     * One adapter instance is kept for the fragment's lifetime; its rows are replaced by both the
     * payments observer and the basket observer.
     */
    private val paymentAdapter = CreditCardAdapter()
    /**
     * Uses the signed-in user's contact number when a user is present, otherwise the guest form's
     * number, or an empty string when the guest field is null.
     */
    private val contactNumber
        get() =
            if (basketViewModel.signedInUser.value?.isPresent() == true) {
                basketViewModel.signedInUser.value?.get()?.contactNumber!!
            } else {
                binding.guestView.guestUser.contactNumber.orEmpty()
            }

    @Inject
    lateinit var permissionsRepository: PermissionChangeListener

    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    @Inject
    lateinit var pciProxyUiHelper: PciProxyUiHelper

    @Inject
    lateinit var twillioRepository: TwillioRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the dashboard chrome (back icon, bottom bar, cart icon, clickable logo) as a
        // lifecycle observer; a tap on the logo pops this screen off the back stack.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                dashboardConfig {
                    withBackNavIcon(getString(R.string.view_info_accessibility_back_to_my_basket))
                    setHasBottomBar(true)
                    setHasCartIcon(true)
                    setHasClickableLogo(true)
                    setOnLogoClicked { findNavController().popBackStack() }
                }
            )
        )
        // Resizes the window for the soft keyboard and asks for the keyboard to be shown, so the
        // guest form fields can be reached above it.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    /**
     * The helpers here are written as extensions on CheckoutFragment, so they read the fragment's
     * private binding and view models as if they were members.
     */
    companion object {
        /**
         * Holds the guest profile from the last getCheckoutInfo call, and null after a signed-in
         * checkout. It can be read from outside but is set only in this companion.
         */
        var guestUser: UserProfile? = null
            private set
        /**
         * Request codes that onActivityResult matches results against; their setters are private,
         * so only this companion can change them.
         */
        var giftCardRequestCode = 7071
            private set
        var addPaymentRequestCode = 7070
            private set

        private var savedCardRequestCode = 7072

        /**
         * Builds the submission from the current state. The guest profile is sent only when no
         * user is signed in, and a delivery address only for delivery or dispatch modes. With no
         * basket or no delivery mode, LegacyDeliveryMode.Unknown decides whether an address is
         * built.
         */
        private fun CheckoutFragment.getCheckoutInfo(): BasketSubmissionInfo {
            val user = if (basketViewModel.signedInUser.value?.isPresent() == true) null else binding.guestView.guestUser
            // Side effect: each call also overwrites the shared guestUser value.
            guestUser = user
            val deliveryModeType = (basketViewModel.basket?.getDeliveryMode() ?: LegacyDeliveryMode.Unknown).deliveryModeType
            val deliveryAddress = if (deliveryModeType.isDeliveryOrDispatch()) buildDeliveryAddress(user) else null
            return BasketSubmissionInfo(
                contactNumber,
                user,
                deliveryAddress
            )
        }

        /**
         * Copies the basket's delivery address field by field into a ParcelDeliveryAddress with id
         * 0L. A basket must be present, because the basket is asserted non-null.
         */
        private fun CheckoutFragment.buildDeliveryAddress(guestUser: UserProfile?) =
            basketViewModel.basket!!.deliveryAddress.let {
                ParcelDeliveryAddress(
                    0L,
                    it.building,
                    it.streetAddress,
                    it.city,
                    it.zipCode,
                    it.phoneNumber,
                    it.specialInstructions
                )
            }

        /**
         * Store data (favourite toggle, loading overlay, error dialogs) is loaded and observed
         * only for a signed-in user; guests get none of these observers.
         */
        private fun CheckoutFragment.observeData() {
            if (basketViewModel.signedInUser.value?.isPresent() == true) {
                basketViewModel.basket?.let { basket ->
                    storeViewModel.setStore(basket.store)
                }

                // Null store emissions are skipped. Otherwise the header's favourite state follows
                // the store, and tapping it toggles the favourite through storeViewModel.
                storeViewModel.storeData.observe(viewLifecycleOwner) { store ->
                    store ?: return@observe
                    binding.orderDetailsHeader.setFavoriteState(store.isFavorite) { storeViewModel.toggleFavorite(store) }
                }

                storeViewModel.loadingData.observe(viewLifecycleOwner) {
                    requireActivity().setLoadingOverlay(it)
                }

                storeViewModel.errorData.observe(viewLifecycleOwner) {
                    // The error is read through getContentIfNotHandled, and no dialog is shown
                    // when it returns null.
                    it.getContentIfNotHandled()?.let { error -> ErrorDialog.show(requireActivity(), ErrorMessages.getErrorMessage(requireContext(), error)) }
                }
            }
        }

        /**
         * True only for OrderType.DISPATCH; it is false when there is no basket or no delivery
         * mode. This is narrower than isDeliveryOrDispatch, used for the address.
         */
        private fun CheckoutFragment.isDispatchOrder(): Boolean {
            val deliveryMode = basketViewModel.basket?.getDeliveryMode()
            return deliveryMode?.deliveryModeType == OrderType.DISPATCH
        }

        private fun CheckoutFragment.observeCheckoutState() {
            // The basket's loading flag drives the activity-wide overlay for as long as this view
            // lives.
            basketViewModel.loadingLiveData.observe(viewLifecycleOwner) {
                requireActivity().setLoadingOverlay(it)
            }

            basketViewModel.eventsLiveData.observe(viewLifecycleOwner) {
                it.getContentIfNotHandled()?.let { event ->
                    when (event) {
                        is BasketClosedEvent -> findNavController().popBackStack()

                        is RecentOrderEvent -> {
                            // Pops up to and including the dashboard home destination, so the back
                            // stack ends at the confirmation screen and back from it does not
                            // return to checkout.
                            val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_dashboard_home, true).build()
                            findNavController().navigate(
                                R.id.nav_order_confirmation,
                                bundleOf("recentOrderId" to event.orderId, "returnHome" to true),
                                navOptions
                            )
                        }

                        is BasketError -> {
                            // For an HTTP error the body is parsed as BasketNotTrustedError. An
                            // untrusted basket is routed by its message. A dispatch order whose
                            // message asks for a valid phone number gets the phone dialog.
                            // Anything else is shown as a generic problem dialog.
                            Logger.error(event.throwable, "BasketError happens")
                            if (event.throwable is HttpException) {
                                // The body can be read once; both parses below use this copy.
                                val errorBody = (event.throwable as HttpException).response()?.errorBody()?.string()
                                // The parsed value goes through an as? cast, so a body that fails
                                // to parse, is null or has another shape leaves errorModel null
                                // and falls through to the later branches.
                                val errorType = object : TypeToken<BasketNotTrustedError>() {}.type
                                val errorModel: BasketNotTrustedError? =
                                    runCatching { Gson().fromJson<Any>(errorBody, errorType) }
                                        .onFailure { Logger.exception(it) }
                                        .getOrNull() as? BasketNotTrustedError
                                if (errorModel != null && !errorModel.isTrusted) {
                                    val error = errorModel.message
                                    // The message checks ignore case and run in order, so the
                                    // first matching phrase picks the dialog. Only the
                                    // expired-code and too-many-attempts cases are logged to
                                    // analytics.
                                    if (error.contains("was not found", true)) {
                                        ToolkitDialog.show(
                                            requireActivity().supportFragmentManager,
                                            ToolkitDialog.DialogArguments(
                                                titleText = getString(R.string.checkout_basket_not_trusted_error_header),
                                                messageText = getString(R.string.checkout_basket_not_trusted_error_code_timed_out),
                                                primaryCtaText = getString(R.string.error_ok)
                                            ),
                                            ToolkitDialog.Actions()
                                        )
                                        AnalyticsTracker.getInstance().logVerificationError("Checkout page", "Code Expired")
                                    } else if (error.contains("attempts reached", true)) {
                                        ToolkitDialog.show(
                                            requireActivity().supportFragmentManager,
                                            ToolkitDialog.DialogArguments(
                                                titleText = getString(R.string.checkout_basket_not_trusted_error_header),
                                                messageText = getString(R.string.checkout_basket_not_trusted_error_too_many_attempts),
                                                primaryCtaText = getString(R.string.error_ok)
                                            ),
                                            ToolkitDialog.Actions()
                                        )
                                        AnalyticsTracker.getInstance().logVerificationError("Checkout page", error)
                                    } else if (error.contains("Invalid parameter `To`", true)) {
                                        ToolkitDialog.show(
                                            requireActivity().supportFragmentManager,
                                            ToolkitDialog.DialogArguments(
                                                titleText = getString(R.string.checkout_basket_not_trusted_invalid_phone_number_header),
                                                messageText = getString(R.string.checkout_basket_not_trusted_invalid_phone_number_error),
                                                primaryCtaText = getString(R.string.error_ok)
                                            ),
                                            ToolkitDialog.Actions(
                                                onPrimaryCtaClick = { dialog ->
                                                    dialog.dismiss()
                                                    binding.guestView.phoneNumberEdit.requestFocus()
                                                },
                                                dismissOnPrimaryCtaClick = true
                                            )
                                        )
                                    } else {
                                        // Any other untrusted message opens the code-entry dialog
                                        // with this fragment as its callback. An entered code
                                        // comes back through onCodeSubmitted, and a resend request
                                        // through onConfirmed.
                                        CheckoutPhoneVerificationDialog.showDialog(parentFragmentManager, error, this@observeCheckoutState)
                                    }
                                } else if (isDispatchOrder() && errorModel != null && errorModel.message.contains("valid phone number is required")) {
                                    val title = getString(R.string.checkout_change_phone_header)
                                    val message = getString(R.string.checkout_change_phone_message)
                                    val placeOrderLabel = getString(R.string.checkout_change_phone_place_order)
                                    val cancelLabel = getString(R.string.checkout_change_phone_cancel)
                                    // Confirming in the phone dialog calls submitOrder with no
                                    // code, so the contact-number check runs again before
                                    // resubmitting.
                                    PhoneNumberDialogFragment(
                                        10,
                                        { submitOrder() },
                                        title,
                                        message,
                                        placeOrderLabel,
                                        cancelLabel
                                    ).show(childFragmentManager, "ChangePhoneDialog")
                                } else {
                                    var oloError: OloError? = null
                                    try {
                                        // Tries the AppOloError wrapper first and falls back to a
                                        // plain OloError when the wrapper has no error. A parse
                                        // failure is logged and leaves oloError null.
                                        oloError =
                                            if (true) {
                                                Gson().fromJson(errorBody, AppOloError::class.java)?.error
                                                    ?: Gson().fromJson(errorBody, OloError::class.java)
                                            } else {
                                                Gson().fromJson(errorBody, OloError::class.java)
                                            }
                                    } catch (e: Throwable) {
                                        Logger.exception(e)
                                    }
                                    ToolkitDialog.show(
                                        requireActivity().supportFragmentManager,
                                        ToolkitDialog.DialogArguments(
                                            titleText = getString(R.string.error_theres_a_problem),
                                            messageText = oloError?.message?.takeIf { it.isNotEmpty() } ?: (event.throwable as HttpException).message(),
                                            primaryCtaText = getString(R.string.error_ok)
                                        ),
                                        ToolkitDialog.Actions()
                                    )
                                }
                            } else {
                                // Normal error
                                ErrorDialog.show(requireActivity(), ErrorMessages.getErrorMessage(requireContext(), event.throwable))
                            }
                        }

                        PayPalOption ->
                            DialogUtils.createMessageDialog(
                                requireActivity(),
                                getString(R.string.insufficientFunds),
                                getString(R.string.selectAnotherPayment)
                            ).show()

                        else -> FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Can not handle $event, within CheckoutFragment."))
                    }
                }
            }

            // Guest views are shown only while no signed-in user is present.
            basketViewModel.signedInUser.observe(viewLifecycleOwner) { user -> updateGuestViews(user) }

            // Every basket emission redraws the header, the product rows, the totals, the payment
            // rows (if already loaded), the tip view and the button label.
            basketViewModel.basketDataReference.observe(viewLifecycleOwner) { basketData ->
                Logger.debug("basketData.observe() -> $basketData")
                binding.orderDetailsHeader.bindBasket(basketData.basket)
                refreshProductViews()

                binding.orderTotalView.bind(OrderTotalData.fromBasket(basketData.basket, false))
                // Payments are re-set only if already loaded, and Google Pay stays offered only while
                // both the payment config and the current basket allow it (ASAP).
                basketViewModel.paymentsLiveData.value?.let { checkoutData ->
                    paymentAdapter.setItems(
                        checkoutData.copy(
                            paymentsConfig =
                                PaymentsConfig(
                                    checkoutData.paymentsConfig.hasPayInStore,
                                    checkoutData.paymentsConfig.hasCreditCardSupport,
                                    checkoutData.paymentsConfig.hasGiftCardSupport,
                                    checkoutData.paymentsConfig.hasGPaySupport && basketData.basket.isAsapOrder,
                                    checkoutData.paymentsConfig.isAvsRequired
                                )
                        )
                    )
                }

                // The tip view is hidden whenever the basket does not allow tips, and its options
                // are rebound from the totals only when tips are allowed.
                binding.tipView.setVisible(basketData.basket.allowsTip)
                if (basketData.basket.allowsTip) {
                    binding.tipView.bindTipOptions(calculateTotals(basketData))
                }

                // Clears a leftover tip the basket no longer allows. For example, tip 3.0 with
                // allowsTip false calls selectTip(null), while tip 0.0 leaves the selection as it
                // is.
                if (basketData.basket.tip != 0.0 && !basketData.basket.allowsTip) basketViewModel.selectTip(null)
                // Runs after the tip check; the label it builds adds basket.tip to the total.
                updatePlaceOrderButton()
            }

            basketViewModel.paymentsLiveData.observe(viewLifecycleOwner) {
                Logger.debug("paymentsData.observe() -> $it")
                // A null payments value leaves the adapter's current rows as they are.
                it?.let { paymentAdapter.setItems(it) }
            }

            // The store observers are set up last; observeData itself returns at once for guests.
            observeData()
        }
    }

    private fun validatePlaceOrder() {
        // scrollToInvalidView returns Unit, which is never null, so the elvis branch runs
        // submitOrder only when there is no invalid guest field.
        binding.guestView.firstInvalidField?.let {
            scrollToInvalidView(it)
        } ?: submitOrder()
    }

    /**
     * Run the minimum checks before place order is pushed
     */
    private fun placeOrderWhenValid() {
        // Pay-later path: it runs the same phone check but submits through submitPayLaterOrder
        // without a verification code or SMS key.
        checkPhoneAndRun {
            basketViewModel.submitPayLaterOrder(getCheckoutInfo(), 7074)
        }
    }

    /**
     * Resubmits the order with neither a verification code nor an SMS key.
     */
    fun placeOrderWithoutCode() {
        submitOrder()
    }

    /** Sends an SMS verification code to [phoneNumber] (PhoneNumberCallback's handler). */
    fun sendSms(phoneNumber: String) = viewLifecycleOwner.lifecycleScope.launch { SendSmsCoroutine(this@CheckoutFragment, phoneNumber).send() }

    /**
     * Called by the verification dialog; the entered code is attached to a freshly built
     * submission.
     */
    override fun onCodeSubmitted(code: String) {
        submitOrder(verificationCode = code)
    }

    /**
     * Builds new checkout info on every call. The verification code is always set, even when null.
     * The SMS key is attached only for dispatch orders and only when it is non-empty.
     */
    fun submitOrder(
        verificationCode: String? = null,
        smsVerificationKey: String? = null
    ) {
        checkPhoneAndRun {
            val info = getCheckoutInfo()
            info.verificationCode = verificationCode
            if (isDispatchOrder()) {
                if (!smsVerificationKey.isNullOrEmpty()) {
                    info.smsVerificationKey = smsVerificationKey
                }
            }
            basketViewModel.submitDetails(info)
        }
    }

    private fun scrollToInvalidView(invalidView: View) {
        // Scrolls to the field's top offset within its parent, then gives the field focus.
        binding.scrollView.smoothScrollTo(0, invalidView.top)
        invalidView.requestFocus()
    }

    private fun setupViews() {
        binding.processOrderButton.setOnClickListener { validatePlaceOrder() }
        // Every result from the guest form pushes the current guest profile into the view model.
        binding.guestView.setListener(object : CheckoutCallback {
            override fun onResult() {
                basketViewModel.updateGuestDetails(binding.guestView.guestUser)
            }
        })

        // setupTip selects the default 20% tip before payments are requested and before
        // observeCheckoutState starts observing basket data.
        setupTip()
        setupPaymentListener()
        basketViewModel.refreshPayments()

        // This recycler lists payment methods, not products; product rows are added to
        // productLayout by refreshProductViews.
        val recyclerView = binding.productsRecycler
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = paymentAdapter
        // With nested scrolling off and focus disabled, the list scrolls with the enclosing scroll
        // view instead of on its own.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusable = false

        // The begin-checkout event is logged on each view setup that finds a basket.
        basketViewModel.basket?.let { AnalyticsTracker.logBeginCheckout(it) }
        // The button is disabled while an order is being submitted; null counts as none.
        basketViewModel.getSubmitInProgress().observe(viewLifecycleOwner) { binding.processOrderButton.isEnabled = !(it ?: false) }
    }

    /**
     * Routes adapter callbacks: adding a gift card, a credit card or a general payment method
     * opens another screen whose result returns through onActivityResult, while a selected method
     * goes to the view model.
     */
    private fun CheckoutFragment.setupPaymentListener() {
        paymentAdapter.setListener(
            object : CreditCardAdapter.Listener {
                override fun onAddGiftCardClicked() {
                    startActivityForResult(
                        AddGiftCardActivity.createIntent(requireContext()),
                        giftCardRequestCode
                    )
                }

                // Card entry goes through the PCI proxy, whose zip-code step reports back under
                // request code 9030.
                override fun onAddCreditCardClicked() {
                    launchPciProxy()
                }

                override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
                    // Choosing pay-later places the order at once instead of only selecting it.
                    // When a reward is applied, the split-payment alert must be confirmed first.
                    if (paymentMethod == PayLaterPaymentMethod) {
                        if (basketViewModel.isRewardApplied()) {
                            showSplitPaymentAlert()
                        } else {
                            placeOrderWhenValid()
                        }
                    } else {
                        basketViewModel.selectPaymentMethod(paymentMethod)
                    }
                }

                override fun onAddPaymentMethodClicked() {
                    // Does nothing until payments have loaded, because the support flags come from
                    // the loaded payments config.
                    basketViewModel.paymentsLiveData.value?.paymentsConfig?.let {
                        startActivityForResult(
                            AddPaymentMethodActivity.createIntent(
                                requireContext(),
                                AddPaymentMethodActivity.Arguments(
                                    it.hasCreditCardSupport,
                                    it.hasGiftCardSupport,
                                    it.isAvsRequired
                                )
                            ),
                            addPaymentRequestCode
                        )
                    }
                }
            }
        )
    }

    /**
     * Continue dismisses the alert and places the pay-later order; cancel only dismisses it.
     */
    private fun showSplitPaymentAlert() {
        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.DialogArguments(
                titleText = getString(R.string.split_payment_alert_title),
                messageText = getString(R.string.split_payment_alert_message),
                primaryCtaText = getString(R.string.split_payment_alert_continue),
                secondaryCtaText = getString(R.string.split_payment_alert_cancel)
            ),
            ToolkitDialog.Actions(
                onPrimaryCtaClick = {
                    it.dismiss()
                    placeOrderWhenValid()
                },
                onSecondaryCtaClick = { it.dismiss() }
            )
        )
    }

    /**
     * Each view setup resets the tip to 20 percent and saves the matching "20%" label, replacing
     * any earlier choice.
     */
    private fun setupTip() {
        basketViewModel.selectTip(PercentTipData(20))
        basketViewModel.saveTipOptionType("20%")

        binding.tipView.setListener(object : CheckoutTipView.TipSelectionListener {
            // Preset buttons send a percentage and the custom field sends an absolute amount; both
            // replace the current tip selection.
            override fun onPresetTipSelected(percentage: Int) {
                basketViewModel.selectTip(PercentTipData(percentage))
            }

            override fun onCustomTipSelected(amount: Double) {
                basketViewModel.selectTip(AbsoluteTipData(amount))
            }

            override fun onTipLabelChanged(tipOption: String?) {
                tipOption?.let {
                    // Only non-null options are saved, as the label shown (the same form as the "20%" set above).
                    basketViewModel.saveTipOptionType(it)
                }
            }
        })

        // Sets the allocation text for dispatch, pickup and curbside orders; any other type, or no
        // basket, leaves the layout's own text.
        when (basketViewModel.basket?.getDeliveryMode()?.deliveryModeType) {
            OrderType.DISPATCH -> tipViewBinding.tipAllocationDescription.text = getString(R.string.tip_allocation_delivery_description)
            OrderType.PICKUP,
            OrderType.CURBSIDE -> tipViewBinding.tipAllocationDescription.text = getString(R.string.tip_allocation_curbside_description)
            else -> { // Do nothing
            }
        }
    }

    /**
     * Opens the PCI proxy card form. On tokenization it starts the zip-code screen with the token
     * and the signed-in flag, and errors are shown in a dialog.
     */
    fun launchPciProxy() {
        pciProxyUiHelper.launch(
            requireActivity(),
            { tokenizationId: String ->
                Logger.debug("PCI Proxy: onTokenizationSuccess")
                // Both callbacks may arrive after the fragment has left its activity, so they act
                // only while it is still attached.
                if (activity != null && isAdded) {
                    val intent = Intent(requireActivity(), PciProxyAddZipCodeActivity::class.java)
                    // onActivityResult reads the token back under this same extra key, so the two
                    // keys must stay identical.
                    intent.putExtra("1b5cecc7c7de000b#6qj55VaVtinutsyrku3dD7vPaQh7p8xqDaSS3hBCTjgB", tokenizationId)
                    intent.putExtra("IS_AUTHENTICATED", userRepository.isSignedIn())
                    startActivityForResult(intent, 9030)
                }
            },
            { error -> if (activity != null && isAdded) ErrorDialog.show(requireActivity(), ErrorMessages.getErrorMessage(requireContext(), error)) },
            false
        )
    }

    /**
     * The keyboard is hidden for every result, including ones passed on to super.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        DimensionUtils.hideKeyboard(requireActivity())
        when {
            // For the three add-payment request codes, the parcelled AddPaymentMethodResult is
            // turned into a gift-card or credit-card basket method. Other method types and missing
            // extras are ignored.
            resultCode == Activity.RESULT_OK &&
                (requestCode == addPaymentRequestCode || requestCode == savedCardRequestCode || requestCode == giftCardRequestCode) -> {
                data?.extras?.let {
                    val result = it.getParcelable<AddPaymentMethodResult>("AddPaymentMethodResult")
                    result?.let { paymentResult ->
                        when (val paymentMethod = paymentResult.paymentMethod) {
                            is NewGiftCardPaymentMethod -> {
                                // The gift card is wrapped with true as the second argument,
                                // whereas the credit card is wrapped from its converted card
                                // alone.
                                basketViewModel.addNewPaymentMethod(GiftCardPaymentMethod(paymentMethod.toStoreValueCard(), true))
                                // Loyalty status is logged as null when no user is signed in.
                                AnalyticsTracker.getInstance().logAddPaymentInfo(
                                    "giftcard",
                                    basketViewModel.signedInUser.value
                                        ?.orElse(null)
                                        ?.let { user -> isLoyaltyMember(user) },
                                    paymentMethod.isSaveOnFile()
                                )
                            }

                            is AddCreditCardPaymentMethod -> {
                                basketViewModel.addNewPaymentMethod(CreditCardPaymentMethod(paymentMethod.toCreditCard()))
                                AnalyticsTracker.getInstance().logAddPaymentInfo(
                                    "creditcard",
                                    basketViewModel.signedInUser.value
                                        ?.orElse(null)
                                        ?.let { user -> isLoyaltyMember(user) },
                                    paymentMethod.saveCard
                                )
                            }

                            else -> {
                                // Do nothing
                            }
                        }
                    }
                }
            }

            // Zip-code screen result: missing extras become an empty token, an empty zip and a
            // save flag of false.
            resultCode == Activity.RESULT_OK && requestCode == 9030 -> {
                basketViewModel.addTokenizedCard(
                    data?.getStringExtra("1b5cecc7c7de000b#6qj55VaVtinutsyrku3dD7vPaQh7p8xqDaSS3hBCTjgB").orEmpty(),
                    data?.getStringExtra("arg_key_zip_code").orEmpty(),
                    data?.getBooleanExtra("arg_key_save_card", false) == true
                )
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Converts an entered card into the SDK CreditCard. The suffix is the last four characters, so
     * "4111111111111111" gives "1111"; a number shorter than four characters makes substring
     * throw. Expiration is year then month with no padding added, so year 2027 and month 5 give
     * "2027-5".
     */
    private fun AddCreditCardPaymentMethod.toCreditCard(): CreditCard =
        CreditCard().apply {
            setCardnumber(this@toCreditCard.cardNumber)
            setCardType(this@toCreditCard.cardType.cardName)
            setExpirymonth(this@toCreditCard.expiryMonth)
            setExpiryyear(this@toCreditCard.expiryYear)
            setCvv(this@toCreditCard.cvv)
            setZip(this@toCreditCard.zipCode)
            setCardSuffix(this@toCreditCard.cardNumber.substring(this@toCreditCard.cardNumber.length - 4))
            setExpiration("${this@toCreditCard.expiryYear}-${this@toCreditCard.expiryMonth}")
            // Must run after setCardType and setCardSuffix, because the description reads both
            // back.
            setDescription(resources.getString(R.string.checkout_credit_card_name, getCardType(), getCardSuffix()))
            setSaveOnFile(this@toCreditCard.saveCard)
            this@toCreditCard.billingAddress?.let {
                setAddress1(it.address1)
                setCity(it.city)
                setState(it.state)
            }
        }

    /**
     * Copies number, PIN, balance and the save-on-file flag into the SDK's stored-value card.
     */
    private fun NewGiftCardPaymentMethod.toStoreValueCard() =
        StoreValueCard().apply {
            setCardNumber(this@toStoreValueCard.getCardNumber())
            setCardPin(this@toStoreValueCard.getCardPin())
            setBalance(this@toStoreValueCard.balance)
            setSaveOnFile(this@toStoreValueCard.isSaveOnFile())
        }

    /**
     * Also pushes the guest details to the view model each time. The label formats total plus tip,
     * so total 24.50 with tip 4.90 fills the placeholder with 29.4; with no basket the text
     * becomes null.
     */
    private fun updatePlaceOrderButton() {
        basketViewModel.updateGuestDetails(binding.guestView.guestUser)
        binding.processOrderButton.text =
            basketViewModel.basket?.let {
                getString(R.string.basket_place_order_button).format(it.total + it.tip)
            }
    }

    /**
     * Rebuilds every product row from scratch on each call. With no basket it returns before
     * clearing, so the old rows stay.
     */
    private fun refreshProductViews() {
        val basket = basketViewModel.basket ?: return
        binding.productLayout.removeAllViews()
        val inflater = layoutInflater

        basket.products.forEachIndexed { _, basketProduct ->
            val view =
                inflater.inflate(
                    R.layout.checkout_product_view,
                    binding.productLayout,
                    false
                ) as CheckoutProductView
            view.bind(basketProduct, viewLifecycleOwner.lifecycleScope)
            // Appending at childCount keeps the rows in the same order as basket.products.
            binding.productLayout.addView(view, binding.productLayout.childCount)
        }
    }

    /**
     * The guest form, its card and its divider are shown or hidden together, based only on whether
     * a user is present.
     */
    private fun updateGuestViews(userOptional: Optional<DrabeLioUser>) {
        binding.guestView.setVisible(!userOptional.isPresent())
        binding.guestLayoutCard.setVisible(!userOptional.isPresent())
        binding.guestDivider.setVisible(!userOptional.isPresent())
    }

    /**
     * An invalid number gets the field error from isPhoneNumberValid plus a modal and an analytics
     * event. The block runs only when the number is valid.
     */
    private fun checkPhoneAndRun(onRequirementsValid: () -> Unit) {
        var requirementSatisfied = true
        if (isPhoneNumberValid(showError = true).not()) {
            requirementSatisfied = false
            ToolkitDialog.show(
                childFragmentManager,
                ToolkitDialog.DialogArguments(
                    headerText = getString(R.string.message_error_phone_required_title),
                    messageText = getString(R.string.message_error_phone_required),
                    primaryCtaText = getString(R.string.got_it)
                ),
                ToolkitDialog.Actions()
            )

            AnalyticsTracker.getInstance().logInvalidNumberModal("Checkout page")
        }
        if (requirementSatisfied) onRequirementsValid()
    }

    /**
     * An empty formatted number fails with the "phone number" error. Otherwise the number is
     * formatted again and checked against 10, and a failure there uses the separate "need phone"
     * message.
     */
    private fun isPhoneNumberValid(showError: Boolean): Boolean {
        val phoneNumberEditText = binding.guestView.phoneNumberEdit
        val phoneNumber = AppHelper.formatPhoneNumber(contactNumber)
        return if (TextUtils.isEmpty(phoneNumber)) {
            if (showError) {
                phoneNumberEditText.error = getString(R.string.checkoutPhoneNumberValidationError)
            }

            false
        } else if (!Validators.isValidPhoneNumber(AppHelper.formatPhoneNumber(phoneNumber), 10)) {
            if (showError) {
                phoneNumberEditText.error = getString(R.string.validateNeedPhone)
            }

            false
        } else {
            true
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Permission results go to the location-permission handler and then to the repository.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results go to the location-permission handler first, then every permission named in the
        // request is reported as changed.
        handleLocationPermissionResult(requestCode, grantResults)
        permissionsRepository.onPermissionsChanged(*permissions)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Without a basket nothing is set up or observed; the fragment only pops its nav
        // controller's back stack.
        if (basketViewModel.hasBasket()) {
            // setupViews registers the adapter listener and the submit-progress observer before
            // observeCheckoutState begins filling the views.
            setupViews()
            observeCheckoutState()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Resend request from the verification dialog. A blank contact number only shows a toast;
     * otherwise the OTP is resent in the view's lifecycle scope with the loading overlay shown.
     */
    override fun onConfirmed() {
        val phone = contactNumber
        if (phone.isBlank()) {
            Toast.makeText(requireContext(), R.string.checkoutPhoneNumberValidationError, Toast.LENGTH_SHORT).show()
            return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                requireActivity().setLoadingOverlay(true)
                // Examples: cleanPhone 5551234567 becomes +15551234567; cleanPhone 15551234567 (11
                // digits starting with 1) becomes +15551234567; a number already starting with +
                // is kept exactly as typed.
                val cleanPhone = phone.digitsOnly()
                // Normalise to an international number, defaulting to country code 1
                val formattedPhone =
                    when {
                        phone.startsWith("+") -> phone
                        cleanPhone.startsWith("1") && cleanPhone.length == 11 -> "+$cleanPhone"
                        else -> "+1$cleanPhone"
                    }
                // The resend call runs on the IO dispatcher, keeping the main thread free.
                withContext(Dispatchers.IO) {
                    twillioRepository.resendOtp(formattedPhone)
                }
                Logger.debug("OTP resend successful for phone: $formattedPhone")
            } catch (error: Throwable) {
                // Cancellation, such as the view being destroyed, is rethrown so it ends the
                // coroutine instead of showing an error dialog.
                if (error is CancellationException) throw error
                Logger.error(error, "Failed to resend OTP")
                ErrorDialog.show(
                    requireActivity(),
                    ErrorMessages.getErrorMessage(requireContext(), error) ?: getString(R.string.error_theres_a_problem)
                )
            } finally {
                // Uses the nullable activity because the fragment may be detached by the time the
                // finally block runs, where requireActivity would throw.
                activity?.setLoadingOverlay(false)
            }
        }
    }
}
