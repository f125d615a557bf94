package com.seltatix.apps.stock.views.earn

import android.os.Looper
import android.widget.EditText
import app.loyalty.LoyaltyScreens.show
import app.loyalty.LoyaltyScreens.signIn
import app.loyalty.LoyaltyScreens.viewModel
import app.loyalty.LoyaltyScreens.waitFor
import com.redrobin.appstore.R
import com.seltatix.drabelio.feature.loyalty.viewmodel.LoyaltyResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** The upload-receipt screen: a receipt's code checks the user in at the loyalty stand-in. */
@RunWith(RobolectricTestRunner::class)
class UploadReceiptFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        signIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun submit(screen: UploadReceiptFragment, code: String) {
        screen.requireView().findViewById<EditText>(R.id.uploadReceiptCodeTextView).setText(code)
        screen.requireView().findViewById<android.view.View>(R.id.uploadReceiptButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun receiptCheckInAddsItsPoints() {
        val screen = show(UploadReceiptFragment())
        val vm = viewModel(screen)
        submit(screen, "4103202612153")
        waitFor("the check-in") { vm.actionResult.value != null }
        assertTrue(vm.actionResult.value!!.data is LoyaltyResult.CheckinComplete)

        vm.fetchLoyaltyStatus()
        waitFor("the new balance") { vm.loyaltyData.value?.data?.pointsBalance == 71.0 }
    }

    @Test
    fun codeOfWrongLengthIsNotSent() {
        val screen = show(UploadReceiptFragment())
        submit(screen, "41032026121")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel(screen).actionResult.value)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun usedReceiptIsRefusedWithTheServersMessage() {
        val screen = show(UploadReceiptFragment())
        val vm = viewModel(screen)
        submit(screen, "4103202612153")
        waitFor("the check-in") { vm.actionResult.value?.data is LoyaltyResult.CheckinComplete }
        submit(screen, "4103202612153")
        waitFor("the refusal") { vm.actionResult.value?.data is LoyaltyResult.LoyaltyError }

        val error = vm.actionResult.value!!.data as LoyaltyResult.LoyaltyError
        assertEquals("This receipt has already been used", error.throwable.message)
    }
}
