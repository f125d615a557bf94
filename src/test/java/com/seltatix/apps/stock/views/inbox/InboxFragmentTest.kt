package com.seltatix.apps.stock.views.inbox

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.FetchConfig
import app.loyalty.LoyaltyScreens.app
import app.loyalty.LoyaltyScreens.rows
import app.loyalty.LoyaltyScreens.show
import app.loyalty.LoyaltyScreens.signIn
import app.loyalty.LoyaltyScreens.viewModel
import app.loyalty.LoyaltyScreens.waitFor
import com.redrobin.appstore.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** The inbox: opening it marks the user's own messages read; a dismissed message is deleted. */
@RunWith(RobolectricTestRunner::class)
class InboxFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        signIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun titles(inbox: InboxFragment) = rows(inbox.requireView().findViewById<RecyclerView>(R.id.recyclerView))
        .map { it.findViewById<TextView>(R.id.inboxMessageTitleTextView).text.toString() }

    @Test
    fun messageMarkedReadStaysReadAndDeletedOneIsGone() {
        val inbox = show(InboxFragment())
        val vm = viewModel(inbox)
        fun readAt() = vm.loyaltyData.value?.data?.messages?.firstOrNull { it.messageId == 8001L }?.readAt
        waitFor("the message to be read") { readAt() != null }
        assertEquals(listOf("Welcome back", "New: Garden Burger"), titles(inbox))

        // Reloaded from the server, the user's message keeps the time it was read.
        val reloaded = runBlocking { app._appLoyaltyRepository.refreshLoyalty(FetchConfig(messages = true)) }
        assertEquals(readAt(), reloaded.messages.first { it.messageId == 8001L }.readAt)

        rows(inbox.requireView().findViewById(R.id.recyclerView))
            .first { it.findViewById<TextView>(R.id.inboxMessageTitleTextView).text == "Welcome back" }
            .findViewById<TextView>(R.id.inboxMessageDismissButton).performClick()
        waitFor("the deletion") { vm.loyaltyData.value?.data?.messages?.size == 1 }

        assertEquals(listOf("New: Garden Burger"), titles(inbox))
        val again = runBlocking { app._appLoyaltyRepository.refreshLoyalty(FetchConfig(messages = true)) }
        assertEquals(listOf(8002L), again.messages.map { it.messageId })
    }
}
