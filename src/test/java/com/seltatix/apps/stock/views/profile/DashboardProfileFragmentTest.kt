package com.seltatix.apps.stock.views.profile

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.databinding.AccountSettingsBinding
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.auth.phoneverification.PhoneVerificationActivity
import com.seltatix.apps.stock.views.profile.user.PhoneValidationDialog
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import okhttp3.OkHttpClient
import okhttp3.Request
import com.seltatix.apps.stock.views.profile.ProfileScreens.app
import com.seltatix.apps.stock.views.profile.ProfileScreens.open
import com.seltatix.apps.stock.views.profile.ProfileScreens.reset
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
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The profile tab (job 21): the member's account with its saved addresses and payment methods; its delete-account link. */
@RunWith(RobolectricTestRunner::class)
class DashboardProfileFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        // The member's saved card and gift card (the stand-in ships no gift card).
        server.addGiftCard("6006491111111111", "1234", 50.0, "pat.doe@example.com")
        signIn()
    }

    @After
    fun tearDown() {
        reset()
        server.stop()
    }

    private fun account(): Pair<DashboardProfileFragment, AccountSettingsBinding> {
        val tab = open(R.id.nav_dashboard_profile) as DashboardProfileFragment
        val account = AccountSettingsBinding.bind(tab.requireView().findViewById(R.id.user_include))
        waitFor("the member's account") {
            account.userEmail.text.toString() == "pat.doe@example.com" &&
                account.addressBookRecyclerView.adapter!!.itemCount == 1 && account.paymentMethodsRecyclerView.adapter!!.itemCount == 2
        }
        return tab to account
    }

    @Test
    fun theTabShowsTheMembersAccountAndDeleteAccountOpensThePrivacyPortal() {
        val (tab, account) = account()
        assertEquals(View.VISIBLE, account.scrollView.visibility)

        val text = account.deleteAccountBtn.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(account.deleteAccountBtn)
        assertEquals(app.getString(R.string.urlPrivacyDataPortal), shadowOf(tab.requireActivity()).nextStartedActivity.data.toString())
    }

    private fun startedPhoneVerification(tab: DashboardProfileFragment) = generateSequence { shadowOf(tab.requireActivity()).nextStartedActivity }
        .any { it.component?.className == PhoneVerificationActivity::class.java.name }

    @Test
    fun verifyOfAnUnverifiedMemberOpensPhoneVerificationWithACodeSent() {
        val (tab, account) = account()
        account.verifyPhoneNumberBtn.performClick()

        waitFor("phone verification") { startedPhoneVerification(tab) }
        val outbox = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8480/sms/outbox?to=%2B12065550123").build())
            .execute().use { it.body!!.string() }
        assertTrue(outbox, outbox.contains("Your verification code is"))
    }

    @Test
    fun afterFiveCodesVerifyOpensThePhoneValidationDialog() {
        val (tab, account) = account()
        repeat(5) {
            account.verifyPhoneNumberBtn.performClick()
            waitFor("code ${it + 1}") { startedPhoneVerification(tab) }
        }
        account.verifyPhoneNumberBtn.performClick()

        waitFor("the validation dialog") { tab.parentFragmentManager.fragments.any { it is PhoneValidationDialog && it.view != null } }
    }

    @Test
    fun transactionalPushTurnedOffStaysOffAndTheServerFollows() {
        val (_, account) = account()
        account.transactionalPushNotificationsCheckbox.performClick()

        waitFor("the saved opt-out") { (app.userRepository.getUserProperties() as DrabeLioUser).pushTransactionalOptIn == false }
        assertFalse(account.transactionalPushNotificationsCheckbox.isChecked)
    }
}
