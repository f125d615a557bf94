/*
 * Runs a payment authorization in viewModelScope and reports its progress through LiveData that
 * the UI observes: a loading flag, the current dialog, a failure event and a completion event.
 * authorize wraps performAuthorization. It turns SSL and network failures into retry dialogs and
 * wraps other failures in an AuthorizationException, which is emitted only after the user
 * dismisses an error dialog. performAuthorization chooses between a split authorization and a full
 * authorization with the saved method, then posts the XML request. It copies the returned
 * transaction id into the model and, when no method was saved yet, saves one built from the
 * response.
 */
package payment.authorization

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ch.datatrans.payment.exception.AuthorizationException
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.exception.TransactionListenerOnSuccessException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import ch.datatrans.payment.paymentmethods.SavedCard
import ch.datatrans.payment.paymentmethods.SavedPaymentMethod
import ch.datatrans.payment.paymentmethods.SavedSEPA
import ch.datatrans.payment.paymentmethods.boncard.BoncardType
import core.ServiceLocator
import core.XmlSerializer
import app.text.EventLiveData
import kotlinx.coroutines.launch
import app.payment2.DismissibleMessage
import messages.Message
import app.payment5.SettlementMode
import app.payment5.TransactionModel
import app.wallet.xml.AuthorizationSplitXml
import network.AuthorizationXml
import app.wallet.xml.XmlPostCall
import parser.SavedPaymentMethodParser
import request.AuthorizationRequest
import request.SplitAuthorizationRequest
import resources.StringIds
import response.AuthorizationResponse
import sdk.api.network.errors.NetworkException
import javax.net.ssl.SSLException

