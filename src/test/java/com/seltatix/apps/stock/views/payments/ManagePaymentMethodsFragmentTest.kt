package com.seltatix.apps.stock.views.payments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import app.payments.PaymentMethodsRepository.AppPaymentMethod
import app.toolkit.dialog.ToolkitDialog
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.dashboard.DashboardMenuItem
import com.seltatix.apps.stock.views.profile.AppPaymentMethodsViewModel
import com.seltatix.apps.stock.views.profile.ProfileScreens.app
import com.seltatix.apps.stock.views.profile.ProfileScreens.idle
import com.seltatix.apps.stock.views.profile.ProfileScreens.reset
import com.seltatix.apps.stock.views.profile.ProfileScreens.rows
import com.seltatix.apps.stock.views.profile.ProfileScreens.screen
import com.seltatix.apps.stock.views.profile.ProfileScreens.signIn
import com.seltatix.apps.stock.views.profile.ProfileScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** Payment methods (job 21): the member's saved card and gift card are listed, and a removed one leaves the account. */
@RunWith(RobolectricTestRunner::class)
class ManagePaymentMethodsFragmentTest {
    private lateinit var server: StubServer
    private var giftCardId = 0L

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        giftCardId = server.addGiftCard("6006491111111111", "1234", 50.0, "pat.doe@example.com")
        signIn()
    }

    @After
    fun tearDown() {
        reset()
        server.stop()
    }

    @Test
    fun theMembersSavedAccountsAreListedAndARemovedCardLeavesTheAccount() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.binding.drawerMenu.menuListener!!.onMenuItemClick(DashboardMenuItem.ManagePayments)
        idle()
        val page = screen(dashboard) as ManagePaymentMethodsFragment
        val methods = ViewModelProvider(page)[AppPaymentMethodsViewModel::class.java].methods
        waitFor("the saved methods") { methods.value?.isNotEmpty() == true }

        // The saved card first, then the gift card with its balance.
        val (card, giftCard) = methods.value!!.let { it[0] as AppPaymentMethod.CreditCardPaymentMethod to it[1] as AppPaymentMethod.GiftCardPaymentMethod }
        assertEquals(listOf("602", "4242"), listOf(card.creditCard.id, card.maskedNumber))
        assertEquals(listOf(giftCardId, "1111"), listOf(giftCard.accountId, giftCard.cardType))
        assertEquals(50.0, giftCard.balance!!, 0.001)

        CardItemBinding.bind(rows(page.requireView().findViewById<RecyclerView>(R.id.recyclerView))[0]).removeButton.performClick()
        idle()
        (page.childFragmentManager.findFragmentByTag("ToolkitDialog") as ToolkitDialog)
            .requireView().findViewById<View>(R.id.buttonPairPrimary).performClick()

        waitFor("the card removed") { methods.value == listOf(giftCard) }
        val reloaded = AppPaymentMethodsViewModel().apply { refresh() }
        waitFor("the account's methods") { reloaded.methods.value != null }
        assertEquals(listOf(giftCard), reloaded.methods.value)
    }

    @Test
    fun theToolbarTitleNamesTheScreen() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.binding.drawerMenu.menuListener!!.onMenuItemClick(DashboardMenuItem.ManagePayments)
        idle()
        assertTrue(screen(dashboard) is ManagePaymentMethodsFragment)

        assertEquals(dashboard.getString(R.string.payment_methods), dashboard.binding.toolbarContainer.title.text.toString())
    }
}
