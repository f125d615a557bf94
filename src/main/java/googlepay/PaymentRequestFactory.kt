package googlepay

import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import java.util.Locale

/**
 * Builds the Google Pay requests for one config flavour: the readiness check and the payment data
 * request for an order.
 */
internal interface PaymentRequestFactory {
    fun createIsReadyToPayRequest(): IsReadyToPayRequest

    fun createPaymentDataRequest(price: Double, orderId: String, transactionId: String): PaymentDataRequest
}

/** The total as Google Pay takes it: two decimals with a dot, whatever the device locale. */
internal fun formatPrice(price: Double): String = String.format(Locale.US, "%.2f", price)
