package com.seltatix.apps.stock.views.auth.phoneverification

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.google.android.material.textfield.TextInputLayout
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Phone verification (job 10): the SMS code through AppProfileViewModel and TwillioRepository, against the SMS stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as DrabeLioApplication
    private val phone = "+12065550123"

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

    /** Opens the screen for a signed-in user, asks for a code and returns the one the stand-in sent. */
    private fun screenWithCodeSent(): Pair<PhoneVerificationActivity, String> {
        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
        val screen = Robolectric.buildActivity(PhoneVerificationActivity::class.java,
            PhoneVerificationActivity.createIntent(app, phone)).setup().get()
        screen.findViewById<View>(R.id.resend_code).performClick()
        var code: String? = null
        assertTrue(idleUntil {
            val outbox = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8480/sms/outbox?to=%2B12065550123").build())
                .execute().use { it.body!!.string() }
            code = Regex("code is (\\d{6})").find(outbox)?.groupValues?.get(1)
            code != null
        })
        return screen to code!!
    }

    private fun submit(screen: PhoneVerificationActivity, code: String) {
        screen.findViewById<EditText>(R.id.verificationCode).setText(code)
        screen.findViewById<View>(R.id.submitPhoneNumber).performClick()
    }

    @Test
    fun wrongCodeIsRefused() {
        val (screen, code) = screenWithCodeSent()
        submit(screen, if (code == "000000") "111111" else "000000")

        val layout = screen.findViewById<TextInputLayout>(R.id.verificationCodeLayout)
        assertTrue(idleUntil { layout.error != null })
        assertEquals(screen.getString(R.string.phone_verification_error), layout.error.toString())
        assertNotEquals(screen.getString(R.string.phone_verification_header_title_success),
            screen.findViewById<TextView>(R.id.headerText).text.toString())
    }

    @Test
    fun rightCodeVerifiesAndMarksTheProfile() {
        val (screen, code) = screenWithCodeSent()
        submit(screen, code)

        val header = screen.findViewById<TextView>(R.id.headerText)
        assertTrue(idleUntil { header.text.toString() == screen.getString(R.string.phone_verification_header_title_success) })
        assertTrue(idleUntil { (app.userRepository.getUserProperties() as DrabeLioUser).profileFieldAnswers.answer1 == "true" })
    }
}
