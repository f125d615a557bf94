package com.seltatix.drabelio.feature.loyalty.viewmodel

import app.loyalty.ChallengeProgress
import app.loyalty.LoyaltyScreens.host
import app.loyalty.LoyaltyScreens.signIn
import app.loyalty.LoyaltyScreens.viewModel
import app.loyalty.LoyaltyScreens.waitFor
import com.seltatix.drabelio.sdk.galberia.errors.GalberiaHttpException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** The loyalty view model of the dashboard's screens, over the app's loyalty client and the loyalty stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppLoyaltyViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun balanceAndRewardsOfTheUserComeFromTheLoyaltyServer() {
        val vm = viewModel(host())
        vm.fetchLoyaltyStatus()
        waitFor("the balance") { vm.loyaltyData.value?.data?.offers?.isNotEmpty() == true }

        val state = vm.loyaltyData.value!!.data!!
        assertEquals(40.0, state.pointsBalance, 0.0)
        assertEquals(5.0, state.bankedCurrencyAmount, 0.0)
        assertEquals(listOf("Free Dessert"), state.offers.map { it.title })
    }

    @Test
    fun challengeListsItsDetails() {
        val vm = viewModel(host())
        vm.fetchLoyaltyStatus()
        waitFor("the challenge") { vm.loyaltyData.value?.data?.burgerChallenge != null }

        val challenge = vm.loyaltyData.value!!.data!!.burgerChallenge!!
        assertEquals("Five Visits", challenge.name)
        assertEquals("Visit five times this month for a free starter", challenge.description)
        assertEquals(ChallengeProgress(completed = 3, total = 5), challenge.progress)
        assertEquals("in_progress", challenge.challengeStatus)
    }

    @Test
    fun redemptionOfMoreThanTheBalanceIsRefusedWithTheServersMessage() {
        val vm = viewModel(host())
        vm.redeemBankedPoints(50.0)
        waitFor("the answer") { vm.actionResult.value != null }

        val error = vm.actionResult.value!!.data as LoyaltyResult.LoyaltyError
        assertTrue(error.throwable is GalberiaHttpException)
        assertEquals("You do not have enough banked rewards", error.throwable.message)
    }
}
