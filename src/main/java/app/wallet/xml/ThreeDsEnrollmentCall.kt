/*
 * Posts a prepared XML request to one of two endpoints, chosen by the registration flag, and turns
 * the reply into an EnrollmentResult. When errorCode, errorMessage and errorDetail are all absent,
 * the enrolled tag and uppTransactionId build the result. Otherwise the error fields go into a
 * BackendException. Any other failure while reading the reply is wrapped in a CardAliasException.
 */
package app.wallet.xml

import app.coroutines.CardAliasException
import app.result.EnrollmentResult
import ch.datatrans.payment.exception.BackendException

internal class ThreeDsEnrollmentCall(
    private val connection: BackendClient,
    private val registration: Boolean,
    private val xmlRequest: String
) : () -> EnrollmentResult {

    override fun invoke(): EnrollmentResult {
        val url = connection.endpoints.urlFor(
            if (registration) "XML_3DdirectoryRegistrations" else "XML_3DdirectoryAcs.jsp"
        )
        val statusResponse = connection.post(
            url = url,
            content = xmlRequest,
            mediaType = "text/xml"
        )
        return try {
            val errorCode = statusResponse.extractTag(tagName = "errorCode", nil = true)
            val acqErrorCode = statusResponse.extractTag(tagName = "acqErrorCode", nil = true)
            val errorMessage = statusResponse.extractTag(tagName = "errorMessage", nil = true)
            val errorDetail = statusResponse.extractTag(tagName = "errorDetail", nil = true)
            val uppTransactionId = statusResponse.extractTag(
                tagName = "uppTransactionId",
                nil = true
            )

            if (errorCode == null && errorMessage == null && errorDetail == null) {
                // Only an exact "Y" marks the card as enrolled; "N" or any other value gives
                // false.
                val enrolled = (Y == statusResponse.extractTag(tagName = "enrolled", nil = false))
                val lastUppTransactionId = statusResponse.extractTag(tagName = "uppTransactionId", nil = false)

                EnrollmentResult(
                    enrolled = enrolled,
                    transactionId = lastUppTransactionId!!
                )
            } else {
                // A missing errorCode becomes -1. A non-numeric one such as "E1" makes toInt
                // throw, and the generic catch turns that into a CardAliasException instead of a
                // BackendException.
                throw BackendException(
                    errorMessage,
                    errorDetail,
                    errorCode?.toInt() ?: -1,
                    uppTransactionId,
                    mutableMapOf<String, String>().apply {
                        acqErrorCode?.let {
                            put(key = "acqErrorCode", value = it)
                        }
                    }
                )
            }
        } catch (ex: BackendException) {
            // Rethrown unchanged so that the generic catch below does not wrap it a second time.
            throw ex
        } catch (ex: CardAliasException) {
            throw ex
        } catch (ex: Exception) {
            throw CardAliasException(
                message = "The status response cannot be parsed.",
                cause = ex
            )
        }
    }

    private companion object {

        private const val Y: String = "Y"
    }
}
