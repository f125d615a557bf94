package com.seltatix.apps.stock.views.order.checkout.success

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.account.impl.OloBasketService
import app.basket.RecentOrderEvent
import app.model2.CacheMode
import app.store.AppSession
import app.toolkit.dialog.ToolkitDialog
import app.store.FavoriteOrderService
import app.store.Menu2
import app.store.StoreManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragment
import com.seltatix.olosdk.Services.OrderService
import com.seltatix.toolkit.views.ToolkitToggleLayout
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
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

/** Jobs 19-20: a guest's order placed from the checkout screen in the dashboard (not without a first name), and the order confirmation it leads to. */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationTest {
    private lateinit var server: StubServer
    private val tomorrow = LocalDate.now().plusDays(1)

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        // An earlier test's log-in in this JVM may leave the process-wide order cache invalidated; a guest reads it as cached.
        FavoriteOrderService.getInstance().invalidate(CacheMode.CachedData)
        // The dashboard compares this version with its own on every resume; this build is current.
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", "3.4.4")
        val store = StoreManager.getInstance().getStoreByNumber(101, CacheMode.OriginalData)
        val burger = Menu2.getInstance().allProducts(store).first { it.name == "Classic Burger" }
        val options = Menu2.getInstance().getModifierCategories(burger, CacheMode.OriginalData, false).flatMap { it.modifiers }
        val session = AppSession.getInstance()
        session.setBasket(OloBasketService("").setStore(store))
        session.addProduct(burger, 1, options.filter { it.name in setOf("Medium", "Side salad") }.map { ProductModifierSelected(it, 1) }, "", "")
    }

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", null)
        AppSession.getInstance().clearBasket()
        server.stop()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun DashboardActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost)!!.childFragmentManager.primaryNavigationFragment

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    /** Fills the checkout screen's guest form (paying in store) and taps place order; returns the screen's view. */
    private fun fillCheckoutAndPlace(activity: DashboardActivity, firstName: String): View {
        activity.navController.navigate(R.id.nav_checkout)
        shadowOf(Looper.getMainLooper()).idle()
        val checkout = activity.screen()!!.requireView()

        // The store's payment options are listed; the guest chooses to pay in store.
        idleUntil("the payment options") { checkout.descendants().any { it is ToolkitToggleLayout } }
        checkout.descendants().single { it is ToolkitToggleLayout }.performClick()
        checkout.findViewById<EditText>(R.id.firstName).setText(firstName)
        checkout.findViewById<EditText>(R.id.lastName).setText("Guest")
        checkout.findViewById<EditText>(R.id.emailAddress).setText("ana@example.com")
        checkout.findViewById<EditText>(R.id.phoneNumber).setText("5555550123")
        checkout.findViewById<View>(R.id.processOrder).performClick()
        return checkout
    }

    /** Places the basket from the checkout screen as a guest paying in store; returns the order the screen placed. */
    private fun placeOrderFromCheckout(activity: DashboardActivity): RecentOrder {
        fillCheckoutAndPlace(activity, "Ana")
        idleUntil("the order confirmation") { activity.screen() is OrderConfirmationFragment && activity.screen()!!.view != null }
        return (ViewModelProvider(activity)[BasketViewModel::class.java].eventsLiveData.value!!.peekContent() as RecentOrderEvent).order
    }

    @Test
    fun anOrderPaidInStoreIsPlacedAndTheConfirmationShowsItsNumberAndReadyTime() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val order = placeOrderFromCheckout(activity)

        val confirmation = activity.screen()!!.requireView()
        assertTrue(order.orderRef.startsWith("R"))
        assertEquals("Order #${order.oloId}", confirmation.findViewById<TextView>(R.id.orderNumberText).text.toString())
        val readyAt = LocalDateTime.parse(order.readyTime, DateTimeFormatter.ofPattern("yyyyMMdd HH:mm"))
        val readyText = confirmation.findViewById<TextView>(R.id.readyTimeTextView).text.toString()
        assertTrue(readyText, readyText.endsWith(readyAt.format(DateTimeFormatter.ofPattern("h:mma"))))
        assertEquals(View.VISIBLE, confirmation.findViewById<View>(R.id.readyTimeLayout).visibility)
    }

    @Test
    fun aGuestWithAnEmptyFirstNameCannotPlaceTheOrder() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val basketId = AppSession.getInstance().basket.basketId
        val checkout = fillCheckoutAndPlace(activity, " ")
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // The first-name field shows its error; the screen, and its basket, stay.
        val field = generateSequence(checkout.findViewById<View>(R.id.firstName).parent) { it.parent }
            .filterIsInstance<ToolkitTextInputLayout>().first()
        assertEquals(activity.getString(R.string.validateNeedFirstName), field.error?.toString())
        assertTrue(activity.screen() is CheckoutFragment)
        assertEquals(basketId, AppSession.getInstance().basket?.basketId)
    }

    @Test
    fun aScheduledOrderCancelledFromTheConfirmationIsCancelledOnTheServerAndOpensNoBasket() {
        // An order for a later time can still be changed, so the confirmation offers to cancel it.
        AppSession.getInstance().setTimeWanted(BasketTimeWanted(false, tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth, 12, 0))
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val order = placeOrderFromCheckout(activity)
        val confirmation = activity.screen()!!

        val cancel = confirmation.requireView().findViewById<View>(R.id.cancelOrder)
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (confirmation.childFragmentManager.findFragmentByTag("ToolkitDialog") as ToolkitDialog)
            .requireView().findViewById<View>(R.id.buttonPairPrimary).performClick()

        idleUntil("the cancel confirmed") { confirmation.childFragmentManager.findFragmentByTag("ToolkitDialog") != null }
        assertEquals("Canceled", OrderService.getOrderStatus(order.orderRef).toRecentOrder().status)
        // A cancelled order opens no new basket with its items.
        assertNull(AppSession.getInstance().basket)
    }
}
