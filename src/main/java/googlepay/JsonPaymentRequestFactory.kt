/*
 * Builds Google Pay requests from a GooglePayV2Config by assembling JSON objects and passing their
 * string form to the Wallet fromJson factories. Both requests start from the same base holding
 * apiVersion and apiVersionMinor. The readiness request adds a CARD method without tokenization.
 * The payment data request adds merchant info, the CARD method with its tokenization
 * specification, and transaction info holding the formatted price. Nothing is cached, so every
 * call rebuilds the JSON from config.
 */
package googlepay

import app.payment4.GooglePayV2Config
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import org.json.JSONArray
import org.json.JSONObject

internal class JsonPaymentRequestFactory(
    private val config: GooglePayV2Config
) : PaymentRequestFactory {

    override fun createIsReadyToPayRequest(): IsReadyToPayRequest =
        IsReadyToPayRequest.fromJson(buildIsReadyToPayJson().toString())

    override fun createPaymentDataRequest(price: Double, orderId: String, transactionId: String): PaymentDataRequest =
        PaymentDataRequest.fromJson(
            buildBaseRequest(config.apiVersion).apply {
                put("merchantInfo", buildMerchantInfo(config.merchantInfo))
                // buildPaymentMethodJson extends the same card JSON that the readiness request
                // uses, adding only the tokenizationSpecification.
                put("allowedPaymentMethods", JSONArray().put(buildPaymentMethodJson()))
                put("transactionInfo", buildTransactionInfoJson(formatPrice(price)))
            }.toString()
        )

    private fun buildBaseRequest(apiVersion: GooglePayV2Config.ApiVersion?): JSONObject =
        JSONObject().apply {
            // org.json's put removes a key when the value is null, so a null apiVersion leaves
            // both version fields absent rather than null.
            put("apiVersion", apiVersion?.major)
            put("apiVersionMinor", apiVersion?.minor)
        }

    private fun buildMerchantInfo(
        merchantInfo: GooglePayV2Config.MerchantInfo?
    ): JSONObject = JSONObject().apply {
        // For the same reason, a null merchantInfo yields an empty merchantInfo object.
        put("merchantId", merchantInfo?.merchantId)
        put("merchantName", merchantInfo?.merchantName)
    }

    private fun buildIsReadyToPayJson(): JSONObject =
        buildBaseRequest(config.apiVersion).apply {
            // The readiness request carries no tokenizationSpecification, unlike the payment
            // request.
            put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethodJson()))
        }

    private fun buildTransactionInfoJson(price: String): JSONObject = JSONObject().apply {
        put("totalPrice", price)
        // The status is always FINAL; country and currency codes come from the currency config.
        put("totalPriceStatus", "FINAL")
        put("countryCode", config.currencyConfig.countryCode)
        put("currencyCode", config.currencyConfig.currencyCode)
    }

    private fun buildPaymentMethodJson(): JSONObject {
        return buildCardPaymentMethodJson().apply {
            put("tokenizationSpecification", buildTokenizationSpecification())
        }
    }

    private fun buildCardPaymentMethodJson(): JSONObject {
        val cardParameters = config.cardParameters
        return JSONObject().apply {
            put("type", "CARD")
            put("parameters", JSONObject().apply {
                // Auth methods and networks become JSON arrays. Each optional flag below is
                // written only when it is non-null, so unset flags are omitted from the JSON.
                put("allowedAuthMethods", JSONArray(cardParameters.allowedCardAuthMethods))
                put("allowedCardNetworks", JSONArray(cardParameters.allowedCardNetworks))
                cardParameters.allowPrepaidCards?.let {
                    put("allowPrepaidCards", it)
                }
                cardParameters.allowCreditCards?.let {
                    put("allowCreditCards", it)
                }
                cardParameters.assuranceDetailsRequired?.let {
                    put("assuranceDetailsRequired", it)
                }
                cardParameters.billingAddressRequired?.let {
                    put("billingAddressRequired", it)
                }
                cardParameters.billingAddressParameters?.let {
                    put("billingAddressParameters", JSONObject().apply {
                        put("format", it.format)
                        // phoneNumberRequired is written only when it is true; false is left out.
                        if (it.phoneNumberRequired) {
                            put("phoneNumberRequired", it.phoneNumberRequired)
                        }
                    })
                }
            })
        }
    }

    private fun buildTokenizationSpecification(): JSONObject {
        val tokenizationSpecification = config.tokenizationSpecification
        return JSONObject().apply {
            put("type", tokenizationSpecification.type)
            // Because this when is used as a value, it must cover every subtype. Direct
            // tokenization yields protocolVersion and publicKey, and a payment gateway yields
            // gateway and gatewayMerchantId.
            val params = when (tokenizationSpecification) {
                is GooglePayV2Config.DirectTokenizationSpecification -> {
                    mapOf(
                        "protocolVersion" to tokenizationSpecification.protocolVersion,
                        "publicKey" to tokenizationSpecification.publicKey
                    )
                }

                is GooglePayV2Config.PaymentGatewayTokenizationSpecification -> {
                    mapOf(
                        "gateway" to tokenizationSpecification.gateway,
                        "gatewayMerchantId" to tokenizationSpecification.gatewayMerchantId
                    )
                }
            }
            // The two-entry map is copied into the parameters object next to type.
            put("parameters", JSONObject(params))
        }
    }
}
