/*
 * Asks the backend monitorRegistration service about an alias registration for a transaction, and
 * returns the alias once the registration is confirmed. The XML body comes from
 * MonitorRegistrationBuilder, built from the alias request, transaction id, client meta
 * information and merchant properties, and is posted as application/xml. Error fields in the reply
 * raise BackendException, and a status other than CONFIRMED raises
 * RegistrationNotCompletedException. Other parse failures are wrapped in CardAliasException.
 */
package app.wallet.xml

import sdk.core.internal.exception.CardAliasException
import sdk.core.internal.exception.RegistrationNotCompletedException
import app.payment5.AliasRequest
import ch.datatrans.payment.exception.BackendException
import result.AliasResult
import xml.XmlSerializer

/**
 * Register alias
 */
internal class RegisterAliasCall(
    private val client: BackendClient,
    private val aliasRequest: AliasRequest,
    private val transactionId: String,
    private val merchantProperties: Map<String, String>
) : () -> AliasResult {

    override fun invoke(): AliasResult {
        val uri = client.endpoints.serviceUrl("monitorRegistration")
        val metaInformation = client.metaInformation
        val body = XmlSerializer.serialize(
            MonitorRegistrationBuilder(
                aliasRequest,
                transactionId,
                metaInformation,
                merchantProperties
            )
        )
        val outputStream = client.send(uri, body, "application/xml")
        try {
            val errorCode = outputStream.findValue("errorCode", throwException = true)
            val acqErrorCode = outputStream.findValue("acqErrorCode", throwException = true)
            val errorMessage = outputStream.findValue("errorMessage", throwException = true)
            val errorDetail = outputStream.findValue("errorDetail", throwException = true)
            val uppTransactionId =
                outputStream.findValue("uppTransactionId", throwException = true)
            // This uses the same error rule as the authorize request: code, message or detail
            // alone is enough, and a missing code becomes -1.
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
            val status = outputStream.findValue("status", throwException = false)
            // The constant is on the left, so a null status, such as a reply without a status
            // element, compares unequal. It then produces "status: null" in the message instead of
            // throwing a NullPointerException.
            if ("CONFIRMED" != status) {
                throw RegistrationNotCompletedException("Registration has not been completed (status: $status)")
            }
            // Once the registration is confirmed the alias must be present; otherwise !! fails and
            // the generic catch reports the reply as unparseable.
            return AliasResult(outputStream.findValue("alias", throwException = false)!!)
        } catch (he: BackendException) {
            throw he
        } catch (he: CardAliasException) {
            throw he
        } catch (e: Exception) {
            throw CardAliasException("The status response cannot be parsed.", e)
        }
    }
}
