package com.seltatix.apps.stock.views.order.basket

import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.account.impl.OloBasketService
import app.delivery.AddressSelectionPresenter
import app.delivery.AppDeliveryFragment
import app.model.OrderType
import app.model2.CacheMode
import app.store.AppSession
import app.store.Menu2
import app.store.StoreManager
import app.toolkit.dialog.ToolkitDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.views.change.ChangeStoreFragment
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.checkout.CurbsideVehicleModalFragment
import geocoder.MapboxGeocoder
import kotlinx.coroutines.runBlocking
import com.seltatix.apps.stock.views.order.product.ProductDetailsFragment
import com.seltatix.apps.stock.views.profile.ProfileScreens
import navigation.GlobalDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** The basket screen in the dashboard: its lines and total from the ordering stand-in, and a line changed from the screen. */
@RunWith(RobolectricTestRunner::class)
class BasketFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        // The dashboard compares this version with its own on every resume; this build is current.
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", "3.4.4")
        startBasket()
    }

    /** A basket of store 101 with two burgers, as the session holds it once they are added. */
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

    private fun DashboardActivity.basketView(): View =
        supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost)!!.childFragmentManager.primaryNavigationFragment!!
            .also { assertEquals(BasketFragment::class.java, it.javaClass) }.requireView()

    /** The first row of a list of the screen (the basket's lines unless told), made and bound by its adapter. */
    private fun View.firstLine(listId: Int = R.id.productRecyclerView): View {
        val list = findViewById<RecyclerView>(listId)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The rows of a list, each made and bound by its adapter. */
    private fun RecyclerView.rows(): List<View> {
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { adapter.createViewHolder(this, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView }
    }

    private fun DashboardActivity.layOut() = window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun openBasket() = Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also {
        it.navController.navigate(GlobalDirections.openBasket())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun price(amount: Double) = String.format("$%.2f", amount)

    @Test
    fun basketShowsItsLinesAndTotalAndALineChangedThereChangesTheTotal() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.navController.navigate(GlobalDirections.openBasket())
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.basketView()
        val line = screen.firstLine()
        assertEquals("Classic Burger", line.text(R.id.basket_item_view_product_name))
        assertEquals("2", line.text(R.id.basket_item_view_quantity))
        val before = AppSession.getInstance().basket!!.total
        assertEquals(price(before), screen.text(R.id.totalText))

        // The row's "+" adds one of the line.
        line.findViewById<View>(R.id.basket_item_view_increase_quantity).performClick()
        idleUntil("the changed line") { AppSession.getInstance().basket!!.products.single().quantity == 3 }
        idleUntil("the new total") { screen.text(R.id.totalText) == price(AppSession.getInstance().basket!!.total) }
        assertEquals("3", screen.firstLine().text(R.id.basket_item_view_quantity))
        assertTrue(AppSession.getInstance().basket!!.total > before)
    }

    @Test
    fun anOptionTakenTwiceShowsItsCountOnTheLine() {
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        val tower = Menu2.getInstance().allProducts(store).first { it.name == "Onion Ring Tower" }
        val ranch = Menu2.getInstance().getModifierCategories(tower, CacheMode.OriginalData, false).flatMap { it.modifiers }.first { it.name == "Ranch" }
        AppSession.getInstance().run { clearBasket(); setBasket(OloBasketService("").setStore(store)); addProduct(tower, 1, listOf(ProductModifierSelected(ranch, 2)), "", "") }
        val line = openBasket().basketView().firstLine()
        idleUntil("the line's options") { line.text(R.id.basket_item_view_options).isNotEmpty() }
        assertEquals("Ranch (2)", line.text(R.id.basket_item_view_options))
    }

    @Test
    fun theLastOfALineIsRemovedOnlyOnceConfirmed() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.navController.navigate(GlobalDirections.openBasket())
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.basketView()
        val basket = supportFragment(activity)

        // Above one, "-" takes one off without asking.
        screen.firstLine().findViewById<View>(R.id.basket_item_view_decrease_quantity).performClick()
        idleUntil("one left") { AppSession.getInstance().basket!!.products.single().quantity == 1 }
        assertNull(basket.childFragmentManager.findFragmentByTag("ToolkitDialog"))

        // The last one asks first; nothing changes until the guest confirms.
        screen.firstLine().findViewById<View>(R.id.basket_item_view_decrease_quantity).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = basket.childFragmentManager.findFragmentByTag("ToolkitDialog") as ToolkitDialog
        assertEquals(1, AppSession.getInstance().basket!!.products.size)
        dialog.requireView().findViewById<View>(R.id.buttonPairPrimary).performClick()
        idleUntil("the line removed") { AppSession.getInstance().basket!!.products.isEmpty() }
        idleUntil("the total of an empty basket") { screen.text(R.id.totalText) == price(0.0) }
    }

    @Test
    fun theBasketRecommendsTheFirstProductOfEachMenuCategoryItLacks() {
        val screen = openBasket().basketView()
        // A change of the basket loads its recommendations with it.
        screen.firstLine().findViewById<View>(R.id.basket_item_view_increase_quantity).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.recommendationsRecycler)
        idleUntil("the recommendations") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Onion Ring Tower", "Kids Cheeseburger", "Soda"), list.rows().map { it.text(R.id.productName) })
    }

    @Test
    fun deliveryChosenInTheBasketTakesAnAddressAndMakesItADeliveryBasket() {
        val activity = openBasket()
        val spinner = activity.basketView().findViewById<Spinner>(R.id.editOrderTypeSpinner)
        spinner.setSelection((0 until spinner.count).first { spinner.adapter.getItem(it) == OrderType.DISPATCH })
        activity.layOut()
        val change = idleFor("the change-store screen") { supportFragment(activity) as? ChangeStoreFragment }
        val delivery = idleFor("the delivery page") {
            activity.layOut()
            change.childFragmentManager.fragments.filterIsInstance<AppDeliveryFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        // The screen's presenter with the geocoding stand-in's token (the app's own key stays empty), as StoreFinderTest does.
        val geocoder = MapboxGeocoder("pk.stand-in", RuntimeEnvironment.getApplication().getString(R.string.mapboxGeocodingBaseUrl))
        val address = runBlocking { geocoder.search("400 Broad St") }.first().deliveryAddress!!
        AddressSelectionPresenter(geocoder).apply { attach(delivery) }.selectAddress(address)

        idleUntil("the delivery basket") { AppSession.getInstance().basket!!.deliveryAddress?.streetAddress == address.streetAddress }
        assertEquals(OrderType.DISPATCH, AppSession.getInstance().basket!!.getDeliveryMode().deliveryModeType)
    }

    @Test
    fun checkoutOfACurbsideBasketAsksForTheVehicleFirst() {
        val session = AppSession.getInstance()
        session.transferTo(session.basket!!.store, OrderType.CURBSIDE, null)
        val activity = openBasket()
        activity.basketView().findViewById<View>(R.id.checkoutButton).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost)!!
        idleFor("the vehicle dialog") { host.childFragmentManager.fragments.filterIsInstance<CurbsideVehicleModalFragment>().firstOrNull() }
    }

    private fun <T> idleFor(what: String, get: () -> T?): T {
        var found: T? = null
        idleUntil(what) { get().also { found = it } != null }
        return found!!
    }

    private fun supportFragment(activity: DashboardActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost)!!.childFragmentManager.primaryNavigationFragment!!

    /** Types [code] in the promo field and taps its Apply button. */
    private fun View.applyPromoCode(code: String) {
        val promo = findViewById<View>(R.id.basketPromoCodeInputView)
        promo.findViewById<EditText>(R.id.editText).setText(code)
        promo.findViewById<View>(R.id.endText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPromoCodeTypedAndAppliedLowersTheTotalAndIsRemovedAgainAndAnUnknownOneIsRefused() {
        val screen = openBasket().basketView()

        screen.applyPromoCode("NOSUCHCODE")
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(refusal.isShowing)
        assertEquals(screen.resources.getString(R.string.invalid_coupon_code_error_message), refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(AppSession.getInstance().basket!!.coupon)

        screen.applyPromoCode("SAVE5")
        assertEquals("SAVE5", AppSession.getInstance().basket!!.coupon?.couponCode)
        assertEquals(5.0, AppSession.getInstance().basket!!.discount, 0.001)
        assertEquals(price(AppSession.getInstance().basket!!.total), screen.text(R.id.totalText))

        // The same button now reads "remove" and takes the code off the server's basket.
        screen.findViewById<View>(R.id.basketPromoCodeInputView).findViewById<View>(R.id.endText).performClick()
        idleUntil("the coupon removed") { AppSession.getInstance().basket!!.coupon == null }
        assertEquals(0.0, AppSession.getInstance().basket!!.discount, 0.001)
        assertEquals(price(AppSession.getInstance().basket!!.total), screen.text(R.id.totalText))
        assertEquals("", screen.findViewById<View>(R.id.basketPromoCodeInputView).findViewById<EditText>(R.id.editText).text.toString())
    }

    @Test
    fun theLineEditLinkOpensItsDetails() {
        val activity = openBasket()
        activity.basketView().firstLine().findViewById<View>(R.id.editItemTextView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProductDetailsFragment::class.java, supportFragment(activity).javaClass)
    }

    @Test
    fun aMembersRewardIsAppliedByATapOnItAndTakenOffByAnother() {
        ProfileScreens.signIn()
        try {
            startBasket()
            val screen = openBasket().basketView()
            val total = AppSession.getInstance().basket!!.total

            screen.firstLine(R.id.rewardsRecycler).performClick()
            idleUntil("the reward applied") { AppSession.getInstance().basket!!.appliedRewards.orEmpty().size == 1 }
            assertEquals(6.99, AppSession.getInstance().basket!!.discount, 0.001)
            assertEquals(price(AppSession.getInstance().basket!!.total), screen.text(R.id.totalText))

            screen.firstLine(R.id.rewardsRecycler).performClick()
            idleUntil("the reward taken off") { AppSession.getInstance().basket!!.appliedRewards.isNullOrEmpty() }
            assertEquals(price(total), screen.text(R.id.totalText))
        } finally {
            ProfileScreens.reset()
        }
    }
}
