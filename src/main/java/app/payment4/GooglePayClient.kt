/*
 * Runs Google Pay checkout for one attached Activity at a time and publishes outcomes through a
 * StateFlow. attachActivity must come before isReadyToPay or requestPayment, because it builds the
 * PaymentsClient and a main-thread scope, and detachActivity cancels that scope. requestPayment
 * hands the Wallet task to AutoResolveHelper, so the result returns through the host's
 * onActivityResult, which turns it into PaymentSuccess or PaymentFailure on the flow. Consumers
 * acknowledge a handled event through onPaymentEvent, which resets the flow to NoPaymentOption.
 */
package app.payment4

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import googlepay.PaymentRequestFactory
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger

class GooglePayClient(private val config: GooglePayConfig) :
    PaymentController {

    private data class ContextData(
        val activity: Activity,
        val client: PaymentsClient,
        val scope: CoroutineScope
    )

    private val requestFactory: PaymentRequestFactory = createWrapper(config)
    /**
     * As a StateFlow, this conflates equal values, so collectors see an event only when the value
     * changes.
     */
    private val state = MutableStateFlow<PaymentOption2>(NoPaymentOption)
    /**
     * This stays at -1 until requestPayment runs, so results arriving before any payment request
     * are ignored, and only the latest code is matched.
     */
    private var requestCode: Int = -1
    private var clientData: ContextData? = null

    private fun handleError(t: Throwable) {
        Logger.error(t, "handlePaymentError()")
        state.value = PaymentFailure(t)
    }

    private fun handleSuccess(r: PaymentData) {
        Logger.info("handlePaymentSuccess()")
        // Any exception raised while building PaymentSuccess is reported as a failure instead of
        // escaping onActivityResult.
        try {
            state.value = PaymentSuccess(r)
        } catch (e: Throwable) {
            handleError(IllegalStateException(e.message, e))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info("onActivityResult($requestCode, $resultCode, $data)")
        if (requestCode == this.requestCode) {
            when (resultCode) {
                // RESULT_OK needs both the intent and its PaymentData; assertNotNull is passed
                // null when either is missing, along with an exception factory. Any other result
                // code, such as a cancellation, leaves the state unchanged.
                Activity.RESULT_OK -> assertNotNull(data?.let {
                    assertNotNull(PaymentData.getFromIntent(it)?.let { paymentData ->
                        handleSuccess(paymentData)
                    }) { IllegalStateException("PaymentData from intent is null.") }
                }) { IllegalStateException("Intent data is null.") }
                // A failure status becomes a GatewayException carrying its code, with a missing
                // message turned into an empty string.
                AutoResolveHelper.RESULT_ERROR -> assertNotNull(
                    AutoResolveHelper.getStatusFromIntent(data)?.let { status ->
                        val error = GatewayException(status.statusCode, status.statusMessage.orEmpty())
                        handleError(error)
                    }
                ) { IllegalStateException("getStatusFromIntent is null") }
            }
        }
    }

    override fun attachActivity(activity: Activity) {
        // The previous activity is detached first, which cancels its scope so that only one client
        // and scope are live.
        clientData?.let { detachActivity(it.activity) }
        clientData =
            ContextData(activity, createClient(activity, config), CoroutineScope(Dispatchers.Main))
    }

    override suspend fun isReadyToPay(): Boolean {
        val data = clientData
        if (data == null) {
            Logger.info("DefaultHwayGPayClient is not attached")
            return false
        }

        val request = requestFactory.createIsReadyToPayRequest()

        // Adding Dispatchers.IO to the attached scope's context moves the wait off the main thread
        // and ties it to that scope's Job.
        val context = data.scope.coroutineContext + Dispatchers.IO
        return withContext(context) {
            suspendCancellableCoroutine { continuation ->
                data.client.isReadyToPay(request)
                    .addOnCompleteListener { task: Task<Boolean> ->
                        if (task.isSuccessful) {
                            // A successful task with a null result counts as not ready.
                            continuation.resume(task.result == true)
                        } else if (task.isCanceled) {
                            continuation.cancel(CancellationException())
                        } else {
                            continuation.resumeWithException(
                                IllegalStateException(
                                    "Failed to check GPay readiness",
                                    task.exception
                                )
                            )
                        }
                    }
            }
        }
    }

    override val events: StateFlow<PaymentOption2>
        get() = state

    override fun detachActivity(activity: Activity) {
        clientData?.let {
            // Only the currently attached activity can detach; a call from a stale activity is
            // ignored.
            if (it.activity == activity) {
                it.scope.cancel()
                this.clientData = null
            }
        }
    }

    override fun requestPayment(price: Double, orderId: String, transactionId: String, requestCode: Int) {
        Logger.info("requestPayment($price, $requestCode)")
        val clientData = clientData ?: throw IllegalStateException("DefaultHwayGPayClient is not attached")

        // The code is stored before the task starts, so onActivityResult can match the returned
        // result to this request.
        this.requestCode = requestCode
        val request = requestFactory.createPaymentDataRequest(price, orderId, transactionId)
        val task: Task<PaymentData> = clientData.client.loadPaymentData(request)
        // Since loadPaymentData may show the UI asking the user to select a payment method, we use
        // AutoResolveHelper to wait for the user interacting with it. Once completed,
        // onActivityResult will be called with the result.
        AutoResolveHelper.resolveTask(task, clientData.activity, requestCode)
    }

    override fun onPaymentEvent(event: PaymentOption2) {
        // The state is cleared only when the caller acknowledges the current, non-empty event; an
        // outdated event or NoPaymentOption leaves it as is.
        if (this.state.value == event && event != NoPaymentOption) this.state.value =
            NoPaymentOption
    }


    companion object {
        private fun createClient(activity: Activity, config: GooglePayConfig): PaymentsClient {
            // The configured environment is mapped to the Wallet environment value used in the
            // client options.
            val googlePayEnvironment = config.environment.toEnvironmentValue()
            val walletOptions = Wallet.WalletOptions.Builder()
                .setEnvironment(googlePayEnvironment).build()
            val paymentsClient = Wallet.getPaymentsClient(activity, walletOptions)
            return paymentsClient
        }
    }
}
