package com.seltatix.apps.stock.views.order.checkout

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.impl.OloBasketService
import app.basket.BasketErrorEvent
import app.basket.BasketSubmissionInfo
import app.basket.CreditCardBasketPaymentMethod
import app.basket.GiftCardBasketPaymentMethod
import app.basket.PayInStorePaymentMethod
import app.basket.PaymentMethod
import app.basket.PciCardBasketPaymentMethod
import app.basket.RecentOrderEvent
import app.drabelio.request.OloError
import app.model2.CacheMode
import app.store.AppSession
import app.store.Menu2
import app.store.StoreManager
import app.toolkit.dialog.ToolkitDialog
import com.google.gson.Gson
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard
import com.seltatix.DrabeLioCoreSDK.Models.User
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CreditCardAdapter
import com.seltatix.toolkit.views.ToolkitToggleLayout
import com.seltatix.apps.stock.views.profile.ProfileScreens
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import com.seltatix.sdk.pciproxy.ui.PciProxyAddZipCodeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pci.PciProxyUiHelper
import retrofit2.HttpException
import stubs.StubServer

/**
 * Placing an order from checkout through the members CheckoutFragment calls on the activity-scoped
 * BasketViewModel (payments loaded from the store's billing schemes, the method chosen, the order
 * submitted), against the ordering stand-in; and the checkout's tip picker.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private lateinit var server: StubServer
    private lateinit var model: BasketViewModel
    private lateinit var host: ScreenResolutionActivity
    private var member = false

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        startBasket()
        host = Robolectric.buildActivity(ScreenResolutionActivity::class.java).create().get()
        model = ViewModelProvider(host)[BasketViewModel::class.java]
        model.refreshPayments()
        await { model.paymentsLiveData.value != null }
    }

    /** A new basket at store 101 with two burgers. */
    private fun startBasket() {
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        val burger = Menu2.getInstance().allProducts(store).first { it.name == "Classic Burger" }
        val options = Menu2.getInstance().getModifierCategories(burger, CacheMode.OriginalData, false).flatMap { it.modifiers }
        val session = AppSession.getInstance()
        session.setBasket(OloBasketService("").setStore(store))
        session.addProduct(burger, 2, options.filter { it.name in setOf("Medium", "Side salad") }.map { ProductModifierSelected(it, 1) }, "", "")
    }

    @After
    fun tearDown() {
        if (member) ProfileScreens.reset()
        AppSession.getInstance().clearBasket()
        server.stop()
    }

    /** Idles the main looper (and waits for network threads) until [done]. */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun awaitEvent() = await { model.getSubmitInProgress().value == false && model.eventsLiveData.value != null }

    private fun lastEvent() = model.eventsLiveData.value?.peekContent()

    private fun guest() = BasketSubmissionInfo("5555550123", User().apply {
        setFirstName("Ana"); setLastName("Guest"); setEmailAddress("ana@example.com"); setContactNumber("5555550123")
    })

    @Test
    fun aGuestPaysInStoreAndTheOrderIsPlaced() {
        val config = model.paymentsLiveData.value!!.paymentsConfig
        assertTrue(config.hasPayInStore && config.hasCreditCardSupport && config.hasGiftCardSupport)

        model.selectPaymentMethod(PayInStorePaymentMethod)
        model.submitDetails(guest())
        awaitEvent()

        val order = (lastEvent() as RecentOrderEvent).order
        assertTrue(order.orderRef.startsWith("R"))
        assertNull(AppSession.getInstance().basket)
    }

    @Test
    fun giftCardsPayFirstACardTheRestAndADeclinedCardKeepsTheBasket() {
        server.addGiftCard("6006492222222222", "4321", 5.0, null)
        val basket = model.basket!!
        val giftCard = GiftCardBasketPaymentMethod(StoreValueCard().apply {
            setCardNumber("6006492222222222"); setCardPin("4321"); setBalance(5.0)
        }, isNew = true)
        val card = CreditCardBasketPaymentMethod(CreditCard().apply {
            setCardnumber("4111111111111111"); setCvv("123"); setExpirymonth(12); setExpiryyear(2030)
        }, isNew = true)

        model.selectPaymentMethod(PayInStorePaymentMethod)
        model.addNewPaymentMethod(giftCard)
        model.addNewPaymentMethod(card)
        var payments = model.paymentsLiveData.value!!
        // Pay in store gives way to the gift card, which takes its balance; the card pays the rest.
        assertEquals(listOf(giftCard, card), payments.selectedPaymentMethod)
        assertEquals(5.0, payments.deductionFor(giftCard).total, 0.001)
        assertEquals(basket.total + basket.tip - 5.0, payments.deductionFor(card).total, 0.001)

        model.submitDetails(guest())
        awaitEvent()
        val error = (lastEvent() as BasketErrorEvent).error as HttpException
        assertEquals("Your card was declined", Gson().fromJson(error.response()!!.errorBody()!!.string(), OloError::class.java).message)
        assertEquals(basket.basketId, AppSession.getInstance().basket!!.basketId)

        // Pay in store then stands alone.
        model.selectPaymentMethod(PayInStorePaymentMethod)
        payments = model.paymentsLiveData.value!!
        assertEquals(listOf(PayInStorePaymentMethod), payments.selectedPaymentMethod)
    }

    @Test
    fun payLaterWithoutAReadyWalletReportsItAndPlacesNoOrder() {
        val basket = model.basket!!
        model.submitPayLaterOrder(guest(), 7074)
        await { model.eventsLiveData.value != null && model.loadingLiveData.value == false }

        assertEquals("Google Pay is not available.", (lastEvent() as BasketErrorEvent).error!!.message)
        assertEquals(basket.basketId, AppSession.getInstance().basket!!.basketId)
    }

    @Test
    fun theTipPickerShowsEachPresetAsAShareOfTheSubtotalAndReportsAChoice() {
        val context = host
        val tipView = CheckoutTipView(context, null)
        val chosen = mutableListOf<Int>()
        tipView.setListener(object : CheckoutTipView.TipSelectionListener {
            override fun onPresetTipSelected(percent: Int) { chosen += percent }
            override fun onCustomTipSelected(tipAmount: Double) {}
            override fun onTipLabelChanged(label: String) {}
        })

        tipView.bindTipOptions(TipBasketModel(20.0, 5.4, 27.0))

        fun amountOf(id: Int) = tipView.findViewById<android.view.View>(id).findViewById<TextView>(R.id.amount)
        assertEquals("$4.05", amountOf(R.id.first).text.toString())
        assertEquals("$5.40", amountOf(R.id.second).text.toString())
        assertEquals("$6.75", amountOf(R.id.third).text.toString())
        val active = ContextCompat.getColor(context, R.color.red_light)
        assertEquals(active, amountOf(R.id.second).currentTextColor)
        assertFalse(active == amountOf(R.id.first).currentTextColor)

        tipView.findViewById<android.view.View>(R.id.first).performClick()
        assertEquals(listOf(15), chosen)
    }

    @Test
    fun thePaymentListOffersTheStoresMethodsAndATapOnPayInStoreChoosesIt() {
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        val adapter = CreditCardAdapter()
        adapter.setListener(object : CreditCardAdapter.Listener {
            override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) = model.selectPaymentMethod(paymentMethod)
            override fun onAddGiftCardClicked() {}
            override fun onAddCreditCardClicked() {}
            override fun onAddPaymentMethodClicked() {}
        })
        adapter.setItems(model.paymentsLiveData.value!!)

        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
        val texts = rows.flatMap { row -> (row as? android.view.ViewGroup)?.let { group -> textsOf(group) } ?: emptyList() }
        assertTrue(texts.toString(), host.getString(R.string.checkoutNewGiftCard) in texts && host.getString(R.string.checkoutNewCard) in texts)

        rows.single { it is ToolkitToggleLayout }.performClick()
        assertEquals(listOf(PayInStorePaymentMethod), model.paymentsLiveData.value!!.selectedPaymentMethod)
    }

    /**
     * A member adds a new card: the card step tokenizes it (the test sets the id), the PCI Proxy gives its details
     * (for a card the test registered), a ZIP is typed; checkout lists and chooses it, and the order placed with it
     * reaches the ordering server, which declines cards. A tokenization the PCI Proxy does not know is refused.
     */
    @Test
    fun aMembersNewTokenizedCardIsListedChosenAndSentWithTheOrder() {
        member = true
        ProfileScreens.signIn()
        startBasket()
        val basketId = AppSession.getInstance().basket.basketId
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.navController.navigate(R.id.nav_checkout)
        ProfileScreens.idle()
        val checkout = (ProfileScreens.screen(activity) as CheckoutFragment).requireView() as ViewGroup
        val payments = ViewModelProvider(activity)[BasketViewModel::class.java].paymentsLiveData
        await { payments.value != null }
        fun addCard(tokenizationId: String) {
            PciProxyUiHelper.tokenizationId = tokenizationId
            try {
                checkout.rowShowing(host.getString(R.string.checkoutNewCard)).performClick()
            } finally {
                PciProxyUiHelper.tokenizationId = null
            }
            val started = shadowOf(activity).nextStartedActivityForResult
            val zip = Robolectric.buildActivity(PciProxyAddZipCodeActivity::class.java, started.intent).setup().get()
            zip.findViewById<EditText>(R.id.zip_code_edit_text).setText("98101")
            zip.findViewById<View>(R.id.pay_button).performClick()
            shadowOf(activity).receiveResult(started.intent, shadowOf(zip).resultCode, shadowOf(zip).resultIntent)
        }
        fun dialogText() = (activity.supportFragmentManager.findFragmentByTag("ToolkitDialog") as? ToolkitDialog)?.let { textsOf(it.requireView() as ViewGroup) }

        addCard("tok-unknown")
        await { dialogText()?.contains("The card details are not available") == true }
        (activity.supportFragmentManager.findFragmentByTag("ToolkitDialog") as ToolkitDialog).requireView().findViewById<View>(R.id.buttonPairPrimary).performClick()
        await { dialogText() == null }
        assertEquals(basketId, AppSession.getInstance().basket.basketId)

        server.addTokenizedCard("tok-visa", "4111111111111111", "12", "30")
        addCard("tok-visa")
        await { payments.value!!.paymentMethods.any { it is PciCardBasketPaymentMethod } }
        val row = checkout.rowShowing("Card ending in 1111")
        assertTrue(textsOf(row).contains("Exp. 12/2030") && row.findViewById<CheckBox>(R.id.checkBox).isChecked)
        val card = payments.value!!.selectedPaymentMethod.single() as PciCardBasketPaymentMethod
        assertEquals(listOf("411111xxxxxx1111", "VISA", "98101"), listOf(card.pciCard.maskedCard, card.pciCard.brand, card.zipCode))

        checkout.findViewById<View>(R.id.processOrder).performClick()
        await { dialogText()?.contains("Your card was declined") == true }
        assertEquals(basketId, AppSession.getInstance().basket.basketId)
    }

    /** The payment list's row that shows [text], scrolled to. */
    private fun View.rowShowing(text: String): ViewGroup {
        fun View.descendants(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())
        val list = descendants().filterIsInstance<RecyclerView>().first { it.adapter is CreditCardAdapter }
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            (0 until list.childCount).mapNotNull { list.getChildAt(it) as? ViewGroup }.firstOrNull { text in textsOf(it) }?.let { return it }
        }
        throw AssertionError("no payment row $text")
    }

    private fun textsOf(group: android.view.ViewGroup): List<String> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is TextView -> listOf(child.text.toString())
            is android.view.ViewGroup -> textsOf(child)
            else -> emptyList()
        }
    }
}
