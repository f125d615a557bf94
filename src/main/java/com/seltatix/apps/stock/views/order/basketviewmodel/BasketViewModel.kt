package com.seltatix.apps.stock.views.order.basketviewmodel

import app.account.UserSession
import app.basket.BasketData
import app.basket.BasketErrorEvent
import app.basket.BasketEvent
import app.basket.BasketSubmissionInfo
import app.basket.BasketUserState
import app.basket.GooglePayOption2
import app.basket.NoOpBasketEvent
import app.basket.RecentOrderEvent
import app.basket.PaymentsData
import app.basket.TipData
import app.basket.PercentTipData
import app.basket.AbsoluteTipData
import app.basket.PaymentMethod
import app.basket.CreditCardBasketPaymentMethod
import app.basket.GiftCardBasketPaymentMethod
import app.basket.PayInStorePaymentMethod
import app.basket.PciCardBasketPaymentMethod
import app.basket.withoutCardMethods
import app.basket.withoutStoreMethods
import app.drabelio.model.UserProfile
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import java.util.Optional
import payment.card.PciProxyCardInfoRepository
import app.basket.pickPrimary
import app.basket.toPaymentsConfig
import app.basket.args.BasketIntent
import app.checkout.PaymentOptionWithDeduction
import app.checkout.PlaceOrderApi
import app.handoff.DeliveryHandOff
import app.handoff.HandOffMode
import app.handoff.TakeOutHandOff
import app.loyalty.LoyaltyManager
import app.order3.containsReward
import app.order3.requiresVehicleInfo
import app.payment4.GooglePayClient
import app.store.AppSession
import app.store.FavoriteOrderService
import app.store.Menu2
import checkout.BasketUpdateState
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository
import com.seltatix.stock.core.push.PushNotificationRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import resource.Resource

/**
 * Basket and checkout state shared by the ordering screens of one activity: the basket with its
 * rewards and recommendations, the guest's choices (time, tip, delivery details), payment data and
 * one-shot basket events. The work itself is done by the pieces in this package.
 */
