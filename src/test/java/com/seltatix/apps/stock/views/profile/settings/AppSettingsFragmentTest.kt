package com.seltatix.apps.stock.views.profile.settings

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.ProfileScreens.app
import com.seltatix.apps.stock.views.profile.ProfileScreens.open
import com.seltatix.apps.stock.views.profile.ProfileScreens.reset
import com.seltatix.apps.stock.views.profile.ProfileScreens.rows
import com.seltatix.apps.stock.views.profile.ProfileScreens.signIn
import com.seltatix.apps.stock.views.profile.ProfileScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** Settings (job 21): the push preference row, saved to the profile stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        signIn()
    }

    @After
    fun tearDown() {
        reset()
        server.stop()
    }

    /** The push row's switch: rows are header, email, push, privacy header, location. */
    private fun pushSwitch(): SwitchCompat {
        val screen = open(R.id.nav_action_global_settings) as AppSettingsFragment
        waitFor("the user") { app.userRepository.getUserProperties() != null }
        return rows(screen.requireView().findViewById<RecyclerView>(R.id.recycler))[2].findViewById(R.id.mainSwitch)
    }

    @Test
    fun pushPreferenceIsSavedAndShownOnTheNextVisit() {
        val push = pushSwitch()
        assertTrue(push.isChecked)

        push.isChecked = false
        waitFor("the saved preference") { app.userRepository.getUserProperties()?.pushNotificationSubscription == false }

        assertFalse(pushSwitch().isChecked)
    }

    @Test
    fun theEmailChoiceIsLoggedWhenTheUserMakesItAndNotWhenTheRowsAreShown() {
        val events = FirebaseAnalytics.getInstance(app).loggedEvents
        val before = events.size
        fun emailEvents() = events.drop(before).map { it.first }.filter { it.endsWith("_email") }
        val screen = open(R.id.nav_action_global_settings) as AppSettingsFragment
        waitFor("the user") { app.userRepository.getUserProperties() != null }
        val email = rows(screen.requireView().findViewById<RecyclerView>(R.id.recycler))[1].findViewById<SwitchCompat>(R.id.mainSwitch)
        assertEquals(emptyList<String>(), emailEvents())

        email.isChecked = !email.isChecked
        assertEquals(listOf(if (email.isChecked) "opt_in_email" else "opt_out_email"), emailEvents())
    }
}
