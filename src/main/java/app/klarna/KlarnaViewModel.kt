/*
 * Loads a Klarna token for the transaction and turns the outcome into LiveData events for the
 * payment fragment. Construction turns off Klarna SDK logging once, then either rejects
 * registration requests or sets the pay button text and launches the token request on
 * viewModelScope. A successful response stores its transaction id and publishes a KlarnaToken; a
 * missing category, an SSL or network failure, or any other exception instead publishes a message
 * in paymentResult. Each message carries actions that retry, cancel through dismissEvents, or
 * clear the message and report a TechnicalException through errorEvents.
 */
package app.klarna

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.core.RequestBuilder
import app.network.NetworkException
import app.payment2.DismissibleMessage
import app.payment2.Message2
import app.payment5.TransactionModel
import app.text.ErrorMessage
import app.text.EventLiveData
import app.text.ResourceTextSource
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.TechnicalException
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import com.klarna.mobile.sdk.api.KlarnaLoggingLevel
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import javax.net.ssl.SSLException
import kotlinx.coroutines.launch

/**
 * Reads and updates the given transaction model; its transactionId is overwritten when a token
 * arrives.
 */
internal class KlarnaViewModel(val transactionModel: TransactionModel) : ViewModel() {
    // --- payment options fields ---------------------------------------------------------------------------
    val authorizationData = EventLiveData<KlarnaToken>()

    // --- refresh/dismiss fields ---------------------------------------------------------------------------
    val refreshEvents = EventLiveData<Unit>()
    /**
     * Fired when the user cancels an SSL or network error message.
     */
    val dismissEvents = EventLiveData<Unit>()
    val errorEvents = EventLiveData<TransactionException>()

    /**
     * when there is a message, progress bar is hidden
     * */
    val paymentResult = MutableLiveData<Message2?>()

    // --- payment authorization fields -------------------------------------------------------------------------------
    val authorizeEvents = EventLiveData<Unit>()
    /**
     * Both start false, so the pay button is hidden and disabled until something sets them.
     */
    val payButtonVisible = MutableLiveData(false)
    val payButtonEnabled = MutableLiveData(false)

    /**
     * Pay button text
     * */
    val tokenState = MutableLiveData<ErrorMessage>()

    init {
        // The flag lives in a process-wide object, so later view models skip this call.
        if (!KlarnaSdkSetup.loggingConfigured) {
            KlarnaMobileSDKCommon.setLoggingLevel(KlarnaLoggingLevel.Off)
            KlarnaSdkSetup.loggingConfigured = true
        }

        // Runs once per view model, so a recreated fragment that reuses it does not request a
        // second token.
        loadPaymentCategories()
    }

    // --- functions ---------------------------------------------------------------------------
    private fun showKlarnaDialog() {
        val message = ResourceTextSource(R.string.no_payment_categories, PaymentMethodType.KLARNA.identifier)
        // Clearing paymentResult first removes the dialog, then the error event reports the
        // failure with the current transaction id.
        val action = {
            paymentResult.value = null
            errorEvents.value = TechnicalException(
                "No payment categories returned for Klarna",
                null,
                PaymentMethodType.KLARNA,
                transactionModel.transactionId
            )
        }
        paymentResult.value = DismissibleMessage(R.string.payment_error_title, message, action)
    }

    private fun loadPaymentCategories() {
        // Registering a saved payment method is rejected: the message's action clears it and
        // reports a TechnicalException, and no token is requested.
        if (transactionModel.registrationRequest != null) {
            paymentResult.value = RequestBuilder.messages.unsupportedMessage {
                paymentResult.value = null
                errorEvents.value = TechnicalException(
                    "Registering a Klarna saved payment method is not supported.",
                    null,
                    PaymentMethodType.KLARNA,
                    transactionModel.transactionId
                )
            }
            return
        }

        // paymentDetails must be non-null here; the !! throws otherwise, before any request
        // starts.
        val message = ResourceTextSource(R.string.pay_button_text, transactionModel.paymentDetails!!.localizedPriceDescription)
        tokenState.postValue(message)

        startTokenRequest()
    }

    private fun startTokenRequest() {
        // viewModelScope runs on the main dispatcher and is cancelled when the view model is
        // cleared, so the LiveData values set below are set on the main thread.
        viewModelScope.launch {
            try {
                val response = RequestBuilder.apiClient().requestToken(
                    transactionModel.paymentDetails!!,
                    PaymentMethodType.KLARNA,
                    transactionModel.transactionOptions
                )
                // A null or empty category leaves nothing to show in the Klarna view, so the user
                // gets a dialog instead of a token.
                if (response.category.isNullOrEmpty()) {
                    showKlarnaDialog()
                } else {
                    // The id from this response replaces the model's, so later errors and
                    // controller calls use it.
                    transactionModel.transactionId = response.transactionId
                    authorizationData.postValue(
                        KlarnaToken(
                            response.token,
                            response.category!!
                        )
                    )
                }
            } catch (e: SSLException) {
                // Retry launches a fresh coroutine with the same request; cancel hides the message
                // and fires dismissEvents.
                paymentResult.value = RequestBuilder.messages.sslErrorMessage({
                    // Retry
                    startTokenRequest()
                }, {
                    // Cancel
                    paymentResult.value = null
                    dismissEvents.value = null
                })
            } catch (e: NetworkException) {
                // Handled like the SSL case; both specific catches must come before the Exception
                // catch, which would otherwise take them.
                paymentResult.value = RequestBuilder.messages.networkErrorMessage({
                    // Retry
                    startTokenRequest()
                }, {
                    // Cancel
                    paymentResult.value = null
                    dismissEvents.value = null
                })
            } catch (e: Exception) {
                // Any other failure shows the configured error message when errorOptions is set
                // and the generic one otherwise, with the same reporting action.
                paymentResult.value = if (transactionModel.errorOptions != null) {
                    RequestBuilder.messages.configuredErrorMessage {
                        paymentResult.value = null
                        // Example: a BackendException whose transactionId is set reports that id;
                        // if it is null, or for any other exception, the model's transactionId is
                        // used.
                        errorEvents.value = TechnicalException(
                            "An unexpected error occurred",
                            e,
                            PaymentMethodType.KLARNA,
                            when (e) {
                                is BackendException -> e.transactionId ?: transactionModel.transactionId
                                else -> transactionModel.transactionId
                            }
                        )
                    }
                } else {
                    RequestBuilder.messages.genericErrorMessage {
                        paymentResult.value = null
                        errorEvents.value = TechnicalException(
                            "An unexpected error occurred",
                            e,
                            PaymentMethodType.KLARNA,
                            when (e) {
                                is BackendException -> e.transactionId ?: transactionModel.transactionId
                                else -> transactionModel.transactionId
                            }
                        )
                    }
                }
            }
        }
    }

    companion object
}