internal class PaymentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the dialog being shown, with null meaning none; every dialog callback here clears it
     * before retrying or emitting an error.
     */
    val dialogState = MutableLiveData<Message>()
    val errorEvent = EventLiveData<TransactionException>()
    val completionEvent = EventLiveData<Unit>()
    val loading = MutableLiveData<Boolean>()

    fun authorize(transactionModel: TransactionModel) {
        viewModelScope.launch {
            try {
                // The finally block posts false again on every exit, including a rethrown
                // exception.
                loading.postValue(true)
                performAuthorization(transactionModel)
            } catch (e: SSLException) {
                // The retry callback starts a fresh authorize with the same model; this code sets
                // no limit on the number of retries.
                dialogState.postValue(ServiceLocator.messages.sslErrorMessage {
                    dialogState.setValue(null)
                    authorize(transactionModel)
                })
            } catch (e: NetworkException) {
                dialogState.postValue(ServiceLocator.messages.networkErrorMessage {
                    dialogState.setValue(null)
                    authorize(transactionModel)
                })
            } catch (e: Exception) {
                // setValue is legal inside this catch because viewModelScope runs on the main
                // dispatcher.
                val origin = transactionModel.origin
                val paymentMethodType = transactionModel.paymentMethodType!!

                var reference = transactionModel.reference

                // The wrapped cause is rethrown so it escapes the coroutine instead of being shown
                // as an authorization error dialog.
                if (e is TransactionListenerOnSuccessException) {
                    throw e.cause!!
                }

                (e as? BackendException)?.transactionId?.let { reference = it }

                // Reference is the backend's transaction id when the failure is a BackendException
                // carrying one, otherwise the model's own reference.
                val paymentException = AuthorizationException(e, paymentMethodType, reference)

                // A non-null origin selects the shared authorization error message, otherwise a
                // generic dismissible one; both emit the same exception on dismissal.
                if (origin != null) {
                    dialogState.setValue(ServiceLocator.messages.authorizationErrorMessage {
                        dialogState.setValue(null)
                        errorEvent.setValue(paymentException)
                    })
                } else {
                    dialogState.setValue(DismissibleMessage(StringIds.errorTitle,
                        StringIds.errorMessage,
                        {
                            dialogState.setValue(null)
                            errorEvent.setValue(paymentException)
                        }))
                }
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * Copies the map so the caller's response map is not mutated, and adds "paymentMethod" only
     * when the response lacks it. Boncard type data is passed to the parser only for BONCARD.
     */
    fun createPaymentMethod(responseMap: Map<String, String>, paymentMethod: PaymentMethodType, boncardType: BoncardType?): SavedPaymentMethod {
        val responseProperties = responseMap.toMutableMap()
        if (!responseProperties.containsKey("paymentMethod")) {
            responseProperties["paymentMethod"] = paymentMethod.identifier
        }
        val additionalData = if (paymentMethod == PaymentMethodType.BONCARD) boncardType else null
        return SavedPaymentMethodParser.parse(responseProperties, additionalData)
    }

    suspend fun performAuthorization(transactionModel: TransactionModel) {
        val savedPaymentMethod = transactionModel.savedPaymentMethod
        val response: AuthorizationResponse
        // Split authorization unless a saved credit card or a usable real alias is available
        if (savedPaymentMethod == null ||
            (!savedPaymentMethod.type.isCreditCard && (!transactionModel.useAlias || savedPaymentMethod.type.usesFakeAlias))) {
            // Sandbox split authorizations send no request: they complete at once and leave the
            // reference and the saved method unchanged.
            if (transactionModel.config.sandboxMode) {
                completionEvent.setValue(null)
                return
            }
            // Payment and reference must already be set on the model for a split authorization.
            val payment = transactionModel.payment!!
            val splitRequest = SplitAuthorizationRequest(
                transactionModel.reference!!,
                payment.merchantId,
                payment.refno,
                payment.refno2,
                payment.refno3,
                transactionModel.config.settlementMode,
                transactionModel.config.extraOptions,
                transactionModel.splitInfo
            )

            val client = ServiceLocator.apiClient()
            val requestUrl = client.serviceUrls.resolve("XML_authorizeSplit.jsp")
            val requestBody = XmlSerializer.serialize(AuthorizationSplitXml(splitRequest, client.metaInformation))
            response = client.execute(XmlPostCall(client, requestUrl, requestBody), "Unable to authorize.")
        } else {
            val config = transactionModel.config
            // Sandbox mode forces SPLIT settlement here whatever the configured mode is.
            val authorizationRequest = AuthorizationRequest(
                transactionModel.reference,
                transactionModel.payment!!,
                savedPaymentMethod,
                if (config.sandboxMode) SettlementMode.SPLIT
                    else config.settlementMode,
                config.extraOptions,
                config.requestDetails,
                transactionModel.card?.cvv,
                transactionModel.additionalInfo,
                config.requestOptions,
                config.requestLabel,
                config.requestExtras,
                config.requestSettings
            )

            val client = ServiceLocator.apiClient()
            val requestUrl = client.serviceUrls.resolve("XML_authorize.jsp")

            // Expiry fields stay empty strings and the name stays null unless the method is a
            // SavedCard, and a card without an expiry date still leaves both fields empty.
            var month = ""
            var year = ""
            var name: String? = null
            val payment = authorizationRequest.payment
            val method = authorizationRequest.savedPaymentMethod
            if (method is SavedCard) {
                method.cardExpiryDate?.also {
                    month = it.formattedMonth
                    year = it.formattedYear
                }
                name = method.cardholder
            }

            // Null for anything but SEPA.
            val bankCode = (method as? SavedSEPA)?.bankCode

            val requestBody = XmlSerializer.serialize(
                AuthorizationXml(payment, method, month, year, client.metaInformation, authorizationRequest, bankCode, name)
            )
            response = client.execute(XmlPostCall(client, requestUrl, requestBody), "Unable to authorize.")
        }
        //Set reference
        response.transactionId?.let { transactionModel.reference = it }
        // A method is saved only when none was used for this authorization and the response
        // carries an authorization result, so a saved method is never replaced.
        if (transactionModel.savedPaymentMethod == null && response.authorizationResult != null) {
            val responseProperties = response.properties
            transactionModel.savePaymentMethod(
                createPaymentMethod(responseProperties, transactionModel.paymentMethodType!!, transactionModel.boncardType)
            )
        }
        // Fires after the reference and any saved method are updated, so observers see the final
        // model.
        completionEvent.setValue(null)
    }
}
