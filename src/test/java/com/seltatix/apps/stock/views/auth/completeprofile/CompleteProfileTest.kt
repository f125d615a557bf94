package com.seltatix.apps.stock.views.auth.completeprofile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order3.formatAddressWithCrossStreet
import app.model2.CacheMode
import app.store.StoreManager
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.nomnomsdk.auth.DrabeLioUser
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
 * Complete profile (job 9): the chosen favourite store goes through CompleteProfilePresenter and the
 * profile update to the profile stand-in. The store is picked in the screen's own favourite-store
 * picker (SelectFavoriteStoreFragment), from the stores the ordering stand-in lists.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as DrabeLioApplication

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(condition: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(30)
        }
        return false
    }

    @Test
    fun completingTheProfileStoresTheFavouriteStore() {
        app.userRepository.setUserProperties(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
        val screen = Robolectric.buildActivity(CompleteProfileActivity::class.java).setup().get()
        val complete = screen.findViewById<View>(R.id.completeProfile)
        assertFalse(complete.isEnabled)

        // The picker lists the stores; its row for store 102 is selected.
        val stores = screen.findViewById<RecyclerView>(R.id.signUpStoreList)
        assertTrue(idleUntil { (stores.adapter?.itemCount ?: 0) > 0 })
        val address = StoreManager.getInstance().getStoreByNumber(102, CacheMode.OriginalData)!!.formatAddressWithCrossStreet(screen)
        @Suppress("UNCHECKED_CAST")
        val adapter = stores.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = (0 until adapter.itemCount).map { adapter.createViewHolder(stores, 0).also { h -> adapter.bindViewHolder(h, it) }.itemView }
            .first { it.findViewById<TextView>(R.id.storeAddress).text.toString() == address }
        row.findViewById<View>(R.id.selectLocation).performClick()
        assertTrue(complete.isEnabled)
        complete.performClick()

        assertTrue(idleUntil { screen.isFinishing })
        assertEquals("102", (app.userRepository.getUserProperties() as DrabeLioUser).favoriteLocationExtrefs)
    }
}
