package app.payment4

import com.google.android.gms.wallet.PaymentData

/**
 * Google Pay returned payment data; [token] is what the order is paid with.
 */
data class PaymentSuccess(private val paymentData: PaymentData) : PaymentOption2() {
    fun token(): PaymentData = paymentData
}
