package com.seltatix.apps.stock.views.order.checkout.success

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.account.impl.OloBasketService
import app.basket.BasketSubmissionInfo
import app.basket.Deduction
import app.basket.PayInStorePaymentMethod
import app.basket.RecentOrderEvent
import app.basket.toPaymentOption
import app.model2.CacheMode
import app.store.AppSession
import app.store.Menu2
import app.store.StoreManager
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Order confirmation's "modify order": the placed order's lines become the session's basket again. */
@RunWith(RobolectricTestRunner::class)
class CheckoutSuccessPresenterTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() {
        AppSession.getInstance().clearBasket()
        server.stop()
    }

    @Test
    fun modifyingAPlacedOrderBringsItsLinesBackIntoTheBasket() {
        val store = StoreManager.getInstance().getStoreByNumber(101, CacheMode.OriginalData)
        val burger = Menu2.getInstance().allProducts(store).first { it.name == "Classic Burger" }
        val options = Menu2.getInstance().getModifierCategories(burger, CacheMode.OriginalData, false).flatMap { it.modifiers }
        val session = AppSession.getInstance()
        session.setBasket(OloBasketService("").setStore(store))
        session.addProduct(burger, 2, options.filter { it.name in setOf("Medium", "Side salad") }.map { ProductModifierSelected(it, 1) }, "", "")
        val model = ViewModelProvider(Robolectric.buildActivity(ScreenResolutionActivity::class.java).create().get())[BasketViewModel::class.java]
        val basket = session.basket
        model.submitBasketFrom(BasketSubmissionInfo("5555550123"), listOf(toPaymentOption(PayInStorePaymentMethod, Deduction(basket.total, basket.tip))))
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.eventsLiveData.value != null) break
            Thread.sleep(20)
        }
        val order = (model.eventsLiveData.value!!.peekContent() as RecentOrderEvent).order
        assertNull(session.basket)

        var ready = false
        var failure: Throwable? = null
        val presenter = CheckoutSuccessPresenter()
        presenter.attachView(object : CheckoutSuccessView {
            override fun onFavoriteFound(favoriteOrder: FavoriteOrder?) = Unit
            override fun onBasketReady() { ready = true }
            override fun onFavoriteRemoved() = Unit
            override fun showLoading() = Unit
            override fun hideLoading() = Unit
            override fun onReorderComplete() = Unit
            override fun onError(ex: Throwable) { failure = ex }
        })
        presenter.loadBasket(order)
        repeat(100) {
            if (ready || failure != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNull(failure)
        assertTrue(ready)
        val line = session.basket.products.single()
        assertEquals("Classic Burger", line.name)
        assertEquals(2, line.quantity)
    }
}
