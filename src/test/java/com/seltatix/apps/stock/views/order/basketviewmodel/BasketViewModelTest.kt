package com.seltatix.apps.stock.views.order.basketviewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.account.impl.OloBasketService
import app.basket.BasketErrorEvent
import app.basket.BasketSubmissionInfo
import app.basket.CreditCardBasketPaymentMethod
import app.basket.Deduction
import app.basket.PayInStorePaymentMethod
import app.basket.RecentOrderEvent
import app.basket.toPaymentOption
import app.drabelio.request.OloError
import app.model2.CacheMode
import app.store.AppSession
import app.store.Menu2
import app.store.StoreManager
import com.google.gson.Gson
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import com.seltatix.apps.stock.views.order.basket.BasketAction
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
import retrofit2.HttpException
import stubs.StubServer

/**
 * The basket and place-order jobs through the activity-scoped BasketViewModel (served by the app's
 * component), the session's basket and the ordering stand-in, on store 101.
 */
@RunWith(RobolectricTestRunner::class)
class BasketViewModelTest {
    private lateinit var server: StubServer
    private lateinit var model: BasketViewModel

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        val burger = Menu2.getInstance().allProducts(store).first { it.name == "Classic Burger" }
        val options = Menu2.getInstance().getModifierCategories(burger, CacheMode.OriginalData, false).flatMap { it.modifiers }
        val session = AppSession.getInstance()
        session.setBasket(OloBasketService("").setStore(store))
        session.addProduct(burger, 2, options.filter { it.name in setOf("Medium", "Side salad") }.map { ProductModifierSelected(it, 1) }, "", "")
        // Any started Hilt activity of the build serves it as the dashboard would (its injector comes with the dashboard).
        val host = Robolectric.buildActivity(ScreenResolutionActivity::class.java).create().get()
        model = ViewModelProvider(host)[BasketViewModel::class.java]
    }

    @After
    fun tearDown() {
        AppSession.getInstance().clearBasket()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the submit's network call has answered. */
    private fun awaitSubmit() {
        for (i in 0 until 250) {
            idle()
            if (model.getSubmitInProgress().value == false && model.eventsLiveData.value != null) return
            Thread.sleep(20)
        }
    }

    private fun lastEvent() = model.eventsLiveData.value?.peekContent()

    @Test
    fun editingALineChangesTheBasketTotals() {
        val line = model.basket!!.products.single()
        val two = model.basketData.value!!.basket.subtotal

        model.onBasketChange(BasketAction.IncrementProduct(line))
        idle()
        assertEquals(3, model.basketData.value!!.basket.products.single().quantity)
        assertEquals(1.5 * two, model.basketData.value!!.basket.subtotal, 0.001)

        model.onBasketChange(BasketAction.DecrementProduct(model.basket!!.products.single()))
        idle()
        assertEquals(two, model.basketData.value!!.basket.subtotal, 0.001)
        assertFalse(model.loadingLiveData.value!!)
    }

    @Test
    fun aBadPromoCodeReportsTheServersMessageAndAGoodOneLowersTheTotal() {
        val total = model.basket!!.total

        model.applyPromoCode("NOSUCHCODE")
        idle()
        val error = (lastEvent() as BasketErrorEvent).error
        assertTrue(error is InvalidCouponException)
        assertEquals("The coupon code is not valid", error!!.cause!!.message)
        assertEquals(total, model.basket!!.total, 0.001)

        model.applyPromoCode("SAVE5")
        idle()
        assertEquals(5.0, model.basketData.value!!.basket.discount, 0.001)
        assertTrue(model.basketData.value!!.basket.total < total - 5.0 + 0.01)
    }

    @Test
    fun anOrderPaidInStoreIsPlacedWithItsNumberAndReadyTime() {
        val basket = model.basket!!
        val payInStore = toPaymentOption(PayInStorePaymentMethod, Deduction(basket.total, basket.tip))

        model.submitBasketFrom(BasketSubmissionInfo("5555550123"), listOf(payInStore))
        awaitSubmit()
        val order = (lastEvent() as RecentOrderEvent).order
        assertTrue(order.orderRef.startsWith("R"))
        assertTrue(order.readyTime.isNotEmpty())
        assertEquals(basket.total, order.total, 0.001)
        assertNull(AppSession.getInstance().basket)
    }

    @Test
    fun aCardDeclinedByTheProviderIsReportedAndTheBasketKept() {
        val basket = model.basket!!
        val card = CreditCard().apply {
            setCardnumber("4111111111111111")
            setCvv("123")
            setExpirymonth(12)
            setExpiryyear(2030)
        }
        val cardPayment = toPaymentOption(CreditCardBasketPaymentMethod(card, isNew = true), Deduction(basket.total, basket.tip))

        model.submitBasketFrom(BasketSubmissionInfo("5555550123"), listOf(cardPayment))
        awaitSubmit()
        // The checkout screen shows the ordering server's message from the error body.
        val error = (lastEvent() as BasketErrorEvent).error as HttpException
        assertEquals("Your card was declined", Gson().fromJson(error.response()!!.errorBody()!!.string(), OloError::class.java).message)
        assertEquals(basket.basketId, AppSession.getInstance().basket!!.basketId)
        assertFalse(model.getSubmitInProgress().value!!)
    }
}
