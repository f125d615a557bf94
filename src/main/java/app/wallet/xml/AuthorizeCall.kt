/*
 * Builds an XML authorize request for one payment, posts it to the backend and turns the reply
 * into an AuthorizeResult holding the transaction id and redirect URL. The request nests these
 * elements: authorizationService (version 5), then body with the merchant id, then transaction
 * with the refno, then request, whose content SessionStore writes. Error fields in the reply raise
 * a BackendException, and other parse failures are wrapped in CardAliasException.
 */
package app.wallet.xml

import sdk.core.internal.exception.CardAliasException
import app.payment5.Payment
import app.payment5.PaymentConfig
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import result.AuthorizeResult
import xml.XmlSerializer

/**
 * Sends the authorize request to start the payment.
 */
internal class AuthorizeCall(
    private val client: BackendClient,
    private val payment: Payment,
    private val paymentMethod: PaymentMethodType,
    private val options: PaymentConfig,
    private val extra: Any?
) : () -> AuthorizeResult {

    override fun invoke(): AuthorizeResult {
        val uri = client.endpoints.url("XML_authorize.jsp")
        val metaInformation = client.metaInformation
        val body = XmlSerializer.serialize {
            writeElementWithDefaults("authorizationService", mapOf("version" to 5)) {
                writeElementWithDefaults("body", mapOf("merchantId" to payment.merchantId)) {
                    writeElementWithDefaults("transaction", mapOf("refno" to payment.refno)) {
                        writeElementWithDefaults("request") {
                            // SessionStore is handed this serializer scope, so what it writes is
                            // nested under the request element.
                            SessionStore(payment, paymentMethod, metaInformation, options, extra).invoke(this)
                        }
                    }
                }
            }
        }

        // The send happens outside the try, so exceptions it raises reach the caller unwrapped.
        val outputStream = client.send(uri, body, "text/xml")
        try {
            val errorCode = outputStream.findValue("errorCode", throwException = true)
            val acqErrorCode = outputStream.findValue("acqErrorCode", throwException = true)
            val errorMessage = outputStream.findValue("errorMessage", throwException = true)
            val errorDetail = outputStream.findValue("errorDetail", throwException = true)
            val uppTransactionId =
                outputStream.findValue("uppTransactionId", throwException = true)
            // Any one of code, message or detail marks the reply as failed, and a missing code is
            // reported as -1. A non-numeric errorCode makes toInt throw, and the generic catch
            // below wraps that.
            if (errorCode != null || errorMessage != null || errorDetail != null) {
                throw BackendException(
                    errorMessage,
                    errorDetail,
                    errorCode?.toInt() ?: -1,
                    uppTransactionId,
                    LinkedHashMap<String, String>().apply {
                        if (acqErrorCode != null) {
                            put("acqErrorCode", acqErrorCode)
                        }
                    }
                )
            }
            // A missing transaction id or redirect URL makes !! throw NullPointerException, which
            // the last catch turns into a CardAliasException.
            return AuthorizeResult(
                transactionId = outputStream.findValue("uppTransactionId", throwException = false)!!,
                redirectUrl = outputStream.findValue("redirectUrl", throwException = false)!!
            )
        } catch (he: BackendException) {
            // This is rethrown first so the generic catch does not rewrap the backend error.
            throw he
        } catch (he: CardAliasException) {
            throw he
        } catch (e: Exception) {
            throw CardAliasException("The status response cannot be parsed.", e)
        }
    }
}
