package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

import android.app.Activity
import android.widget.EditText
import app.payment.model.AddCreditCardPaymentMethod
import app.payment3.AddPaymentMethodResult
import app.viewmodel.CardBrand
import com.google.android.material.textfield.TextInputLayout
import com.redrobin.appstore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Add credit card (job 21): the card form hands a checked card back to the screen that opened it. */
@RunWith(RobolectricTestRunner::class)
class AddCreditCardActivityTest {

    private fun form(avs: Boolean = false): AddCreditCardActivity =
        Robolectric.buildActivity(
            AddCreditCardActivity::class.java,
            AddCreditCardActivity.newIntent(RuntimeEnvironment.getApplication(), avs)
        ).setup().get()

    private fun AddCreditCardActivity.fill(number: String, expiry: String, cvv: String, zip: String) {
        findViewById<EditText>(R.id.secondInput).setText(number)
        findViewById<EditText>(R.id.fifthInput).setText(expiry)
        findViewById<EditText>(R.id.fourthInput).setText(cvv)
        findViewById<EditText>(R.id.seventhInput).setText(zip)
        findViewById<android.view.View>(R.id.submitButton).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun validCardIsReturnedToTheCaller() {
        val screen = form()
        screen.fill("4111111111111111", "12/35", "123", "98101")

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val card = shadowOf(screen).resultIntent.getParcelableExtra<AddPaymentMethodResult>("AddPaymentMethodResult")!!
            .paymentMethod as AddCreditCardPaymentMethod
        assertEquals(CardBrand.Visa, card.cardType)
        assertEquals("1111", card.maskedNumber)
        assertEquals(12, card.expiryMonth)
        assertEquals(2035, card.expiryYear)
    }

    @Test
    fun expiredCardAndMissingBillingAddressAreRefused() {
        val expired = form()
        expired.fill("4111111111111111", "01/20", "123", "98101")
        assertFalse(expired.isFinishing)
        assertEquals(expired.getString(R.string.invalid_expiry_date),
            expired.findViewById<TextInputLayout>(R.id.fifthInputLayout).error)

        // Where the store verifies addresses, a valid card still needs one.
        val avs = form(avs = true)
        avs.fill("4111111111111111", "12/35", "123", "98101")
        assertFalse(avs.isFinishing)
        assertEquals(avs.getString(R.string.invalid_address),
            avs.findViewById<TextInputLayout>(R.id.firstInputLayout).error)
    }
}