@HiltViewModel
class BasketViewModel @Inject constructor(
    placeOrderApi: PlaceOrderApi,
    pushNotificationRepository: PushNotificationRepository,
    val userRepository: UserSession,
    val appLoyaltyRepository: LoyaltyManager,
    private val googlePayClient: GooglePayClient,
    private val extensionsRepository: DrabeLioExtensionsRepository,
) : ViewModel() {

    private val submitter: BasketSubmitter =
        BasketSubmitter.PushTokenBasketSubmitter(placeOrderApi, pushNotificationRepository, userRepository)

    val basketData = MutableLiveData<BasketData>()
    val basketDataReference: LiveData<BasketData> get() = basketData
    val basketLiveData: LiveData<BasketData> get() = basketData

    val eventsLiveData = MutableLiveData<Resource<BasketEvent>>()
    val basketEvents: LiveData<Resource<BasketEvent>> get() = eventsLiveData

    val loadingLiveData = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = loadingLiveData

    val paymentsLiveData = MutableLiveData<PaymentsData>()
    val recommendationsLiveData = MutableLiveData<List<Product>>()
    private val submitInProgress = MutableLiveData(false)

    var userState = BasketUserState()
        private set

    private var lastSubmissionInfo: BasketSubmissionInfo? = null
    private var tipOptionType: String? = null

    val basket: Basket? get() = AppSession.getInstance().basket

    init {
        basket?.let { updateBasket(it) }
    }

    fun hasBasket(): Boolean = basket != null

    fun getSubmitInProgress(): LiveData<Boolean> = submitInProgress

    fun getLastSubmissionInfo(): BasketSubmissionInfo? = lastSubmissionInfo

    fun getGooglePayClient(): GooglePayClient = googlePayClient

    fun getExtensionsRepository(): DrabeLioExtensionsRepository = extensionsRepository

    fun getBasketTransferer(): BasketTransferer = BasketTransferer()

    fun isRewardApplied(): Boolean = basket?.appliedRewards?.isNotEmpty() == true

    fun updateUserState(transform: (BasketUserState) -> BasketUserState) {
        userState = transform(userState)
    }

    fun hasProductsOf(basket: Basket): Boolean = !basket.products.isNullOrEmpty()

    fun needsPaymentOf(basket: Basket): Boolean = basket.total > 0.0

    /** Posts the basket, keeping the rewards and recommendations already loaded. */
    fun updateBasket(basket: Basket) {
        basketData.value = UpdateBasketData(basket, this)(basketData.value ?: BasketData(basket))
    }

    /** Loads the rewards and recommendations for [basket] and posts them with it. */
    suspend fun refreshBasket(basket: Basket) {
        val rewards = if (userRepository.isSignedIn()) LoadRewardsSafely()() else emptyList()
        val recommendations = loadRecommendations(basket, basket.store)
        recommendationsLiveData.value = recommendations
        updateBasket(basket)
        basketData.value = SetRecommendations(recommendations)(SetLoyaltyRewards(rewards)(basketData.value!!))
    }

    /** Makes the basket held by the session the one shown. */
    fun syncBasket(basket: Basket) {
        AppSession.getInstance().basket = basket
        updateBasket(basket)
    }

    fun reloadBasket() {
        basket?.let { launchTask { refreshBasket(it) } }
    }

    fun onBasketChange(intent: BasketIntent) {
        loadingLiveData.value = true
        viewModelScope.launch { HandleBasketIntent(intent, this@BasketViewModel)() }
    }

    fun applyPromoCode(code: String) = launchTask(onError = {
        eventsLiveData.value = BasketErrorEvent(InvalidCouponException(it)).wrap()
    }) {
        AppSession.getInstance().applyCoupon(code)
        basket?.let { syncBasket(it) }
    }

    fun applyLoyaltyReward(reward: LoyaltyReward) = launchTask(onError = ReportRewardError(reward, this)) {
        if (basket?.containsReward(reward) == true) AppSession.getInstance().removeReward(reward)
        else AppSession.getInstance().applyReward(reward)
        basket?.let { syncBasket(it) }
    }

    fun setDeliveryInstruction(instruction: String) = updateUserState(SetDeliveryInstruction(instruction))

    fun setBuilding(building: String) = updateUserState(SetBuildingTransform(building))

    fun selectTip(tip: TipData?) {
        updateUserState { it.copy(selectedTipData = tip) }
        val amount = basket?.let { b ->
            when (tip) {
                is PercentTipData -> b.subtotal * tip.percent / 100.0
                is AbsoluteTipData -> tip.amount
                null -> 0.0
            }
        } ?: 0.0
        launchTask(showLoading = false) {
            AppSession.getInstance().setTip(amount)
            basket?.let { updateBasket(it) }
        }
    }

    /** The tip button the guest chose ("20%", "custom" ...), reported with the purchase. */
    fun saveTipOptionType(type: String) {
        tipOptionType = type
    }

    /** Basket → checkout: curbside orders need the vehicle first, others go on to the time step. */
    fun startCheckout() {
        val basket = basket ?: return
        eventsLiveData.value = if (basket.requiresVehicleInfo()) {
            GooglePayOption2.wrap()
        } else {
            NoOpBasketEvent.wrap()
        }
    }

    fun setTimeWanted(timeWanted: BasketTimeWanted?) = launchTask {
        SetTimeWantedHandler(timeWanted, this)()
    }

    fun changeTakeOutHandOff(handOff: TakeOutHandOff) = changeHandOff(handOff)

    fun changeDeliveryHandOff(handOff: DeliveryHandOff) = changeHandOff(handOff)

    /** Moves the basket to the store and mode of [handOff]. */
    fun changeHandOff(handOff: HandOffMode) = launchTask {
        val current = basket
        if (current == null) {
            AppSession.getInstance().basket = getBasketTransferer().transfer(handOff)
            basket?.let { syncBasket(it) }
        } else {
            BasketTransferResult(current, this, handOff)()
            basket?.let { syncBasket(it) }
        }
    }

    /** Transfers a basket that holds products to the store and mode of [handOff]. */
    suspend fun applyHandOff(basket: Basket, handOff: HandOffMode) {
        BasketTransferResult(basket, this, handOff)()
        this.basket?.let { syncBasket(it) }
    }

    suspend fun preflightHandOff(basket: Basket, handOff: HandOffMode): BasketUpdateState {
        if (basket.store.id == handOff.store.id) return BasketUpdateState.Refreshed
        val products = HashMap(Menu2.getInstance().productsById)
        return transferPreflight(handOff.store, basket, products)
    }

    /** Drops [lines] that the target store does not sell, then moves the basket there. */
    fun transferBasketLines(lines: List<BasketProduct>, handOff: HandOffMode) = launchTask {
        AppSession.getInstance().removeProducts(lines)
        BasketProductsTransfer(lines, this, handOff)()
    }

    /** Loads what the basket's store accepts and the guest's saved cards, then posts it. */
    fun refreshPayments() = launchTask { PaymentsRefresh(this)() }

    suspend fun loadPaymentsData(): PaymentsData? {
        basket ?: return null
        val config = toPaymentsConfig(AppSession.getInstance().fetchBillingSchemes())
        val methods: List<PaymentMethod> = LoadCreditCards(config, this)().map { CreditCardBasketPaymentMethod(it) } +
            LoadStoreValueCards(config, this)().map { GiftCardBasketPaymentMethod(it) }
        return PaymentsData(config, methods, pickPrimary(methods))
    }

    fun setPaymentsData(basket: Basket, paymentsData: PaymentsData) {
        paymentsLiveData.value = app.basket.applyDeductions(paymentsData, basket)
    }

    /** Remembers [info] and places the order with the payment methods chosen at checkout. */
    fun submitDetails(info: BasketSubmissionInfo) {
        lastSubmissionInfo = info
        val payments = paymentsLiveData.value
        val options = payments?.selectedPaymentMethod.orEmpty().map { app.basket.toPaymentOption(it, payments!!.deductionFor(it)) }
        submitBasketFrom(info, options)
    }

    /** Places the order with [paymentOptions]; the resulting order is posted as an event. */
    fun submitBasketFrom(info: BasketSubmissionInfo, paymentOptions: List<PaymentOptionWithDeduction>) = launchTask {
        val basket = basket ?: return@launchTask
        submitInProgress.value = true
        try {
            val order: RecentOrder = submitter.submit(
                basket,
                info.guestUser?.let { app.basket.toContactInfo(it, info.phoneNumber) } ?: app.checkout.UserInfo.LoggedUserInfo(info.phoneNumber),
                paymentOptions.toTypedArray(),
                emptyMap(),
                info.smsVerificationKey ?: info.verificationCode ?: ""
            )
            // The confirmation screen finds the order among the cached recent orders.
            FavoriteOrderService.getInstance().setOrderStore(order, basket.store)
            AppSession.getInstance().clearBasket()
            eventsLiveData.value = RecentOrderEvent(order).wrap()
        } finally {
            submitInProgress.value = false
        }
    }

    /** Runs [block] in the view-model scope with the loading flag set; failures become events. */
    private fun launchTask(
        showLoading: Boolean = true,
        onError: (Throwable) -> Unit = { eventsLiveData.value = BasketErrorEvent(it).wrap() },
        block: suspend () -> Unit
    ) {
        if (showLoading) loadingLiveData.value = true
        viewModelScope.launch { RunWithLoading(block, onError, showLoading, this@BasketViewModel)() }
    }

    // --- Checkout (CheckoutFragment) ---

    /** The signed-in user, empty for a guest. */
    val signedInUser: LiveData<Optional<DrabeLioUser>> =
        MutableLiveData(Optional.ofNullable(if (userRepository.isSignedIn()) userRepository.getUserProperties() as? DrabeLioUser else null))

    /** Card details come from the PCI Proxy service; its repository is set where that service is built. */
    var pciProxyCardInfoRepository: PciProxyCardInfoRepository? = null

    private var guestDetails: UserProfile? = null

    /** The guest form as last typed (sent with the order through [submitDetails]). */
    fun updateGuestDetails(guest: UserProfile) {
        guestDetails = guest
    }

    /** Pay in store stands alone; gift cards add up; one card pays what the gift cards leave. */
    fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        val data = paymentsLiveData.value ?: return
        val selected = when (paymentMethod) {
            is PayInStorePaymentMethod -> listOf(paymentMethod)
            is GiftCardBasketPaymentMethod ->
                if (data.isSelected(paymentMethod)) data.selectedPaymentMethod - paymentMethod
                else withoutStoreMethods(data.selectedPaymentMethod) + paymentMethod
            else -> withoutCardMethods(withoutStoreMethods(data.selectedPaymentMethod)) + paymentMethod
        }
        basket?.let { setPaymentsData(it, data.copy(selectedPaymentMethod = selected)) }
    }

    /** A card or gift card entered at checkout joins the list and is chosen. */
    fun addNewPaymentMethod(paymentMethod: PaymentMethod) {
        val data = paymentsLiveData.value ?: return
        paymentsLiveData.value = data.copy(paymentMethods = data.paymentMethods + paymentMethod)
        selectPaymentMethod(paymentMethod)
    }

    /** A card tokenized by the PCI Proxy: its details are fetched, then it is chosen like a new card. */
    fun addTokenizedCard(tokenizationId: String, zipCode: String, saveCard: Boolean) = launchTask {
        val repository = pciProxyCardInfoRepository ?: throw IllegalStateException("PCI Proxy is not available.")
        addNewPaymentMethod(PciCardBasketPaymentMethod(tokenizationId, repository.getCardInfo(tokenizationId), zipCode, saveCard))
    }

    /**
     * Pay later (Google Pay): remembers [info], then asks the wallet for the basket's total under
     * [requestCode]; the wallet's answer places the order (PaymentEventCollector).
     */
    fun submitPayLaterOrder(info: BasketSubmissionInfo, requestCode: Int) = launchTask {
        val basket = basket ?: return@launchTask
        lastSubmissionInfo = info
        if (!ReadyToPayCheck(this)()) throw IllegalStateException("Google Pay is not available.")
        val ids = WorldPayIdsRequest(this)()
        googlePayClient.requestPayment(basket.total + basket.tip, ids.orderId, ids.transactionId, requestCode)
    }

    /** Moves the session's basket to the store and mode of a hand-off. */
    inner class BasketTransferer {
        suspend fun transfer(handOff: HandOffMode): Basket =
            AppSession.getInstance().transferTo(handOff.store, handOff.deliveryMode, (handOff as? DeliveryHandOff)?.deliveryAddress)
    }

    companion object {
        /** Reference of the reward the basket itself carries (not one chosen by the guest). */
        @JvmStatic
        fun basketReference(): String? = AppSession.getInstance().basket?.appliedRewards?.firstOrNull()?.reference
    }
}
