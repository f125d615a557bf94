/*
 * Drives a Google Pay payment for one TransactionModel and exposes each outcome as LiveData
 * signals for GooglePayFragment. Construction runs initialize: a missing Google Pay config is
 * reported as an error, a saved payment method completes at once, and otherwise a
 * PaymentDataRequest is posted for the fragment to launch. The wallet result returns through
 * handleWalletResult, which passes customer info to the configured callback, extracts the
 * tokenization token and continues with startGooglePayLambda. As the PaymentController's
 * TransactionCallback, it turns start, finish, error, status and result events into the same
 * signals. Failures go through reportError and handleFailure into a message whose action raises
 * errorSignal.
 */
package app.googlepay

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.MessageFactory
import app.payment.PaymentController
import app.payment.TransactionCallback
import app.payment.method.PaymentMethodItem
import app.payment.method.PaymentProcess
import app.payment2.Message2
import app.payment5.TransactionModel
import app.text.EventLiveData
import ch.datatrans.payment.exception.AuthenticationException
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.GooglePayTransactionException
import ch.datatrans.payment.exception.TechnicalException
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.GooglePayCustomerInfo
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import ch.datatrans.payment.paymentmethods.SavedPaymentMethod
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

internal class GooglePayViewModel(
    val transactionModel: TransactionModel
) : ViewModel(), TransactionCallback {

    /**
     * Posted from initialize; the fragment launches Google Pay with it.
     */
    val paymentDataRequestSignal = EventLiveData<PaymentDataRequest>()

    val refreshSignal = EventLiveData<Unit?>()

    val retrySignal = EventLiveData<Unit?>()

    val errorSignal = EventLiveData<TransactionException>()

    /**
     * The message shown to the user, or null when none is shown. Retry and error messages set here
     * clear it again when acted on.
     */
    val resultLiveData = MutableLiveData<Message2?>()

    /**
     * Set to true as soon as a wallet result is being processed; the fragment mirrors it into
     * WebPaymentViewModel's visibility.
     */
    val processingState = MutableLiveData<Boolean>()

    val webProcessSignal = EventLiveData<PaymentProcess>()

    /**
     * Declared before the init block, so it already exists when initialize runs. The controller
     * gets this object as its callback, so its events come back through the overrides below.
     */
    private val stateController = PaymentController(transactionModel, this)

    /**
     * Holds the tokenization token taken from the wallet's payment data.
     */
    var token: String? = null

    init {
        // Runs after the properties above, because Kotlin initializes in declaration order. Since
        // resultLiveData is a MutableLiveData, an error set here is still delivered to observers
        // the fragment attaches later.
        initialize()
    }

    override fun onStarted() {
        retrySignal.value = null
    }

    override fun onFinished() {
        // On finish the user sees a retry message. Retry starts a new wallet request; dismiss
        // clears the message and raises retrySignal.
        resultLiveData.value = MessageFactory
            .retryMessage(
                ::startWalletRequest,
                {
                    resultLiveData.value = null
                    retrySignal.value = null
                }
            )
    }

    override fun onError(exception: TransactionException) {
        errorSignal.postValue(exception)
    }

    override fun runWithContinuation(retryAction: suspend () -> Unit) {
        // The retry action runs the given continuation in viewModelScope, so it is cancelled when
        // the view model is cleared.
        resultLiveData
            .postValue(
                MessageFactory
                    .retryMessage(
                        { viewModelScope.launch { retryAction() } },
                        {
                            resultLiveData.value = null
                            retrySignal.value = null
                        }
                    )
            )
    }

    override fun onStatusChanged(transactionModel: TransactionModel) {
        refreshSignal.value = null
    }

    override fun onResult(message: Message2?) {
        resultLiveData.postValue(message)
    }

    override fun onEvent(paymentMethodWebProcess: PaymentMethodItem) {
        webProcessSignal.postValue(paymentMethodWebProcess)
    }

    internal suspend fun handleWalletResult(resultCode: Int, data: Intent?) {
        // Posted before any branch, so the fragment shows processing even for cancelled or failed
        // results.
        processingState.postValue(true)

        when (resultCode) {
            Activity.RESULT_OK -> {
                // A missing intent, or one without payment data, is reported as a generic Google
                // Pay error.
                val paymentData = data?.let { PaymentData.getFromIntent(it) }
                if(paymentData == null) {
                    reportError()

                    return
                }

                val paymentDataJson = paymentData.toJson()

                // Gson maps the whole payment-data JSON onto GooglePayCustomerInfo for the
                // optional callback.
                val builtJson = Gson().fromJson(paymentDataJson, GooglePayCustomerInfo::class.java)

                try {
                    // If the callback throws a GooglePayTransactionException, the flow stops with
                    // a Google Pay error message. Its action clears the message and raises that
                    // exception on errorSignal.
                    transactionModel.config.googlePayConfig?.customerInfoCallback?.also {
                        it.onCustomerInfoReceived(builtJson)
                    }
                } catch (exception: GooglePayTransactionException) {
                    resultLiveData.value = MessageFactory
                        .googlePayErrorMessage(TransactionErrorAction(this, exception))

                    return
                }

                try {
                    // Reads paymentMethodData.tokenizationData.token. Any missing key throws
                    // JSONException, which ends at the reportError call below.
                    val paymentToken = JSONObject(paymentDataJson)
                        .getJSONObject("paymentMethodData")
                        .getJSONObject("tokenizationData")
                        .getString("token")

                    if (paymentToken != null) {
                        // The token is stored on the view model before the payment continues in
                        // viewModelScope.
                        token = paymentToken

                        viewModelScope.launch { startGooglePayLambda(this@GooglePayViewModel) }

                        return
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                reportError()
            }

            Activity.RESULT_CANCELED -> {
                // A cancelled sheet is not treated as an error; it only raises retrySignal, which
                // the fragment turns into WebPaymentViewModel.retry.
                retrySignal.value = null
            }

            AutoResolveHelper.RESULT_ERROR -> {
                val status = AutoResolveHelper.getStatusFromIntent(data)

                // A missing status gives code -1, producing "Google Pay Error, error code: -1".
                reportError(errorCode = status?.statusCode ?: -1)
            }

            else -> throw IllegalStateException("Unexpected result from Google Pay request received")
        }
    }

    fun completeWithToken(token: String) {
        // Used when a saved method already exists. It records a GOOGLE_PAY saved method, stores
        // the given string as transactionId, and raises refreshSignal so the fragment passes the
        // model to TransactionController.onModelChanged.
        transactionModel.savePaymentMethod(SavedPaymentMethod(PaymentMethodType.GOOGLE_PAY, ""))

        transactionModel.transactionId = token

        refreshSignal.value = null
    }

    private fun handleFailure(error: Exception) {
        val actionBuilder =
            MessageFactory
        // The action clears the message and raises the error. A TransactionException is passed
        // through as is; any other error is wrapped in an AuthenticationException, taking the
        // transaction id from a BackendException or else from the model.
        val action = {
            resultLiveData.value = null

            errorSignal.value = error as? TransactionException ?: AuthenticationException(
                error,
                PaymentMethodType.GOOGLE_PAY,
                (error as? BackendException)?.transactionId ?: transactionModel.transactionId
            )
        }

        // If the model has an authorization, the authorization error message is used; otherwise
        // the generic one. Both carry the same action.
        resultLiveData
            .value =
            transactionModel
                .authorization
                ?.let {
                    actionBuilder.authorizationErrorMessage(action)
                } ?: actionBuilder.errorMessage(action)
    }

    fun startWalletRequest() {
        viewModelScope.launch {
            startGooglePayLambda(this@GooglePayViewModel)
        }
    }

    /**
     * Reports a Google Pay failure as a [TechnicalException], optionally with the given error code.
     */
    fun reportError(message: String = "Google Pay Error", errorCode: Int? = null) {
        // For example, errorCode 8 gives "Google Pay Error, error code: 8"; with no code, only the
        // message is used.
        val errorDetails = "$message${errorCode?.let { ", error code: $it" } ?: ""}"

        val exception = TechnicalException(
            errorDetails,
            null,
            PaymentMethodType.GOOGLE_PAY,
            transactionModel.transactionId
        )

        handleFailure(exception)
    }

    private fun initialize() {
        // Without a Google Pay config the error is reported and initialization stops, so no
        // request is posted.
        val config =
            (transactionModel.config.googlePayConfig) ?: run {
                reportError(
                    String.format(
                        "%s payments have to be configured via the TransactionOptions.",
                        "Google Pay"
                    )
                )

                return
            }

        // A saved payment method skips the wallet entirely.
        if (transactionModel.savedPaymentMethod != null) {
            completeWithToken("")
        } else {
            try {
                // The builder's JSON request, made from the config and the transaction's payment,
                // is parsed into a PaymentDataRequest. A JSONException is reported as a generic
                // Google Pay error.
                val paymentRequestJson = (GooglePayRequestBuilder(config))
                    .buildPaymentDataRequest (
                        transactionModel
                            .payment
                                ?: throw NullPointerException()
                        )

                paymentDataRequestSignal
                    .postValue(
                        PaymentDataRequest
                            .fromJson(paymentRequestJson.toString())
                    )
            } catch (e: JSONException) {
                e.printStackTrace()

                reportError()
            }
        }
    }
}
