package app.googlepay

import app.payment5.Payment
import ch.datatrans.payment.paymentmethods.BillingAddressParameters
import ch.datatrans.payment.paymentmethods.GooglePayConfig
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Currency

/**
 * Helper builder class for building the Google Pay request.
 *
 * @param config the Google Pay configuration.
 */
public class GooglePayRequestBuilder(public val config: GooglePayConfig) {

    /**
     * Build allowed authentication methods
     */
    public fun buildAllowedAuthMethods(): JSONArray = config.authenticationMethods
        .map(GooglePayConfig.AuthenticationMethodType::name)
        .let(::JSONArray)

    /**
     * Build allowed card networks
     */
    public fun buildAllowedCardNetworks(): JSONArray = config.supportedNetworks
        .map {
            // Card networks by their position in PaymentMethodType
            when (it.ordinal) {
                // The match is on enum position, so reordering the network constants changes which
                // name is sent. Any other network throws IllegalArgumentException and fails the
                // whole request build.
                3 -> "MASTERCARD"
                5 -> "AMEX"
                2 -> "VISA"
                8 -> "DISCOVER"
                6 -> "JCB"
                else -> throw IllegalArgumentException("The card network '$it' is not supported by Google Pay.")
            }
        }
        .let(::JSONArray)

    /**
     * Build the card payment method
     */
    public fun buildCardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
            .put("type", "CARD")
        // Set parameters
        val parameters = JSONObject()
            .put("allowedAuthMethods", buildAllowedAuthMethods())
            .put("allowedCardNetworks", buildAllowedCardNetworks())
            .put(
                /* name = */
                "assuranceDetailsRequired",
                /* value = */
                config.customerInfoParameters.areAssuranceDetailsRequired
            )
            .put(
                /* name = */
                "allowCreditCards",
                /* value = */
                config.areCreditCardsAllowed
            )
            .put(
                /* name = */
                "allowPrepaidCards",
                /* value = */
                config.arePrepaidCardsAllowed
            )

        // Set billing address
        if (config.customerInfoParameters.isBillingAddressRequired) {
            // Billing keys are written only when a billing address is required. Otherwise neither
            // billingAddressRequired nor billingAddressParameters appears.
            parameters.put("billingAddressRequired", true)
            val billingAddressParameters = JSONObject()
            // The format is sent as the enum constant name, together with the phone number flag.
            config.customerInfoParameters.billingAddressParameters?.let { addressParameters ->
                addressParameters
                    .format
                    .name
                    .let { format ->
                        billingAddressParameters.put("format", format)
                            .put("phoneNumberRequired", addressParameters.isPhoneNumberRequired)
                    } ?: run {
                    billingAddressParameters.put("format", BillingAddressParameters.Format.MIN)
                }
            } ?: run {
                // Without billing address parameters the format falls back to MIN and no phone
                // number flag is sent.
                billingAddressParameters.put("format", BillingAddressParameters.Format.MIN)
            }
            parameters.put("billingAddressParameters", billingAddressParameters)
        }

        cardPaymentMethod.put("parameters", parameters)

        return cardPaymentMethod
    }

    /**
     * Build the payment request which consists of the payment method, the transaction and merchant info
     * and the requested customer data.
     */
    public fun buildPaymentDataRequest(payment: Payment): JSONObject {
        // Build the payment request
        val request = buildBaseRequest()

        // Set allowed payment methods
        val cardPaymentMethod = buildCardPaymentMethod()
        // Set tokenization specification
        val tokenizationSpecification = JSONObject()
        // With PAYMENT_GATEWAY tokenization the card data is handed on as a token for the named
        // gateway.
        tokenizationSpecification.put("type", "PAYMENT_GATEWAY")

        val tokenizationParameters = JSONObject()
        // The merchant id comes from each payment, not from the config.
        tokenizationParameters.put("gateway", "datatrans")
            .put("gatewayMerchantId", payment.merchantId)

        tokenizationSpecification.put("parameters", tokenizationParameters)
        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpecification)

        // The request lists exactly one allowed payment method, the card method with its
        // tokenization specification.
        request.put(
            "allowedPaymentMethods",
            JSONArray()
                .put(
                    cardPaymentMethod
                )
        )

        // Set transaction info
        val transactionInfo = JSONObject()
            .put("totalPrice", formatTotalPrice(payment.amount.toLong(), payment.currencyCode))
            .put("totalPriceStatus", "FINAL")
            .put("currencyCode", payment.currencyCode)
        // totalPrice is the amount shifted by the currency's minor units, so an amount of 1250 in
        // CHF is sent as "12.50".
        request.put("transactionInfo", transactionInfo)

        // Set merchant information
        val merchantInfo = JSONObject()
            .put("merchantName", config.merchantName)
        request.put("merchantInfo", merchantInfo)

        // Set email and shipping address
        if (config.customerInfoParameters.isEmailRequired) {
            // emailRequired is written only when true, so the key is absent otherwise.
            request.put("emailRequired", config.customerInfoParameters.isEmailRequired)
        }
        if (config.customerInfoParameters.isShippingAddressRequired) {
            request.put(
                /* name = */
                "shippingAddressRequired",
                /* value = */
                config.customerInfoParameters.isShippingAddressRequired
            )
            // When shipping parameters are null, shippingAddressRequired is still sent but without
            // shippingAddressParameters.
            config.customerInfoParameters.shippingAddressParameters?.let {
                val shippingAddressParameters = JSONObject()
                shippingAddressParameters.put(
                    /* name = */
                    "allowedCountryCodes",
                    /* value = */
                    JSONArray(it.allowedCountryCodes)
                )
                shippingAddressParameters.put(
                    /* name = */
                    "phoneNumberRequired",
                    /* value = */
                    it.isPhoneNumberRequired
                )
                request.put(
                    /* name = */
                    "shippingAddressParameters",
                    /* value = */
                    shippingAddressParameters
                )
            }
        }

        return request
    }

    /**
     * Build base version of the payment request.
     * This contains the API version and the minor API version.
     */
    private fun formatTotalPrice(amount: Long, currencyCode: String): String {
        val digits = runCatching { Currency.getInstance(currencyCode).defaultFractionDigits }
            .getOrDefault(2)
        return BigDecimal.valueOf(amount).movePointLeft(digits.coerceAtLeast(0)).toPlainString()
    }

    public fun buildBaseRequest(): JSONObject = JSONObject()
        .put(
            /* name = */
            "apiVersion",
            /* value = */
            2
        )
        .put(
            /* name = */
            "apiVersionMinor",
            /* value = */
            0
        )

    public companion object
}
