/*
 * Holds the card form's transaction state and runs its payment. On creation it either asks the UI
 * to start input or begins processing at once. startTransaction requests a card alias if the model
 * lacks one, then hands off to PaymentController, which reports back through the
 * TransactionCallback overrides. Results reach the UI through dialogState, loadingState and
 * one-shot event holders, and the dialogs' dismiss actions clear dialogState before firing
 * dismissEvent or exceptionEvent.
 */
package cardform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.wallet.xml.CardAliasCall
import di.Services
import app.payment2.DismissibleMessage
import app.payment2.Message2
import app.text.EventLiveData
import app.payment5.Payment
import app.payment5.TransactionModel
import app.payment.PaymentController
import app.payment.TransactionCallback
import app.payment.method.PaymentMethodItem
import process.PaymentMethodWebProcess
import resources.StringIds
import sdk.internal.network.error.NetworkException

import ch.datatrans.payment.exception.AuthenticationException
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import ch.datatrans.payment.paymentmethods.SavedCard

import kotlinx.coroutines.launch

import javax.net.ssl.SSLException

internal class TransactionViewModel(
    val transactionModel: TransactionModel
) : ViewModel(),
    TransactionCallback {
    val creditCardMethods: List<PaymentMethodType> =
        transactionModel.run {
            paymentMethods.filter { it.isCreditCard }
        }

    val dialogState = MutableLiveData<Message2?>()

    val exceptionEvent = EventLiveData<TransactionException>()
    val dismissEvent = EventLiveData<Unit>()
    val transactionUpdateEvent = EventLiveData<TransactionModel>()
    val webProcessEvent = EventLiveData<PaymentMethodItem>()

    val loadingState = MutableLiveData<Boolean>()
    val startEvent = EventLiveData<Unit>()

    val paymentFlow = PaymentController(transactionModel, this)

    init {
        // With neither an alias nor a selected method, the UI is asked to start. Otherwise
        // processing starts from init, which works because paymentFlow above is already
        // initialised.
        if (transactionModel.cardAlias == null && transactionModel.selectedMethod == null)
            startEvent.fire()
        else
            startTransaction()
    }

    override fun onStarted() {
        dismissEvent.value = null
    }

    override fun onFinished() {
        dialogState.value = Services.dialogs.dismissible {
            dialogState.value = null
            dismissEvent.value = null
        }
    }

    override fun onError(exception: TransactionException) {
        exceptionEvent.postValue(exception)
    }

    /**
     * The retry action relaunches the suspended work in viewModelScope, so it is cancelled with
     * the ViewModel. The other action closes the dialog and dismisses.
     */
    override fun runWithContinuation(retryAction: suspend () -> Unit) {
        dialogState.postValue(Services.dialogs.retryable(
            { viewModelScope.launch { retryAction() } },
            {
                dialogState.value = null
                dismissEvent.value = null
            }
        ))
    }

    override fun onStatusChanged(transactionModel: TransactionModel) {
        transactionUpdateEvent.postValue(transactionModel)
    }

    override fun onResult(message: Message2?) {
        dialogState.postValue(message)
    }

    override fun onEvent(paymentMethodWebProcess: PaymentMethodWebProcess) {
        webProcessEvent.postValue(paymentMethodWebProcess)
    }

    private suspend fun requestCardAlias() {
        // For alias-only requests a zero-amount payment is built from the alias request, so that
        // payment is non-null below.
        transactionModel.aliasRequest?.let {
            transactionModel.payment = Payment(
                amount = 0,
                currencyCode = it.currencyCode,
                merchantId = it.merchantId,
                refno = it.refno,
                refno2 = it.refno2,
                refno3 = it.refno3,
                price = ""
            )
        }
        // Both must be set by now. A null throws here, and the throw is caught by
        // startTransaction's generic Exception handler.
        val payment = transactionModel.payment!!
        val cardData = transactionModel.card!!
        val merchantProperties = transactionModel.paymentMethodItem.merchantProperties

        val apiClient = Services.apiClient()
        val cardAliasResult = apiClient.execute(
            CardAliasCall(
                apiClient,
                payment.merchantId,
                cardData,
                merchantProperties
            ),
            "Unable to request card alias."
        )
        // The saved card joins the entered type, expiry and cardholder with the alias and masked
        // number returned by the call.
        transactionModel.transactionId = cardAliasResult.transactionId
        transactionModel.setSavedCard(
            SavedCard(
                cardData.type,
                cardAliasResult.alias,
                cardData.expiryDate,
                cardAliasResult.maskedCardNumber,
                cardData.cardholder
            )
        )
    }

    private suspend fun processTransaction() {
        // An existing alias skips the network request and goes straight to the payment flow.
        if (!transactionModel.hasCardAlias)
            requestCardAlias()
        paymentFlow.process(null, null)
    }

    fun startTransaction() {
        viewModelScope.launch {
            loadingState.postValue(true)

            try {
                processTransaction()
            } catch (e: SSLException) {
                dialogState.value = Services.dialogs.closable {
                    dialogState.value = null
                    dismissEvent.value = null
                }
            } catch (e: NetworkException) {
                dialogState.value = Services.dialogs.dismissible {
                    dialogState.value = null
                    dismissEvent.value = null
                }
            } catch (exception: Exception) {
                // Prefers the backend's transaction id, and falls back to the model's, which
                // requestCardAlias may have set.
                val transactionId = (exception as? BackendException)?.transactionId
                    ?: transactionModel.transactionId

                // The failure is raised as an AuthenticationException wrapping the cause only when
                // the dialog is dismissed. paymentMethodType must be non-null by then.
                val dismissAction = {
                    dialogState.value = null
                    exceptionEvent.value = AuthenticationException(
                        exception,
                        transactionModel.paymentMethodType!!,
                        transactionId
                    )
                }

                // Only the title differs with a return URL, and the message and dismiss action are
                // shared.
                if (transactionModel.returnUrl != null)
                    dialogState.value = DismissibleMessage(
                        StringIds.AUTH_ERROR_TITLE_WITH_RETURN,
                        StringIds.AUTH_ERROR_MESSAGE,
                        dismissAction
                    )
                else
                    dialogState.value = DismissibleMessage(
                        StringIds.AUTH_ERROR_TITLE,
                        StringIds.AUTH_ERROR_MESSAGE,
                        dismissAction
                    )
            }
        }
    }
}
