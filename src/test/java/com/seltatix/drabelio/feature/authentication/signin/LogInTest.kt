package com.seltatix.drabelio.feature.authentication.signin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.auth.method.Route
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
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
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** Log in (job 6): email and password, Google sign-in and the birthdate step, against the profile stand-in. */
@RunWith(RobolectricTestRunner::class)
class LogInTest {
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

    private fun logInScreen(email: String, password: String): LogInActivity {
        val screen = Robolectric.buildActivity(LogInActivity::class.java,
            LogInActivity.createIntent(app, Route.Home)).setup().get()
        screen.findViewById<EditText>(R.id.nameInput).setText(email)
        screen.findViewById<EditText>(R.id.phoneInput).setText(password)
        return screen
    }

    @Test
    fun emailLogInReachesTheStartScreen() {
        val screen = logInScreen("pat.doe@example.com", "Secret123!")
        screen.findViewById<View>(R.id.taxText).performClick()

        assertTrue(idleUntil { screen.isFinishing })
        assertTrue(app.userRepository.isSignedIn())
        assertEquals(ScreenResolutionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val screen = logInScreen("pat.doe@example.com", "Wrong123!")
        screen.findViewById<View>(R.id.taxText).performClick()

        val message = screen.findViewById<TextView>(R.id.subtitleText)
        assertTrue(idleUntil { message.visibility == View.VISIBLE && message.text.isNotEmpty() })
        assertEquals("Invalid email or password", message.text.toString())
        assertFalse(app.userRepository.isSignedIn())
    }

    @Test
    fun emptyEmailIsRefused() {
        val screen = logInScreen("", "Secret123!")
        val button = screen.findViewById<View>(R.id.taxText)
        assertFalse(button.isEnabled)

        button.performClick()
        idleUntil { false }
        assertTrue(screen.findViewById<TextInputLayout>(R.id.nameInputLayout).error != null)
        assertFalse(app.userRepository.isSignedIn())
    }

    /** A first Google sign-in creates the account; it has no birthday yet, so the birthdate step follows. */
    @Test
    fun googleSignInOfANewUserAsksForTheBirthdate() {
        val screen = logInScreen("", "")
        screen.findViewById<View>(R.id.secondRow).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // The Google sign-in screen answers with the chosen account.
        val account = GoogleSignInAccount.zaa("""{"id":"g-77","email":"sam.green@example.com","givenName":"Sam",
            "familyName":"Green","expirationTime":"4102444800","obfuscatedIdentifier":"g-77","grantedScopes":[]}""")
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))

        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentByTag("birthday_dialog") != null })
        assertEquals("sam.green@example.com", app.userRepository.getUserProperties()!!.emailAddress)
        val step = screen.supportFragmentManager.findFragmentByTag("birthday_dialog")!!.requireView()
        step.findViewById<View>(R.id.etBirthday).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        firstDatePicker(picker.window!!.decorView)!!.updateDate(1988, 6, 3)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val add = step.findViewById<View>(R.id.btnAdd)
        assertTrue(add.isEnabled)
        add.performClick()

        val field = step.findViewById<TextInputLayout>(R.id.birthdayLayout)
        idleUntil { screen.isFinishing || field.error != null }
        assertEquals(null, field.error)
        assertTrue(screen.isFinishing)
        assertEquals(true, app.userRepository.getUserProperties()!!.hasBirthdayCaptured)
        assertEquals(ScreenResolutionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The Facebook app id is a hidden key left unwritten, so the SDK is never initialized: its button fails without a crash. */
    @Test
    fun facebookSignInWithoutTheSdkFailsWithoutACrash() {
        val screen = logInScreen("", "")
        screen.findViewById<View>(R.id.firstRow).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(screen.isFinishing)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    private fun firstDatePicker(view: View): DatePicker? = view as? DatePicker
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstDatePicker(g.getChildAt(it)) } }
}
