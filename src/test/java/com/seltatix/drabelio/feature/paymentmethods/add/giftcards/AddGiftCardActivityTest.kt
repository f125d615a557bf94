package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import android.app.Activity
import android.os.Looper
import app.account.impl.OloBasketService
import app.dialog.LottieLoadingDialog
import app.model2.CacheMode
import app.payment3.AddPaymentMethodResult
import app.store.AppSession
import app.store.StoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import stubs.StubServer
import views.binding.ScrollFormBinding

/** Add gift card: the form, its presenter's number/PIN rules and the balance check on the ordering stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddGiftCardActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        server.addGiftCard("6006491111111111", "1234", 50.0, null)
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        AppSession.getInstance().setBasket(OloBasketService("").setStore(store))
    }

    @After
    fun tearDown() = server.stop()

    private fun form(activity: Activity) =
        ScrollFormBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

    private fun errorDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull()

    private fun submit(number: String, pin: String): AddGiftCardActivity {
        val activity = Robolectric.buildActivity(AddGiftCardActivity::class.java).setup().get()
        form(activity).firstInput.setText(number)
        form(activity).secondInput.setText(pin)
        form(activity).submitButton.performClick()
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing || errorDialog() != null) return activity
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun giftCardIsAddedWithItsBalance() {
        val activity = submit("6006491111111111", "1234")

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val card = shadowOf(activity).resultIntent
            .getParcelableExtra<AddPaymentMethodResult>("AddPaymentMethodResult")!!.paymentMethod as NewGiftCardPaymentMethod
        assertEquals("6006491111111111", card.getCardNumber())
        assertEquals("1234", card.getCardPin())
        assertEquals(50.0, card.balance, 0.001)
    }

    @Test
    fun numberShorterThanSixteenAndPinNotFourAreRefusedBeforeAnyCheck() {
        val activity = submit("600649111111111", "12")

        assertFalse(activity.isFinishing)
        assertNotNull(form(activity).firstInputLayout.error)
        assertNotNull(form(activity).secondInputLayout.error)
    }

    @Test
    fun wrongPinIsDeclinedByTheBalanceCheck() {
        val activity = submit("6006491111111111", "9999")

        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).resultIntent)
        val message = errorDialog()!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        assertEquals("The card number or PIN is not valid", message)
    }

    @Test
    fun theFormOpensWithNoLoadingDialogOverIt() {
        Robolectric.buildActivity(AddGiftCardActivity::class.java).setup()

        assertTrue(ShadowDialog.getShownDialogs().none { it is LottieLoadingDialog && it.isShowing })
    }
}
