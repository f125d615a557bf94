package com.seltatix.apps.stock.views.store.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.location.search.PageName
import app.selectstore.NearbyStoresFragment
import app.store.AppSession
import com.google.android.material.tabs.TabLayout
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.dashboard.DashboardOrderFragment
import com.seltatix.apps.stock.views.profile.ProfileScreens
import com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteActivity
import com.seltatix.drabelio.feature.location.search.pages.LocationCardView
import geocoder.MapboxGeocoder
import location.ui.MapFragment
import navigation.GlobalDirections
import kotlinx.coroutines.runBlocking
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

/** Job 15: a store card of the finder opens the store's detail screen, which lists that store's hours from the ordering stand-in; a store made favourite there is on the finder's Favourites page on return. */
@RunWith(RobolectricTestRunner::class)
class StoreDetailTest {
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
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what (last: $last)")
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun DashboardActivity.shown() =
        supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost)!!.childFragmentManager.primaryNavigationFragment

    /** The order tab's finder, a place near Bellevue Square picked, and that store's card tapped: its detail. */
    private fun openBellevueSquareDetail(activity: DashboardActivity): StoreDetailFragment {
        Navigation.findNavController(activity, R.id.fragmentNavigationHost).navigate(R.id.nav_dashboard_order)
        val order = idleFor("the order tab") { activity.shown() as? DashboardOrderFragment }
        val nearby = idleFor("the nearby page") {
            layOut(activity.window.decorView)
            order.childFragmentManager.fragments.filterIsInstance<NearbyStoresFragment>().firstOrNull()?.takeIf { it.view != null }
        }

        // A place near Bellevue Square, picked through the page's autocomplete field.
        nearby.requireView().findViewById<View>(R.id.autocompleteEditText).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val geocoder = MapboxGeocoder("pk.stand-in", RuntimeEnvironment.getApplication().getString(R.string.mapboxGeocodingBaseUrl))
        val place = runBlocking { geocoder.search("10500 NE 8th St") }.first()
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, LocationAutocompleteActivity.createResultIntent(place))

        // Tapping the Bellevue Square card (its phone number on it) opens the store's detail.
        val card = idleFor("the Bellevue Square card") {
            layOut(activity.window.decorView)
            val list = nearby.childFragmentManager.fragments.mapNotNull { it.view as? RecyclerView }.firstOrNull() ?: return@idleFor null
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@idleFor null
            (0 until adapter.itemCount).map { position ->
                adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
            }.also { cards -> last = cards.map { it.texts() } }.firstOrNull { it.texts().joinToString(" ").contains("4255550103") }
        }
        // The card's own content (inside its CardView) takes the tap.
        fun cardView(v: View): LocationCardView? = v as? LocationCardView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cardView(g.getChildAt(it)) } }
        cardView(card)!!.getChildAt(0).performClick()

        return idleFor("the store detail") { activity.shown() as? StoreDetailFragment }
    }

    /** Back from the detail, the finder's page made again. */
    private fun finderAgain(activity: DashboardActivity): NearbyStoresFragment = idleFor("the finder again") {
        layOut(activity.window.decorView)
        (activity.shown() as? DashboardOrderFragment)?.childFragmentManager?.fragments?.filterIsInstance<NearbyStoresFragment>()?.firstOrNull()?.takeIf { it.view != null }
    }

    @Test
    fun aStoreCardOpensTheStoreDetailWithThatStoresHoursAndBackReturnsToTheFinder() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val detail = openBellevueSquareDetail(activity)
        val hours = idleFor("the store hours") {
            layOut(activity.window.decorView)
            detail.view?.findViewById<RecyclerView>(R.id.storeHoursRecycler)?.texts()?.also { last = it }?.takeIf { it.isNotEmpty() }
        }

        // Bellevue Square's pickup (business) hours: 11:00 to 21:00 Monday to Saturday, closed on Sunday.
        assertEquals(hours.toString(), activity.getString(R.string.store_detail_pickup_hours), hours.first())
        val days = hours.drop(1).chunked(2).associate { (day, time) -> day to time }
        assertEquals(hours.toString(), listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"), days.keys.toList())
        assertTrue(hours.toString(), days.values.all { it == "11:00am - 9:00pm" })
        assertEquals("4255550103", detail.requireView().findViewById<TextView>(R.id.phone_number_btn).text.toString())

        // Back from the detail, the finder's page is made again with the one map it had.
        activity.onBackPressedDispatcher.onBackPressed()
        val again = finderAgain(activity)
        repeat(20) { layOut(activity.window.decorView); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(1, again.childFragmentManager.fragments.filterIsInstance<MapFragment>().size)
    }

    @Test
    fun aStoreNotYetCachedOpensWithItsAddressPhoneAndHours() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Northgate (102), which no finder search here has loaded: the screen fetches it by id.
        Navigation.findNavController(activity, R.id.fragmentNavigationHost).navigate(GlobalDirections.storeDetails().setStoreId("102"))
        val detail = idleFor("the store detail") { activity.shown() as? StoreDetailFragment }
        val address = idleFor("the store address") {
            detail.view?.findViewById<TextView>(R.id.storeNameText)?.text?.toString()?.also { last = it }?.takeIf { it.isNotEmpty() }
        }

        assertTrue(address, address.startsWith("401 NE Northgate Way"))
        assertEquals("2065550102", detail.requireView().findViewById<TextView>(R.id.phone_number_btn).text.toString())
        // Its schedules are fetched too, so its pickup hours are listed.
        val hours = idleFor("the store hours") {
            detail.view?.findViewById<RecyclerView>(R.id.storeHoursRecycler)?.texts()?.also { last = it }?.takeIf { it.isNotEmpty() }
        }
        assertEquals(hours.toString(), activity.getString(R.string.store_detail_pickup_hours), hours.first())
    }

    @Test
    fun aStoreMadeFavouriteOnItsDetailIsListedOnTheFinderFavouritesPageOnReturn() {
        ProfileScreens.signIn()
        try {
            val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            val detail = openBellevueSquareDetail(activity)
            detail.requireView().findViewById<View>(R.id.favorite_btn).performClick()
            val model = ViewModelProvider(detail)[StoreDetailViewModel::class.java]
            idleFor("the store made favourite") { model.storeData.value?.takeIf { it.isFavorite } }

            activity.onBackPressedDispatcher.onBackPressed()
            val finder = finderAgain(activity)
            idleFor("the Favourites tab") { finder.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1) }.view.performClick()
            // The member's one favourite is now Bellevue Square (its phone number on the card), not the empty state.
            val card = idleFor("Bellevue Square on the Favourites page") {
                layOut(activity.window.decorView)
                val list = finder.childFragmentManager.fragments.firstOrNull { it.arguments?.getSerializable("page_key") == PageName.FavoritesPage }?.view as? RecyclerView
                @Suppress("UNCHECKED_CAST")
                val adapter = list?.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@idleFor null
                (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView.texts() }
                    .also { last = it }.singleOrNull()?.takeIf { it.joinToString().contains("4255550103") }
            }
            // Its address names the cross street, which carries its own word, once.
            assertTrue(card.toString(), card.any { it.contains("(at NE 8th St)") })
        } finally {
            ProfileScreens.reset()
        }
    }
}
