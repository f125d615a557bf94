package com.seltatix.drabelio.feature.location.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.delivery.AppDeliveryFragment
import app.selectstore.NearbyStoresFragment
import androidx.lifecycle.ViewModelProvider
import app.account.impl.OloBasketService
import app.basket.BasketSubmissionInfo
import app.basket.Deduction
import app.basket.PayInStorePaymentMethod
import app.basket.toPaymentOption
import app.location.search.PageName
import app.model2.CacheMode
import app.store.AppSession
import app.store.Menu2
import app.store.StoreManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.profile.ProfileScreens
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import com.mapbox.maps.MapView
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.dashboard.DashboardOrderFragment
import com.seltatix.apps.stock.views.home.order.SelectStoreTab
import com.seltatix.apps.stock.views.map.LocationAutocompleteViewModel
import com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteActivity
import app.delivery.AddressSelectionPresenter
import geocoder.MapboxGeocoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.time.LocalDate
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Job 15 (store finder: search, map pins, autocomplete) and job 14 (carry-out and delivery starts) from the order tab, on the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class StoreFinderTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        AppSession.getInstance().clearBasket()
    }

    @After
    fun tearDown() = server.stop()

    private var last: Any? = null

    private fun <T> idleFor(what: String, get: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what (last rows: $last)")
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() && visibility == View.VISIBLE }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun orderTab(): Pair<DashboardActivity, DashboardOrderFragment> {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.fragmentNavigationHost).navigate(R.id.nav_dashboard_order)
        val order = idleFor("the order tab") {
            activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost)!!
                .childFragmentManager.primaryNavigationFragment as? DashboardOrderFragment
        }
        return activity to order
    }

    private inline fun <reified T : Fragment> DashboardActivity.page(order: DashboardOrderFragment): T = idleFor(T::class.java.simpleName) {
        layOut(window.decorView)
        order.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }
    }

    /** The rows of the shown store page, as the texts of each card, once [until] holds. */
    private fun DashboardActivity.storeRows(nearby: NearbyStoresFragment, until: (List<List<String>>) -> Boolean): List<List<String>> {
        var rows = emptyList<List<String>>()
        idleFor("store rows") {
            layOut(window.decorView)
            val list = nearby.childFragmentManager.fragments.mapNotNull { it.view as? RecyclerView }.firstOrNull() ?: return@idleFor null
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@idleFor null
            rows = (0 until adapter.itemCount).map { position ->
                adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView.texts()
            }
            last = rows
            rows.takeIf(until)
        }
        return rows
    }

    private fun pins(nearby: NearbyStoresFragment): List<View> {
        val map = nearby.requireView().findViewById<ViewGroup>(R.id.mapContainer)
        fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val mapView = find(map) ?: return emptyList()
        return (0 until mapView.childCount).map { mapView.getChildAt(it) }.filter { it.tag != null }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The place search against the geocoding stand-in. The app's own geocoder takes its access token from the
     *  hidden key table, which stays empty here, so the tests give the stand-in's token. */
    private fun geocoder() = MapboxGeocoder("pk.stand-in", app.getString(R.string.mapboxGeocodingBaseUrl))

    private fun place(query: String) = runBlocking { geocoder().search(query) }.first()

    private fun List<List<String>>.flat() = map { it.joinToString(" ") }

    /** Picks [query]'s place through the page's autocomplete field, as the autocomplete screen returns it. */
    private fun DashboardActivity.searchPlace(nearby: NearbyStoresFragment, query: String) {
        nearby.requireView().findViewById<View>(R.id.autocompleteEditText).performClick()
        val request = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(LocationAutocompleteActivity::class.java.name, request.component!!.className)
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, LocationAutocompleteActivity.createResultIntent(place(query)))
    }

    @Test
    fun emptySearchShowsTheEmptyStateAndAPickedPlaceListsAndPinsTheStoresNearIt() {
        val (activity, order) = orderTab()
        val nearby = activity.page<NearbyStoresFragment>(order)

        // Before any place or location the nearby page has no stores: the empty state, and no pins.
        val empty = activity.storeRows(nearby) { it.isNotEmpty() }.flat()
        assertTrue(empty.toString(), empty.single().contains("No store state nearby header"))
        assertEquals(0, pins(nearby).size)

        activity.searchPlace(nearby, "10500 NE 8th St")

        val near = activity.storeRows(nearby) { rows -> rows.none { it.joinToString().contains("No store state") } }.flat()
        // Bellevue Square (its phone number on the card) is the store near that address.
        assertTrue(near.toString(), near.first().contains("4255550103"))
        idleFor("the pins") { pins(nearby).size.takeIf { it == near.size } }
    }

    @Test
    fun aMembersFavouritesAndRecentsPagesListTheirStores() {
        ProfileScreens.signIn()
        try {
            // The member's favourite location is Pine Street (in the stand-in's data); an order placed there makes it a recent one.
            val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
            AppSession.getInstance().setBasket(OloBasketService("").setStore(store))
            AppSession.getInstance().addProduct(Menu2.getInstance().allProducts(store).first { it.name == "Fresh Lemonade" }, 1, emptyList(), "", "")
            val model = ViewModelProvider(Robolectric.buildActivity(ScreenResolutionActivity::class.java).create().get())[BasketViewModel::class.java]
            val basket = AppSession.getInstance().basket
            model.submitBasketFrom(BasketSubmissionInfo("5555550123"), listOf(toPaymentOption(PayInStorePaymentMethod, Deduction(basket.total, basket.tip))))
            idleFor("the order") { if (AppSession.getInstance().basket == null) true else null }

            val (activity, order) = orderTab()
            val nearby = activity.page<NearbyStoresFragment>(order)
            val tabs = nearby.requireView().findViewById<TabLayout>(R.id.tabs)
            for ((position, page) in listOf(1 to PageName.FavoritesPage, 2 to PageName.RecentsPage)) {
                idleFor("the $page tab") { tabs.getTabAt(position) }.view.performClick()
                idleFor("the stores of $page") {
                    layOut(activity.window.decorView)
                    val list = nearby.childFragmentManager.fragments.firstOrNull { it.arguments?.getSerializable("page_key") == page }?.view as? RecyclerView
                    @Suppress("UNCHECKED_CAST")
                    val adapter = list?.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@idleFor null
                    (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView.texts() }
                        .also { last = it }.singleOrNull()?.takeIf { it.joinToString().contains("2065550101") }
                }
            }
        } finally {
            ProfileScreens.reset()
        }
    }

    @Test
    fun theRecentsPageListsTheStoreOfTheNoonOrderBeforeThatOfTheMorningOrder() {
        ProfileScreens.signIn()
        try {
            // A lemonade at Pine Street, then one at Northgate (for tomorrow noon: it opens at 11).
            for (number in listOf(101L, 102L)) {
                val store = StoreManager.getInstance().getStoreById(number, CacheMode.OriginalData)
                AppSession.getInstance().setBasket(OloBasketService("").setStore(store))
                AppSession.getInstance().addProduct(Menu2.getInstance().allProducts(store).first { it.name == "Fresh Lemonade" }, 1, emptyList(), "", "")
                if (number == 102L) LocalDate.now().plusDays(1).let {
                    AppSession.getInstance().setTimeWanted(BasketTimeWanted(false, it.year, it.monthValue, it.dayOfMonth, 12, 0))
                }
                val model = ViewModelProvider(Robolectric.buildActivity(ScreenResolutionActivity::class.java).create().get())[BasketViewModel::class.java]
                val basket = AppSession.getInstance().basket
                model.submitBasketFrom(BasketSubmissionInfo("5555550123"), listOf(toPaymentOption(PayInStorePaymentMethod, Deduction(basket.total, basket.tip))))
                idleFor("the order at $number") { if (AppSession.getInstance().basket == null) true else null }
            }
            // The stand-in stamps an order with the time it was placed: Pine Street's at 12:30, Northgate's at 09:00 that day.
            val olo = StubServer::class.java.getDeclaredField("olo").apply { isAccessible = true }.get(server)
            @Suppress("UNCHECKED_CAST")
            val orders = olo.javaClass.getDeclaredField("orders").apply { isAccessible = true }.get(olo) as Map<String, JsonObject>
            for (o in orders.values) {
                o.addProperty("timeplaced", o["timeplaced"].asString.take(9) + if (o["vendorid"].asLong == 101L) "12:30" else "09:00")
            }

            val (activity, order) = orderTab()
            val nearby = activity.page<NearbyStoresFragment>(order)
            idleFor("the Recents tab") { nearby.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(2) }.view.performClick()
            val rows = idleFor("the recent stores") {
                layOut(activity.window.decorView)
                val list = nearby.childFragmentManager.fragments.firstOrNull { it.arguments?.getSerializable("page_key") == PageName.RecentsPage }?.view as? RecyclerView
                @Suppress("UNCHECKED_CAST")
                val adapter = list?.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@idleFor null
                (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView.texts().joinToString(" ") }
                    .also { last = it }.takeIf { it.size == 2 }
            }
            // Most recent first: the 12:30 order's store, then the 09:00 one's.
            assertTrue(rows.toString(), rows[0].contains("2065550101") && rows[1].contains("2065550102"))
        } finally {
            ProfileScreens.reset()
        }
    }

    @Test
    fun autocompleteSuggestsPlacesForTheTypedText() {
        val viewModel = LocationAutocompleteViewModel(geocoder())
        viewModel.updateQuery("Pike")
        val names = runBlocking {
            withTimeout(10_000) { viewModel.suggestions.first { it.isNotEmpty() } }
        }.map { it.place.placeName }
        assertTrue(names.toString(), names.contains("Pike Place Market"))
    }

    @Test
    fun theAutocompleteScreensButtonShowsClearWhileThereIsTextAndSearchWhenEmpty() {
        val (activity, order) = orderTab()
        activity.page<NearbyStoresFragment>(order).requireView().findViewById<View>(R.id.autocompleteEditText).performClick()
        val screen = Robolectric.buildActivity(LocationAutocompleteActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        val close = screen.findViewById<ImageView>(R.id.close)
        screen.findViewById<EditText>(R.id.query).setText("Pike")
        assertEquals(R.drawable.ic_close, shadowOf(close.drawable).createdFromResId)
        screen.findViewById<EditText>(R.id.query).setText("")
        assertEquals(R.drawable.ic_search_red_light, shadowOf(close.drawable).createdFromResId)
    }

    @Test
    fun pickupAtAListedStoreStartsAnOrderThere() {
        val (activity, order) = orderTab()
        val nearby = activity.page<NearbyStoresFragment>(order)
        activity.searchPlace(nearby, "10500 NE 8th St")
        activity.storeRows(nearby) { rows -> rows.any { it.joinToString().contains("4255550103") } }
        val list = nearby.childFragmentManager.fragments.mapNotNull { it.view as? RecyclerView }.first()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val card = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }.first { it.texts().joinToString(" ").contains("4255550103") }

        card.findViewById<View>(R.id.primaryButton).performClick()

        val basket = idleFor("a basket") { AppSession.getInstance().basket }
        assertEquals("103", basket.store.id)
    }

    @Test
    fun deliveryAddressSetsUpADeliveryBasketAtTheNearestStore() {
        val (activity, order) = orderTab()
        order.switchToTab(SelectStoreTab.Delivery)
        val delivery = activity.page<AppDeliveryFragment>(order)
        val address = place("400 Broad St").deliveryAddress!!

        // The screen's own presenter geocodes with the app's (empty) hidden key: the same presenter class, attached
        // to the same screen, with the stand-in's token finds the nearest store and hands it to the order tab.
        AddressSelectionPresenter(geocoder()).apply { attach(delivery) }.selectAddress(address)

        val basket = idleFor("a basket") { AppSession.getInstance().basket }
        assertEquals("101", basket.store.id)
        assertEquals(address.streetAddress, basket.deliveryAddress?.streetAddress)
    }
}
