package com.seltatix.apps.stock.views.auth.completeprofile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.CacheMode
import app.store.AuthManager
import app.store.StoreManager
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteActivity
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import geocoder.MapboxGeocoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/**
 * Complete profile (job 9): a store picked in the screen's favourite-store picker (SelectFavoriteStoreFragment,
 * a location-search page listing the stores near a searched place) goes through CompleteProfilePresenter and
 * the profile update to the profile stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as DrabeLioApplication

    // AuthManager is a process singleton: it reads the sign-in of this test's Application, as in a running app.
    private val authSource = AuthManager::class.java.getDeclaredField("authSource").apply { isAccessible = true }
    private var previousAuthSource: Any? = null

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        previousAuthSource = authSource.get(AuthManager.getInstance())
        authSource.set(AuthManager.getInstance(), app.userRepository)
    }

    @After
    fun tearDown() {
        authSource.set(AuthManager.getInstance(), previousAuthSource)
        server.stop()
    }

    private fun idleUntil(condition: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun completingTheProfileStoresTheFavouriteStore() {
        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
        val screen = Robolectric.buildActivity(CompleteProfileActivity::class.java).setup().get()
        val complete = screen.findViewById<View>(R.id.completeProfile)
        assertFalse(complete.isEnabled)

        // A place is searched in the picker (as the autocomplete screen returns it, found by the geocoding
        // stand-in with its own token: the app's is a hidden key); the picker lists the stores near it.
        screen.findViewById<View>(R.id.autocompleteEditText).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val place = runBlocking { MapboxGeocoder("pk.stand-in", app.getString(R.string.mapboxGeocodingBaseUrl)).search("10500 NE 8th St") }.first()
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, LocationAutocompleteActivity.createResultIntent(place))
        val stores = screen.findViewById<RecyclerView>(R.id.signUpStoreList)
        assertTrue(idleUntil { (stores.adapter?.itemCount ?: 0) > 0 })

        // The nearest store, Bellevue Square (103), is listed first: it is selected in its row, bound as the list binds it.
        @Suppress("UNCHECKED_CAST")
        val adapter = stores.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.createViewHolder(stores, 0).also { adapter.bindViewHolder(it, 0) }.itemView
            .findViewById<View>(R.id.selectLocation).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(complete.isEnabled)
        complete.performClick()

        assertTrue(idleUntil { screen.isFinishing })
        // Opened by the launcher, the screen hands on to its routing (the dashboard, for the now complete profile).
        assertEquals(ScreenResolutionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals("103", (app.userRepository.getUserProperties() as DrabeLioUser).favoriteLocationExtrefs)
        // The store is also the user's favourite location on the ordering server.
        assertEquals(listOf("103"), StoreManager.getInstance().getStores(CacheMode.OriginalData).map { it.storeNumber.toString() })
    }

    private fun View.lists(): List<RecyclerView> = listOfNotNull(this as? RecyclerView) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } } ?: emptyList())

    private fun View.texts(): String = (this as? TextView)?.text?.toString()
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString(" ") { g.getChildAt(it).texts() } } ?: ""

    @Test
    fun selectFavoriteStoreListsTheStoresAndReturnsTheChosenOne() {
        val screen = Robolectric.buildActivity(SelectFavoriteStoreActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.autocompleteEditText).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val place = runBlocking { MapboxGeocoder("pk.stand-in", app.getString(R.string.mapboxGeocodingBaseUrl)).search("10500 NE 8th St") }.first()
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, LocationAutocompleteActivity.createResultIntent(place))

        // The picker's page lists the stores near the place; Bellevue Square (its phone on the card) is chosen.
        var card: View? = null
        assertTrue(idleUntil {
            val root = screen.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            card = root.lists().flatMap { list ->
                @Suppress("UNCHECKED_CAST")
                val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@flatMap emptyList()
                (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView }
            }.firstOrNull { it.texts().contains("4255550103") }
            card != null
        })
        card!!.findViewById<View>(R.id.primaryButton).performClick()

        assertTrue(screen.isFinishing)
        assertEquals("103", shadowOf(screen).resultIntent.getStringExtra(SelectFavoriteStoreActivity.STORE_ID_KEY))
    }
}
