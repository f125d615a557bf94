package com.seltatix.apps.stock.views.payments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.toolkit.dialog.ToolkitDialog
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.ProfileScreens.open
import com.seltatix.apps.stock.views.profile.ProfileScreens.reset
import com.seltatix.apps.stock.views.profile.ProfileScreens.rows
import com.seltatix.apps.stock.views.profile.ProfileScreens.signIn
import com.seltatix.apps.stock.views.profile.ProfileScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** Payment methods (job 21): the saved card and gift card from the ordering stand-in, and removing one. */
@RunWith(RobolectricTestRunner::class)
class ManagePaymentMethodsFragmentTest {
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

    @Test
    fun savedMethodsAreListedAndARemovedOneIsGoneFromTheServer() {
        val screen = open(R.id.nav_action_global_manage_payment_methods) as ManagePaymentMethodsFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the saved methods") { list.adapter?.itemCount == 2 }

        // Cards first, then gift cards.
        val (card, gift) = rows(list)
        assertEquals(screen.getString(R.string.debit_card_ending_in, "4242"), card.findViewById<TextView>(R.id.nameCard).text.toString())
        gift.findViewById<View>(R.id.removeGiftCard).performClick()
        waitFor("the confirmation") { screen.childFragmentManager.findFragmentByTag("ToolkitDialog") != null }
        (screen.childFragmentManager.findFragmentByTag("ToolkitDialog") as ToolkitDialog)
            .requireView().findViewById<View>(R.id.buttonPairPrimary).performClick()
        waitFor("the removal") { list.adapter?.itemCount == 1 }

        // Opened again, the list comes from the server without the gift card.
        val again = open(R.id.nav_action_global_manage_payment_methods)
        val reloaded = again.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the reloaded methods") { reloaded.adapter?.itemCount == 1 }
        assertEquals(PaymentMethodType2.CreditCard.ordinal, reloaded.adapter!!.getItemViewType(0))
    }
}
