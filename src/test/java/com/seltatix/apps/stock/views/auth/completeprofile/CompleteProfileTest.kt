package com.seltatix.apps.stock.views.auth.completeprofile

import android.os.Bundle
import android.os.Looper
import android.view.View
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
 * profile update to the profile stand-in. The store is handed over through SelectStoreHost, as the
 * picker fragment does: the picker itself (a location-search page) is not built here.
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
        // A restored screen: its picker fragment would come back from the saved state.
        val screen = Robolectric.buildActivity(CompleteProfileActivity::class.java).create(Bundle()).start().resume().get()
        val complete = screen.findViewById<View>(R.id.completeProfile)
        assertFalse(complete.isEnabled)

        screen.onStoreSelected(StoreManager.getInstance().getStoreByNumber(102, CacheMode.OriginalData))
        assertTrue(complete.isEnabled)
        complete.performClick()

        assertTrue(idleUntil { screen.isFinishing })
        assertEquals("102", (app.userRepository.getUserProperties() as DrabeLioUser).favoriteLocationExtrefs)
    }
}
