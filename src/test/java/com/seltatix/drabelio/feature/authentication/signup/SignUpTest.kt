package com.seltatix.drabelio.feature.authentication.signup

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.auth.method.Route
import app.toolkit.dialog.ToolkitDialog
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivity
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.seltatix.toolkit.views.edittext.FloatingLabelEditText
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

/** Sign up (job 5): the form, through SignUpPresenter and the auth service, against the profile stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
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

    /** Fills the form as a user would: names, email, phone, passwords, a birthday from the picker, the terms box. */
    private fun fillForm(screen: Activity, email: String, birthYear: Int) {
        fun type(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)
        type(R.id.secondInputField, "Robin")
        type(R.id.thirdInputField, "Lee")
        type(R.id.inputField, email)
        type(R.id.fourthInputField, "(206) 555-0177")
        type(R.id.fifthInputField, "Burger123!")
        type(R.id.sixthInputField, "Burger123!")
        screen.findViewById<FloatingLabelEditText>(R.id.nameInput).editText.performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        (picker.window!!.decorView.findViewsByType(DatePicker::class.java)).first().updateDate(birthYear, 4, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.findViewById<CheckBox>(R.id.optionCheckBox).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun android.view.View.findViewsByType(type: Class<DatePicker>): List<DatePicker> =
        if (type.isInstance(this)) listOf(type.cast(this)!!)
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsByType(type) } }
            ?: emptyList()

    @Test
    fun newUserSignsUpAndLandsOnCompleteProfile() {
        // From the onboarding pager's sign-up button, as a first run reaches it.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        onboarding.findViewById<android.view.View>(R.id.signUpButton).performClick()
        val screen = Robolectric.buildActivity(SignUpActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
        fillForm(screen, "robin.lee@example.com", 1991)
        val submit = screen.findViewById<android.view.View>(R.id.submitButton)
        assertTrue(submit.isEnabled)

        submit.performClick()

        assertTrue(idleUntil { screen.isFinishing })
        assertEquals("robin.lee@example.com", app.userRepository.getUserProperties()!!.emailAddress)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CompleteProfileActivity::class.java.name, next.component!!.className)
        assertTrue(idleUntil { onboarding.isFinishing })
    }

    @Test
    fun underageBirthdayKeepsSubmitDisabled() {
        val screen = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        fillForm(screen, "young.lee@example.com", org.joda.time.LocalDate.now().year - 10)

        assertFalse(screen.findViewById<android.view.View>(R.id.submitButton).isEnabled)
    }

    @Test
    fun takenEmailShowsTheServersMessage() {
        val screen = Robolectric.buildActivity(SignUpActivity::class.java).setup().get() as SignUpActivity
        fillForm(screen, "pat.doe@example.com", 1991)
        screen.findViewById<android.view.View>(R.id.submitButton).performClick()

        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentByTag("ToolkitDialog") != null })
        val dialog = screen.supportFragmentManager.findFragmentByTag("ToolkitDialog") as ToolkitDialog
        @Suppress("DEPRECATION")
        val args = dialog.requireArguments().getParcelable<ToolkitDialog.DialogArguments>("args_key")!!
        assertEquals("An account with this email already exists", args.messageText)
        assertFalse(app.userRepository.isSignedIn())
    }
}
