package com.seltatix.apps.stock.views.profile.addresses

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketSubmissionInfo
import app.databinding.AddressItemBinding
import app.basket.PayInStorePaymentMethod
import app.basket.RecentOrderEvent
import app.handoff.DeliveryHandOff
import app.model.OrderType
import app.model2.CacheMode
import app.store.AppSession
import app.store.Menu2
import app.store.StoreManager
import app.toolkit.dialog.ToolkitDialog
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.dashboard.DashboardMenuItem
import com.seltatix.apps.stock.views.dashboard.DeliveryInfo
import com.seltatix.apps.stock.views.dashboard.StartOrderViewModel
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.profile.ProfileScreens.app
import com.seltatix.apps.stock.views.profile.ProfileScreens.idle
import com.seltatix.apps.stock.views.profile.ProfileScreens.reset
import com.seltatix.apps.stock.views.profile.ProfileScreens.rows
import com.seltatix.apps.stock.views.profile.ProfileScreens.signIn
import com.seltatix.apps.stock.views.profile.ProfileScreens.waitFor
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import geocoder.MapboxGeocoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Saved addresses (job 21): a member's delivery order saves its address; the addresses screen lists and removes it. */
@RunWith(RobolectricTestRunner::class)
class ManageAddressesActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        signIn()
    }

    @After
    fun tearDown() {
        AppSession.getInstance().clearBasket()
        reset()
        server.stop()
    }

    /** The member starts a delivery order to [address] and places it, paying in store. */
    private fun placeDeliveryOrder(address: app.drabelio.model.DeliveryAddress) {
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        StartOrderViewModel().startOrderRequest(DeliveryInfo(DeliveryHandOff(store, address, OrderType.DELIVERY)))
        waitFor("the delivery basket") { AppSession.getInstance().basket?.deliveryAddress != null }
        val burger = Menu2.getInstance().allProducts(store).first { it.name == "Classic Burger" }
        val options = Menu2.getInstance().getModifierCategories(burger, CacheMode.OriginalData, false).flatMap { it.modifiers }
        AppSession.getInstance().addProduct(burger, 2, options.filter { it.name in setOf("Medium", "Side salad") }.map { ProductModifierSelected(it, 1) }, "", "")
        val model = ViewModelProvider(Robolectric.buildActivity(ScreenResolutionActivity::class.java).create().get())[BasketViewModel::class.java]
        model.refreshPayments()
        waitFor("the payments") { model.paymentsLiveData.value != null }
        model.selectPaymentMethod(PayInStorePaymentMethod)
        model.submitDetails(BasketSubmissionInfo("2065550142"))
        waitFor("the order") { model.eventsLiveData.value?.peekContent() is RecentOrderEvent }
    }

    @Test
    fun aDeliveryOrdersAddressIsSavedListedAndRemoved() {
        val address = runBlocking {
            MapboxGeocoder("pk.stand-in", app.getString(R.string.mapboxGeocodingBaseUrl)).search("400 Broad St")
        }.first().deliveryAddress!!
        placeDeliveryOrder(address)

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.binding.drawerMenu.menuListener!!.onMenuItemClick(DashboardMenuItem.ManageAddresses)
        val screen = Robolectric.buildActivity(ManageAddressesActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        fun shown() = rows(list).map { AddressItemBinding.bind(it) }.associateBy { it.nameText.text.toString() }
        waitFor("the saved address") { shown().keys.any { address.streetAddress in it } }
        // The screen loads the list twice on create (the view model's init and onCreate): the later load lands first.
        Thread.sleep(500)
        idle()

        shown().entries.first { address.streetAddress in it.key }.value.removeLink.performClick()
        idle()
        (screen.supportFragmentManager.findFragmentByTag("ToolkitDialog") as ToolkitDialog)
            .requireView().findViewById<View>(R.id.buttonPairPrimary).performClick()

        // Gone from the list, and from the account: a fresh load no longer has it.
        waitFor("the address removed") { shown().keys.none { address.streetAddress in it } && shown().isNotEmpty() }
        val reloaded = ManageAddressesViewModel()
        waitFor("the account's addresses") { reloaded.addresses.value != null }
        assertTrue(reloaded.addresses.value!!.none { it.streetAddress == address.streetAddress })
    }
}
