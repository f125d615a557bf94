package com.seltatix.apps.stock.views.dashboard

import android.os.Looper
import app.handoff.TakeOutHandOff
import app.model.OrderType
import app.model2.CacheMode
import app.store.AppSession
import app.store.StoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Start an order: the dashboard order tab's view model against the stand-in ordering server. */
@RunWith(RobolectricTestRunner::class)
class StartOrderTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun carryOutFromAStoreCreatesABasketForThatStore() {
        val store = StoreManager.getInstance().getStoreById(102, CacheMode.OriginalData)
        val viewModel = StartOrderViewModel()

        viewModel.startOrderRequest(TakeOutInfo(TakeOutHandOff(store, OrderType.PICKUP)))
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.events.value != null) return@repeat
            Thread.sleep(50)
        }

        // A new take-out start opens the menu, with the session's basket at the chosen store.
        assertTrue(viewModel.events.value?.data.toString(), viewModel.events.value?.data is NoOrderStatus)
        assertEquals("102", AppSession.getInstance().basket.store.id)
    }
}
