package com.seltatix.apps.stock.views.inbox

import app.loyalty.FetchConfig
import app.loyalty.LoyaltyScreens.app
import app.loyalty.LoyaltyScreens.show
import app.loyalty.LoyaltyScreens.signIn
import app.loyalty.LoyaltyScreens.viewModel
import app.loyalty.LoyaltyScreens.waitFor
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

    @Test
    fun messageMarkedReadStaysReadAndDeletedOneIsGone() {
        val vm = viewModel(show(InboxFragment()))
        fun message() = vm.loyaltyData.value?.data?.messages?.firstOrNull { it.messageId == 8001L }
        waitFor("the message to be read") { message()?.readAt != null }

        // Reloaded from the server, the user's message keeps the time it was read.
        val reloaded = runBlocking { app._appLoyaltyRepository.refreshLoyalty(FetchConfig(messages = true)) }
        assertEquals(message()!!.readAt, reloaded.messages.first { it.messageId == 8001L }.readAt)

        // What the message row's dismiss button calls.
        vm.deleteMessage(message()!!)
        waitFor("the deletion") { vm.loyaltyData.value?.data?.messages?.map { it.messageId } == listOf(8002L) }
        val again = runBlocking { app._appLoyaltyRepository.refreshLoyalty(FetchConfig(messages = true)) }
        assertEquals(listOf(8002L), again.messages.map { it.messageId })
    }
}
