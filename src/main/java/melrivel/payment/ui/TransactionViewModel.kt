/*
 * Drives one transaction, starting either a payment flow or a backend alias registration as soon
 * as the view model is constructed. Results leave through single-shot events that the fragment
 * observes. A token in tokenEvent or aliasEvent is handed to the SDK object, whose outcome comes
 * back through l and ends as success, cancellation or an exception. Error and retry states are
 * shown by setting dialogState to a message whose handlers clear it before emitting the next
 * event. transactionModel is shared state: transactionId is stored when a token arrives and read
 * later for alias registration and error reports.
 */
package melrivel.payment.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet.xml.RegisterAliasCall
import app.wallet.xml.RegistrationRequest
import ch.datatrans.payment.exception.AuthenticationException
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.TechnicalException
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.exception.MELRIVELNotInstalledException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import ch.datatrans.payment.paymentmethods.SavedPaymentMethod
import ch.melrivel.payment.sdk.c_2
import ch.melrivel.payment.sdk.d_2
import checkout.PaymentCallbacks
import checkout.MelrivelAliasFlow
import app.coroutines.CoroutineCallbacks
import app.coroutines.RequestRunner
import di.ServiceLocator
import app.text.EventLiveData
import app.payment5.TransactionModel
import app.payment2.DismissibleMessage
import app.payment2.Message2
import resources.StringIds
internal class TransactionViewModel(val transactionModel: TransactionModel) : ViewModel(), d_2, PaymentCallbacks, CoroutineCallbacks {
    val tokenEvent = EventLiveData<String>()
    val aliasEvent = EventLiveData<String>()
    val unitEvent = EventLiveData<Unit?>()
    val errorEvent = EventLiveData<Unit?>()
    val dismissEvent = EventLiveData<Unit?>()

    val exceptionEvent = EventLiveData<TransactionException>()

    val dialogState = MutableLiveData<Message2?>()

    /**
     * Work launched here is tied to viewModelScope, so it ends when the view model is cleared, and
     * its callbacks come back to this object.
     */
    private val scope = RequestRunner(viewModelScope, this)

    init {
        startPayment()
    }

    // region Backend calls

    private fun startPayment() {
        if (transactionModel.aliasRequest == null) {
            // A null alias request means a plain payment, and then payment must be non-null or the
            // !! throws.
            MelrivelAliasFlow(scope, this, transactionModel.payment!!, transactionModel.config, PaymentMethodType.MELRIVEL).launch()
        } else {
            scope.launch {
                val aliasRequest = transactionModel.aliasRequest!!
                val client = ServiceLocator.client()
                val result = client.execute(RegistrationRequest(client, aliasRequest, transactionModel.config.extraOptions), "Unable to start MELRIVEL registration.")
                // The id must be stored before the token is posted, because the success branch of
                // l reads it with !! once the SDK returns.
                transactionModel.transactionId = result.transactionId
                aliasEvent.postValue(result.token)
            }
        }
    }

    // endregion

    // region Backend callbacks

    override fun reportError(e: Exception) {
        // The exception surfaces only when the user dismisses the error dialog. The id comes from
        // a BackendException or else the model, and anything but a TechnicalException is wrapped
        // as an AuthenticationException.
        val dismiss = {
            dialogState.value = null
            val transactionId: String? = (e as? BackendException)?.transactionId ?: transactionModel.transactionId
            exceptionEvent.value = if (e is TechnicalException) e else AuthenticationException(e, PaymentMethodType.MELRIVEL, transactionId)
        }
        // Transactions using a saved payment method get a different error message, but both
        // messages share the same dismiss action.
        dialogState.value = if (transactionModel.savedPayment != null) ServiceLocator.messageFactory.savedPaymentErrorMessage(dismiss)
        else ServiceLocator.messageFactory.errorMessage(dismiss)
    }

    override fun onToken(token: String, transactionId: String) {
        transactionModel.transactionId = transactionId
        tokenEvent.postValue(token)
    }

    override fun handleRetryable(retry: () -> Unit) {
        // Dismissing clears the dialog and raises dismissEvent, which makes the fragment close the
        // dialog host; retry is handed to the factory unchanged.
        dialogState.value = ServiceLocator.messageFactory.retryableMessage(retry) {
            dialogState.value = null
            dismissEvent.value = null
        }
    }

    override fun handleRetryDismissable(retry: () -> Unit) {
        dialogState.value = ServiceLocator.messageFactory.retryDismissableMessage(retry) {
            dialogState.value = null
            dismissEvent.value = null
        }
    }

    override fun handleRetry(retry: () -> Unit) {
        // This message offers only retry, which clears the dialog first so that a new failure can
        // set a fresh message.
        dialogState.value = ServiceLocator.messageFactory.retryMessage {
            dialogState.value = null
            retry()
        }
    }

    // endregion

    // region MELRIVEL SDK callbacks

    override fun l(result: c_2) {
        // For example, TW_B_SUCCESS without an alias request emits unitEvent at once and the
        // fragment completes the transaction. Any result not matched below is reported as a
        // TechnicalException carrying its ordinal.
        when (result) {
            c_2.TW_B_SUCCESS -> {
                if (transactionModel.aliasRequest == null)
                    unitEvent.value = null
                else scope.launchBlocking({
                    val aliasRequest = transactionModel.aliasRequest!!
                    val transactionId = transactionModel.transactionId!!
                    val client = ServiceLocator.client()
                    val registerResponse = client.execute(RegisterAliasCall(client, aliasRequest, transactionId, transactionModel.config.extraOptions), "Unable to acquire MELRIVEL alias.")
                    transactionModel.savePaymentMethod(
                        SavedPaymentMethod(
                            PaymentMethodType.MELRIVEL,
                            registerResponse.token
                        )
                    )
                    unitEvent.value = null
                })
            }

            c_2.TW_B_ERROR -> errorEvent.value = null

            // Dismissing this message emits MELRIVELNotInstalledException, which the fragment
            // passes on to the controller's error handling.
            c_2.TW_B_APP_NOT_INSTALLED -> dialogState.value = DismissibleMessage(StringIds.melrivelNotInstalledTitle, StringIds.melrivelNotInstalledMessage) {
                dialogState.value = null
                exceptionEvent.value = MELRIVELNotInstalledException()
            }
            else -> reportError(TechnicalException("Invalid MELRIVEL error. Error code: ${result.ordinal}", null, PaymentMethodType.MELRIVEL, transactionModel.transactionId))

        }
    }

    // endregion
}
