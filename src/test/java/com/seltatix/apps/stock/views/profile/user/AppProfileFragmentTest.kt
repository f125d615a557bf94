package com.seltatix.apps.stock.views.profile.user

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** Edit profile (job 21): the form's fields, their checks and the save through the profile stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppProfileFragmentTest {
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

    /** The edit-profile screen with the signed-in user's values in its rows (first, last, email, phone, info, save). */
    private fun form(): Pair<AppProfileFragment, List<android.view.View>> {
        val screen = open(R.id.nav_edit_profile) as AppProfileFragment
        val viewModel = ViewModelProvider(screen)[AppProfileViewModel::class.java]
        waitFor("the user") { viewModel.optionalUser.value?.data != null }
        return screen to rows(screen.requireView().findViewById<RecyclerView>(R.id.recycler))
    }

    private fun android.view.View.input() = findViewById<EditText>(R.id.profileItemViewValue)

    @Test
    fun editedNameIsSavedThroughTheFormAndTheScreenCloses() {
        val (screen, rows) = form()
        val save = rows.last() as Button
        assertFalse(save.isEnabled)

        rows[0].input().setText("Sam")
        assertTrue(save.isEnabled)
        save.performClick()

        waitFor("the saved name") { app.userRepository.getUserProperties()?.firstName == "Sam" }
        waitFor("the screen to close") { !screen.isAdded }
    }

    @Test
    fun invalidPhoneShowsItsErrorAndKeepsSaveOff() {
        val (_, rows) = form()
        val save = rows.last() as Button
        val phone = rows[3].findViewById<TextInputLayout>(R.id.profileItemViewValueLayout)

        rows[3].input().setText("123")
        assertEquals(app.getString(R.string.validateNeedPhone), phone.error)
        assertFalse(save.isEnabled)

        rows[3].input().setText("2065550142")
        assertNull(phone.error)
        assertTrue(save.isEnabled)
    }
}
