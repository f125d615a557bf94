package com.seltatix.apps.stock.views.profile

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.databinding.AccountSettingsBinding
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.ProfileScreens.app
import com.seltatix.apps.stock.views.profile.ProfileScreens.open
import com.seltatix.apps.stock.views.profile.ProfileScreens.reset
import com.seltatix.apps.stock.views.profile.ProfileScreens.signIn
import com.seltatix.apps.stock.views.profile.ProfileScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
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
}
