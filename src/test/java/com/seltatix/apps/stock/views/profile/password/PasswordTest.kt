package com.seltatix.apps.stock.views.profile.password

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth.method.Route
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** Forgot password (job 7) and change password (job 8), through AppProfileViewModel, against the profile stand-in. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {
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

    private fun latestDialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun serverAcceptsLogIn(password: String): Boolean =
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8480/profile/profiles/login")
            .post("""{"email":"pat.doe@example.com","password":"$password"}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().use { it.isSuccessful }

    @Test
    fun forgotPasswordFromLogInSendsTheResetRequest() {
        val logIn = Robolectric.buildActivity(LogInActivity::class.java, LogInActivity.createIntent(app, Route.Home)).setup().get()
        logIn.findViewById<View>(R.id.linkText).performClick()
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.forgotEmailEditText).setText("pat.doe@example.com")
        screen.findViewById<View>(R.id.continueButton).performClick()

        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentByTag("ForgotPasswordConfirmationDialog") != null })
    }

    private fun updatePasswordScreen(current: String, new: String): UpdatePasswordActivity {
        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
        val screen = Robolectric.buildActivity(UpdatePasswordActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.currentPasswordEditText).setText(current)
        screen.findViewById<EditText>(R.id.newPassword).setText(new)
        return screen
    }

    @Test
    fun changePasswordReachesTheServer() {
        val screen = updatePasswordScreen("Secret123!", "Burger456!")
        screen.findViewById<View>(R.id.saveButton).performClick()

        assertTrue(idleUntil { latestDialogMessage() != null })
        assertEquals(screen.getString(R.string.update_password_success_message), latestDialogMessage())
        assertTrue(serverAcceptsLogIn("Burger456!"))
    }

    @Test
    fun wrongCurrentPasswordShowsTheServersMessage() {
        val screen = updatePasswordScreen("NotMine123!", "Burger456!")
        screen.findViewById<View>(R.id.saveButton).performClick()

        assertTrue(idleUntil { latestDialogMessage() != null })
        assertEquals("Current password is incorrect", latestDialogMessage())
        assertTrue(serverAcceptsLogIn("Secret123!"))
    }
}
