package com.seltatix.apps.stock.views.order.checkout.success

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.model3.StoreEntity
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
import com.seltatix.apps.stock.views.order.basket.BasketFragment
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragment
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CreditCardAdapter
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity
import com.seltatix.sdk.pciproxy.ui.PciProxyAddZipCodeActivity
import io.realm.Realm
import org.robolectric.shadows.ShadowDialog
import pci.PciProxyUiHelper
import views.binding.ScrollFormBinding
import com.seltatix.olosdk.Services.OrderService
import com.seltatix.toolkit.views.ToolkitToggleLayout
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout
import java.time.Duration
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
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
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

    /** The row of the checkout's payment list that shows [text], scrolled to as the guest would. */
    private fun View.paymentRow(text: String): View {
        val list = descendants().filterIsInstance<RecyclerView>().first { it.adapter is CreditCardAdapter }
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list.descendants().firstOrNull { it is TextView && it.text.toString() == text }
                ?.let { shown -> return generateSequence(shown) { it.parent as? View }.first { it.parent === list } }
        }
        throw AssertionError("no payment row $text")
    }

    /** Fills the checkout screen's guest form, pays as [pay] chooses (in store unless told) and taps place order; returns the screen's view. */
    private fun fillCheckoutAndPlace(activity: DashboardActivity, firstName: String, pay: (View) -> Unit = { it.descendants().single { v -> v is ToolkitToggleLayout }.performClick() }): View {
        activity.navController.navigate(R.id.nav_checkout)
        shadowOf(Looper.getMainLooper()).idle()
        val checkout = activity.screen()!!.requireView()

        // The store's payment options are listed; the guest chooses one.
        idleUntil("the payment options") { checkout.descendants().any { it is ToolkitToggleLayout } }
        pay(checkout)
        checkout.findViewById<EditText>(R.id.firstName).setText(firstName)
        checkout.findViewById<EditText>(R.id.lastName).setText("Guest")
        checkout.findViewById<EditText>(R.id.emailAddress).setText("ana@example.com")
        checkout.findViewById<EditText>(R.id.phoneNumber).setText("5555550123")
        val place = checkout.findViewById<View>(R.id.processOrder)
        assertTrue("place order is enabled", place.isEnabled)
        place.performClick()
        return checkout
    }

    /** Places the basket from the checkout screen as a guest paying in store; returns the order the screen placed. */
    private fun placeOrderFromCheckout(activity: DashboardActivity, pay: ((View) -> Unit)? = null): RecentOrder {
        checkout = if (pay == null) fillCheckoutAndPlace(activity, "Ana") else fillCheckoutAndPlace(activity, "Ana", pay)
        idleUntil("the order confirmation") { activity.screen() is OrderConfirmationFragment && activity.screen()!!.view != null }
        return (ViewModelProvider(activity)[BasketViewModel::class.java].eventsLiveData.value!!.peekContent() as RecentOrderEvent).order
    }

    private lateinit var checkout: View

    /** Taps the checkout's new gift card row and adds the card on the screen that opens, as the guest would. */
    private fun addGiftCard(activity: DashboardActivity, checkout: View, number: String, pin: String) {
        checkout.paymentRow(activity.getString(R.string.checkoutNewGiftCard)).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val form = Robolectric.buildActivity(AddGiftCardActivity::class.java, started.intent).setup().get()
        ScrollFormBinding.bind(form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).apply {
            firstInput.setText(number); secondInput.setText(pin); submitButton.performClick()
        }
        idleUntil("the gift card's balance") { form.isFinishing }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownDialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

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
        // The total checkout showed (with its tip) is the order's total on the server.
        assertEquals(checkout.findViewById<TextView>(R.id.paymentText).text.toString(), confirmation.findViewById<TextView>(R.id.paymentText).text.toString())
    }

    @Test
    fun aGuestPaysWithANewGiftCard() {
        server.addGiftCard("6006491111111111", "1234", 50.0, null)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        placeOrderFromCheckout(activity) { addGiftCard(activity, it, "6006491111111111", "1234") }

        assertTrue(activity.screen() is OrderConfirmationFragment)
    }

    @Test
    fun aGiftCardShortOfTheTotalShowsTheServersReason() {
        server.addGiftCard("6006492222222222", "4321", 5.0, null)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        fillCheckoutAndPlace(activity, "Ana") { addGiftCard(activity, it, "6006492222222222", "4321") }

        idleUntil("the refusal") { activity.supportFragmentManager.findFragmentByTag("ToolkitDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ToolkitDialog") as ToolkitDialog
        assertTrue(dialog.requireView().descendants().any { it is TextView && it.text.toString() == "The gift card balance is too low" })
        assertTrue(activity.screen() is CheckoutFragment)
    }

    @Test
    fun aNewCardIsDeclinedWithAMessageOrGoesOnToItsZipCode() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.navController.navigate(R.id.nav_checkout)
        idleUntil("the payment options") { activity.screen()!!.view?.descendants()?.any { it is ToolkitToggleLayout } == true }
        val newCard = activity.screen()!!.requireView().paymentRow(activity.getString(R.string.checkoutNewCard))

        // The card provider declines (as it does unless a test sets a tokenization): the guest is told.
        newCard.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Card tokenization declined", shownDialogMessage())

        // A tokenized card goes on to the ZIP code step, a screen the app declares.
        PciProxyUiHelper.tokenizationId = "tok-1"
        try {
            newCard.performClick()
        } finally {
            PciProxyUiHelper.tokenizationId = null
        }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PciProxyAddZipCodeActivity::class.java.name, activity.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
        val zip = Robolectric.buildActivity(PciProxyAddZipCodeActivity::class.java, started).setup().get()
        zip.findViewById<EditText>(R.id.zip_code_edit_text).setText("98101")
        zip.findViewById<View>(R.id.pay_button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(zip).resultCode)
        assertEquals("98101", shadowOf(zip).resultIntent.getStringExtra("arg_key_zip_code"))
    }

    @Test
    fun aGuestsConfirmationFindsTheStoreWhenNoStoreRowWasKept() {
        // The store finder keeps no store rows; the confirmation reads the order's store from the order cache.
        Realm.getDefaultInstance().apply { beginTransaction(); where(StoreEntity::class.java).findAll().deleteAllFromRealm(); commitTransaction(); close() }
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        placeOrderFromCheckout(activity)

        assertEquals(View.VISIBLE, activity.screen()!!.requireView().findViewById<View>(R.id.readyTimeLayout).visibility)
    }

    @Test
    fun aScheduledOrderModifiedFromTheConfirmationOpensItsItemsInTheBasket() {
        AppSession.getInstance().setTimeWanted(BasketTimeWanted(false, tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth, 12, 0))
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        placeOrderFromCheckout(activity)
        val confirmation = activity.screen()!!

        confirmation.requireView().findViewById<View>(R.id.modifyOrder).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (confirmation.childFragmentManager.findFragmentByTag("ToolkitDialog") as ToolkitDialog)
            .requireView().findViewById<View>(R.id.buttonPairPrimary).performClick()

        idleUntil("the basket") { activity.screen() is BasketFragment && activity.screen()!!.view != null }
        assertEquals(listOf("Classic Burger"), AppSession.getInstance().basket.products.map { it.name })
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
