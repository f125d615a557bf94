/*
 * Sends an alias registration to the backend's startRegistration endpoint and turns the XML reply
 * into a RegistrationResponse. invoke serializes an OrderState built from the alias request, the
 * client's meta information and the merchant properties, and posts it as application/xml. It then
 * reads single tags from the reply with PaymentViewModel.extractTag. Any error tag raises a
 * BackendException; otherwise transactionId and token form the result.
 */
package app.wallet.xml

import app.payment5.AliasRequest
import app.response.RegistrationResponse
import app.sdk.common.exception.CardAliasException
import app.serialization.XmlSerializer
import ch.datatrans.payment.exception.BackendException

internal class RegistrationRequest(private val client: PaymentApiClient,
                                   private val aliasRequest: AliasRequest,
                                   private val merchantProperties: Map<String, String?>
) : () -> RegistrationResponse {

    override fun invoke(): RegistrationResponse {
        // The post call sits outside the try block, so its failures reach the caller unwrapped
        // rather than as CardAliasException.
        val response = client.post(client.endpoint.urlFor("startRegistration"), XmlSerializer.serialize(OrderState(aliasRequest, client.metaInformation, merchantProperties)), "application/xml")

        // Hier beginnt die eigentliche Analyse
        try {
            // Fehlerprüfung: Wenn ein errorCode vorhanden ist, wird eine Exception geworfen
            val errorCode = PaymentViewModel.extractTag(response, "errorCode", true)
            val acqErrorCode = PaymentViewModel.extractTag(response, "acqErrorCode", true)
            val errorMessage = PaymentViewModel.extractTag(response, "errorMessage", true)
            val errorDetail = PaymentViewModel.extractTag(response, "errorDetail", true)
            val uppTransactionId = PaymentViewModel.extractTag(response, "uppTransactionId", true)

            // Any one error tag is enough to fail. The code becomes -1 when only a message or
            // detail is present, and a non-numeric errorCode makes toInt throw, which the last
            // catch turns into CardAliasException.
            if (errorMessage != null || errorDetail != null || errorCode != null) {
                val map = mutableMapOf<String, String>()
                acqErrorCode?.run { map.put("acqErrorCode", this) }

                throw BackendException(errorMessage, errorDetail, errorCode?.toInt() ?: -1, uppTransactionId, map)
            } else {
                // If extractTag yields null for either tag, the !! below throws, and the generic
                // catch converts that into CardAliasException.
                val transactionId = PaymentViewModel.extractTag(response, "transactionId", false)
                val token = PaymentViewModel.extractTag(response, "token", false)

                // Erfolg! Wir erstellen das Objekt
                return RegistrationResponse(transactionId!!, token!!, null)
            }


        } catch (e: BackendException) {
            // BackendException nicht erneut überschreiben, direkt weiterwerfen
            throw e
        } catch (e: CardAliasException) {
            throw e
        } catch (e: Exception) {
            // Falls das XML komplett kaputt ist
            throw CardAliasException("The status response cannot be parsed.", e)
        }
    }
}
