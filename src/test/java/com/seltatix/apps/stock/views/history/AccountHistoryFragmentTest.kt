package com.seltatix.apps.stock.views.history

import android.widget.TextView
import app.loyalty.FetchConfig
import app.loyalty.LoyaltyScreens.app
import app.loyalty.LoyaltyScreens.host
import app.loyalty.LoyaltyScreens.rows
import app.loyalty.LoyaltyScreens.show
import app.loyalty.LoyaltyScreens.signIn
import app.loyalty.LoyaltyScreens.viewModel
import app.loyalty.LoyaltyScreens.waitFor
import com.redrobin.appstore.R
import com.seltatix.toolkit.views.EmptyStateView
import com.seltatix.drabelio.feature.loyalty.viewmodel.LoyaltyResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** The loyalty account history screen lists the user's events from the loyalty stand-in, newest first. */
@RunWith(RobolectricTestRunner::class)
class AccountHistoryFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun historyListsTheUsersEventsInOrder() {
        val vm = viewModel(host())
        vm.checkInWithCode("4103202612153")
        waitFor("the check-in") { vm.actionResult.value?.data is LoyaltyResult.CheckinComplete }
        vm.redeemBankedPoints(5.0)
        waitFor("the redemption") { vm.actionResult.value?.data is LoyaltyResult.BankedRedemptionComplete }
        // The refresh the Application runs at start for a signed-in user.
        runBlocking { app._appLoyaltyRepository.refreshLoyalty(FetchConfig.all) }

        val history = show(AccountHistoryFragment())
        waitFor("the history") { viewModel(history).loyaltyData.value?.data?.history?.size == 2 }
        val shown = rows(history.requireView().findViewById(R.id.recyclerView)).map {
            it.findViewById<TextView>(R.id.historyTitleTextView).text.toString() to
                it.findViewById<TextView>(R.id.descriptionTextView).text.toString()
        }
        assertEquals(listOf(
            "Redemption Reward history activity" to "$5.00 off",
            "Reward history check in Reward history activity" to "Purchase 4103202612153"), shown)
    }

    @Test
    fun aMemberWithoutHistorySeesTheEmptyState() {
        val history = show(AccountHistoryFragment())
        assertTrue(rows(history.requireView().findViewById(R.id.recyclerView)).single() is EmptyStateView)
    }

    @Test
    fun historyOpenedAfterALogInListsThePurchase() {
        // No refresh at start: the member logged in after it. The screen's own request fetches the check-in.
        val vm = viewModel(host())
        vm.checkInWithCode("4103202612153")
        waitFor("the check-in") { vm.actionResult.value?.data is LoyaltyResult.CheckinComplete }
        val history = show(AccountHistoryFragment())
        waitFor("the history") { viewModel(history).loyaltyData.value?.data?.history?.size == 1 }
    }
}
