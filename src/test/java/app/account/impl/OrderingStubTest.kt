package app.account.impl

import app.model2.CacheMode
import app.store.AppSession
import app.store.Menu2
import app.store.StoreManager
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.olosdk.Exception.OloInvalidProductBatchException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** The ordering stand-in's basket totals, through the app's started ordering SDK and its basket service. */
@RunWith(RobolectricTestRunner::class)
class OrderingStubTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun requiredChoiceIsEnforcedAndTotalsCountOptionsQuantityCouponAndTax() {
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        val burger = Menu2.getInstance().allProducts(store).first { it.name == "Classic Burger" }
        val options = Menu2.getInstance().getModifierCategories(burger, CacheMode.OriginalData, false).flatMap { it.modifiers }
        fun pick(vararg names: String) = options.filter { it.name in names }.map { ProductModifierSelected(it, 1) }
        val session = AppSession.getInstance()
        session.setBasket(OloBasketService("").setStore(store))

        try {
            session.addProduct(burger, 2, pick("Medium", "Bacon"), "", "")
            fail("a burger without its required side was taken")
        } catch (e: OloInvalidProductBatchException) {
        }
        session.addProduct(burger, 2, pick("Medium", "Bacon", "Side salad"), "", "")
        assertEquals(31.98, session.basket.subtotal, 0.001)

        session.applyCoupon("SAVE5")
        assertEquals(5.0, session.basket.discount, 0.001)
        assertEquals(2.77, session.basket.salesTax, 0.001)
        assertEquals(29.75, session.basket.total, 0.001)
    }
}
