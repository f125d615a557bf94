package app.payment4

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONException

/**
 * Because event is a StateFlow, collectors get only the latest value, and posting a value equal to
 * the current one emits nothing.
 */
interface PaymentController {
    /**
     * Stream of payment events
     */
    val events: StateFlow<PaymentOption2>

    /**
     * The annotation declares JSONException for Java callers; Kotlin callers are not forced to
     * handle it.
     */
    @Throws(JSONException::class)
    suspend fun isReadyToPay(): Boolean

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Holds onto the activity for launching payment features
     */
    fun attachActivity(activity: Activity)

    /**
     * Clear the activity so that it can be cleaned up when needed
     */
    fun detachActivity(activity: Activity)

    /**
     * Starts a payment for the given amount and order
     */
    fun requestPayment(price: Double, orderId: String, transactionId: String, requestCode: Int)

    /**
     * Passes the given event to the controller
     */
    fun onPaymentEvent(event: PaymentOption2)
}
