/*
 * Requests a card alias from the XML alias gateway. It signs the merchant id plus card number with
 * HMAC-MD5, serializes an aliasCCService version 1 request through CardAliasElementBuilder, posts
 * it as text/xml and parses the reply. A reply without error fields yields a CardAliasResult.
 * Gateway errors become BackendException, and other parsing failures become CardAliasException.
 */
package app.wallet.xml

import app.alias.CardAliasResult
import app.coroutines.CardAliasException
import app.serialization.XmlSerializer
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.paymentmethods.Card
import java.math.BigInteger
import java.net.URL
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class CardAliasCall(
    private val client: DatatransClient,
    private val merchantId: String,
    private val card: Card,
    private val merchantProperties: Map<String, String>
) : () -> CardAliasResult {

    override operator fun invoke(): CardAliasResult
    {
        val endpointUrl: URL = client.serviceUrls.endpoint("XML_AliasGateway.jsp")
        val metaInfo: Map<String, String> = client.metaInformation

        // Generate HMAC signature
        val algorithm = "HmacMD5"
        // The signed message is the merchant id followed directly by the card number, with no
        // separator.
        val merchantIdAndCardNo: String = merchantId + card.number
        val key: ByteArray = SigningHelper.key

        val algorithmBytes: ByteArray = merchantIdAndCardNo.toByteArray(Charsets.UTF_8)

        // Any failure creating the key spec or getting, initializing or running the Mac is
        // rethrown as RuntimeException, outside the parsing catch below.
        val signBytes: ByteArray = try {
            val signingKey = SecretKeySpec(key, algorithm)
            val mac: Mac = Mac.getInstance(algorithm)
            mac.init(signingKey)
            mac.doFinal(algorithmBytes)
        } catch (exception: Exception) {
            throw RuntimeException("Unable to create $algorithm signature.", exception)
        }
        // BigInteger(1, ...) reads the bytes as unsigned, and the width is twice the byte count
        // with zero padding, so a 16-byte MAC always gives 32 lowercase hex characters even when
        // it starts with 0x00.
        val hmacMD5 = String.format("%0" + (signBytes.size shl 1) + "x", BigInteger(1, signBytes))

        // Request XML construction
        val aliasRequest: String = XmlSerializer.serialize { aliasXml ->
            aliasXml.writeElementWithDefaults("aliasCCService", mapOf("version" to 1)) { service ->
                service.writeElementWithDefaults("body", mapOf("merchantId" to merchantId)) { body ->
                    body.writeElementWithDefaults("alias") { alias ->
                        alias.writeElementWithDefaults("request", callback = CardAliasElementBuilder(card, hmacMD5, metaInfo, merchantProperties))
                    }
                }
            }
        }

        // Send alias transaction
        val httpResponse = client.post(endpointUrl, aliasRequest, "text/xml")
        try {
            // The error fields are read with the third argument true and checked for null below.
            val errorCode = PaymentViewModel.extractValue(httpResponse, "errorCode", true)
            val acquirerErrorCode = PaymentViewModel.extractValue(httpResponse, "acqErrorCode", true)
            val errorMessage = PaymentViewModel.extractValue(httpResponse, "errorMessage", true)
            val errorDetail = PaymentViewModel.extractValue(httpResponse, "errorDetail", true)
            val transactionId = PaymentViewModel.extractValue(httpResponse, "uppTransactionId", true)

            // Success needs errorCode, errorMessage and errorDetail all absent; an acqErrorCode on
            // its own does not count as a failure.
            return if (errorCode == null && errorMessage == null && errorDetail == null) {
                val aliasCC = PaymentViewModel.extractValue(httpResponse, "aliasCC", false)
                val maskedCC = PaymentViewModel.extractValue(httpResponse, "maskedCC", false)
                val uppTransactionId = PaymentViewModel.extractValue(httpResponse, "uppTransactionId", true)
                // On success aliasCC and maskedCC must be present; a null makes !! throw, which
                // the last catch wraps as CardAliasException.
                CardAliasResult(aliasCC!!, maskedCC!!, uppTransactionId)
            } else {
                // For example, errorCode "1003" gives code 1003 and a missing one gives -1. A
                // non-numeric value makes toInt throw, which surfaces as CardAliasException rather
                // than BackendException.
                val code = if (errorCode != null) errorCode.toInt() else -1
                val metaInformation = mutableMapOf<String, String>()
                if (acquirerErrorCode != null) metaInformation["acqErrorCode"] = acquirerErrorCode
                throw BackendException(errorMessage, errorDetail, code, transactionId, metaInformation)
            }
        } catch (exception: BackendException) {
            // BackendException and CardAliasException pass through unchanged, so the generic catch
            // does not wrap them.
            throw exception
        } catch (exception: CardAliasException) {
            throw exception
        } catch (exception: Exception) {
            throw CardAliasException("The card alias response cannot be parsed.", exception)
        }
    }
}
