/*
 * Drives the PayPal step of a transaction through one-shot events and an auth state that the
 * fragment observes. On creation it requests an alias from the backend when the model has no
 * registered card, or otherwise signals that device data should be collected for pairing. A
 * successful alias request stores the transaction id, publishes the client metadata id and
 * triggers payment start. Failures become auth states with callbacks: network-type errors offer
 * retry or cancel, and any other error leads to an AuthenticationException on errorEvent.
 */
package app.paypal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.RequestBuilder
import app.network.ApiException
import app.payment.method.PaymentCallback
import app.payment2.Message2
import app.payment5.Payment
import app.payment5.TransactionModel
import app.text.EventLiveData
import ch.datatrans.payment.exception.AuthenticationException
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import javax.net.ssl.SSLException
import kotlinx.coroutines.launch

class PayPalViewModel(
    val transactionModel: TransactionModel,
) : ViewModel(), PaymentCallback {

    val clientMetadataId = EventLiveData<String>()
    val collectDataEvent = EventLiveData<Unit>()
    val startPaymentEvent = EventLiveData<String>()
    val pairingIdEvent = EventLiveData<String>()
    val dismissEvent = EventLiveData<Unit>()
    val errorEvent = EventLiveData<TransactionException>()
    val authState = MutableLiveData<Message2?>()

    init {
        startAliasIfNeeded()
    }

    fun startAliasIfNeeded() {
        if (transactionModel.registeredCard == null)
            startAliasRequest()
        else
            collectDataEvent.value = null
    }

    private fun startAliasRequest() {
        viewModelScope.launch {
            // Shared cancel action: clears the shown state and asks the fragment to dismiss.
            val onCancel: () -> Unit = {
                authState.value = null
                dismissEvent.value = null
            }
            try {
                // An alias request, when present, is turned into a Payment with 0 and an empty
                // string as its first and last arguments. Otherwise the model's payment is used;
                // if that is null, the resulting NullPointerException lands in the generic handler
                // below.
                val authorizationPayment = transactionModel.aliasRequest?.run {
                    Payment(0, amount, currency, refno, customerEmail, createAlias, "")
                }
                        ?: transactionModel.payment!!
                val payPalInformation = RequestBuilder.instance.authClient().requestAlias(
                    payment = authorizationPayment,
                    paymentMethod = PaymentMethodType.PAY_PAL,
                    paymentConfig = transactionModel.paymentConfig)
                // Stored before the events fire, so fragment handlers that read transactionModel
                // see the new id.
                transactionModel.transactionId = payPalInformation.transactionId
                clientMetadataId.postValue(payPalInformation.clientMetadataId)
                startPaymentEvent.value = null
            } catch (e: SSLException) {
                // Retry reruns the whole alias request in a new coroutine.
                authState.value = RequestBuilder.states.sslError(
                    retryCallback = ::startAliasRequest,
                    cancelCallback = onCancel)
            } catch (e: ApiException) {
                authState.value = RequestBuilder.states.requestError(
                    retryCallback = ::startAliasRequest,
                    cancelCallback = onCancel)
            } catch (e: Exception) {
                // The transaction id comes from the exception when it is a BackendException, else
                // from the model.
                val actionCallback: () -> Unit = {
                    authState.value = null
                    val transactionId = (e as? BackendException)?.transactionId
                            ?: transactionModel.transactionId
                    errorEvent.value = AuthenticationException(e, PaymentMethodType.PAY_PAL, transactionId)
                }

                // Picks the error state variant by whether a registered card is set; both use the
                // same action.
                if (transactionModel.registeredCard != null)
                    authState.value = RequestBuilder.states.registeredCardError(actionCallback)
                else
                    authState.value = RequestBuilder.states.paymentError(actionCallback)
            }
        }
    }

    /**
     * Only cancellation reacts; onError and onResult leave all state unchanged.
     */
    override fun onCancel() {
        dismissEvent.value = null
    }

    override fun onError(e: Exception) {
        // noop
    }

    override fun onResult(transactionId: String?, parameters: MutableMap<String, String>) {
        // noop
    }
}
