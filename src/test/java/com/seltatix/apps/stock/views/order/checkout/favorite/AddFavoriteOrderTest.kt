package com.seltatix.apps.stock.views.order.checkout.favorite

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.account.impl.OloBasketService
import app.basket.BasketSubmissionInfo
import app.basket.Deduction
import app.basket.PayInStorePaymentMethod
import app.basket.RecentOrderEvent
import app.basket.toPaymentOption
import app.loyalty.LoyaltyScreens.signIn
import app.loyalty.LoyaltyScreens.waitFor
import app.model2.CacheMode
import app.store.AppSession
import app.store.AuthManager
import app.store.FavoriteOrderService
import app.store.Menu2
import app.store.StoreManager
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Saving a placed order as a named favourite, from the add-favourite screen to the ordering stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddFavoriteOrderTest {
    private lateinit var server: StubServer
    private val authSource = AuthManager::class.java.getDeclaredField("authSource").apply { isAccessible = true }
    private var previousAuthSource: Any? = null

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() {
        AppSession.getInstance().clearBasket()
        previousAuthSource?.let { authSource.set(AuthManager.getInstance(), it) }
        server.stop()
    }

    @Test
    fun anOrderSavedAsAFavouriteAppearsInTheFavourites() {
        signIn()
        // AuthManager is a process singleton made by the first Application of this JVM: it checks
        // the sign-in of this test's Application, as it would in the app's one process.
        previousAuthSource = authSource.get(AuthManager.getInstance())
        authSource.set(AuthManager.getInstance(), (RuntimeEnvironment.getApplication() as DrabeLioApplication).userRepository)
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        val burger = Menu2.getInstance().allProducts(store).first { it.name == "Classic Burger" }
        val options = Menu2.getInstance().getModifierCategories(burger, CacheMode.OriginalData, false).flatMap { it.modifiers }
        val session = AppSession.getInstance()
        session.setBasket(OloBasketService("").setStore(store))
        session.addProduct(burger, 1, options.filter { it.name in setOf("Medium", "Side salad") }.map { ProductModifierSelected(it, 1) }, "", "")
        val model = ViewModelProvider(Robolectric.buildActivity(ScreenResolutionActivity::class.java).create().get())[BasketViewModel::class.java]
        val basket = session.basket
        model.submitBasketFrom(BasketSubmissionInfo("5555550123"), listOf(toPaymentOption(PayInStorePaymentMethod, Deduction(basket.total, basket.tip))))
        waitFor("the order") { model.eventsLiveData.value?.peekContent() is RecentOrderEvent }
        val order = (model.eventsLiveData.value!!.peekContent() as RecentOrderEvent).order

        val intent = AddFavoriteOrderActivity.createIntent(RuntimeEnvironment.getApplication(), null, order)
        val activity = Robolectric.buildActivity(AddFavoriteOrderActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.orderName).setText("friday burger")
        activity.findViewById<View>(R.id.doneBtn).performClick()
        waitFor("the saved favourite") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val names = FavoriteOrderService.getInstance().favoriteOrders(CacheMode.OriginalData).map { it.name }
        assertTrue(names.toString(), "Friday burger" in names)
    }
}
