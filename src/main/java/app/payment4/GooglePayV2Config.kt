package app.payment4

/**
 * Configuration settings for V2 of Google Pay
 */
data class GooglePayV2Config(
    val merchantInfo: MerchantInfo?,

    override var environment: GooglePayConfig.PaymentEnvironment,

    val apiVersion: ApiVersion?,

    /**
     * How the payment is tokenized
     */
    var tokenizationSpecification: TokenizationMethod,

    /**
     * The accepted card parameters
     */
    var cardParameters: CardParameters = defaultCardParameters,

    /**
     * The different currency settings
     */
    var currencyConfig: GooglePayConfig.CurrencyConfig = GooglePayConfig.CurrencyConfig()
) : GooglePayConfig {

    /**
     * Every config built without cardParameters shares this one instance. The two lists fill
     * allowedCardNetworks and then allowedCardAuthMethods by position, and all the other fields
     * keep their null defaults.
     */
    companion object {
        /**
         * The default credit card parameters
         */
        private val defaultCardParameters = CardParameters(
            listOf("AMEX", "DISCOVER", "INTERAC", "JCB", "MASTERCARD", "VISA"),
            listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
        )
    }

    /**
     * This replaces the generated toString, so the printed name is the literal HwayGPayV2Config,
     * and a newly added property must be added here by hand.
     */
    override fun toString(): String =
        "HwayGPayV2Config(merchantInfo=$merchantInfo, environment=$environment, apiVersion=$apiVersion, " +
            "tokenizationSpecification=$tokenizationSpecification, cardParameters=$cardParameters, " +
            "currencyConfig=$currencyConfig)"

    /**
     * The base object
     */
    class ApiVersion(val major: Int, val minor: Int)

    /**
     * Describes a payment method
     */
    data class CardParameters(
        /**
         * Specifies the card networks that the merchant supports
         */
        val allowedCardNetworks: List<String> = emptyList(),

        /**
         * Specifies the card authentication methods that the merchant supports
         */
        val allowedCardAuthMethods: List<String> = emptyList(),

        /**
         * Controls PREPAID output–if set to true, prepaid cards are available for payment and
         * output is restricted to only CARD details fields
         * For example: CardInfo.FundingSource, ExpirationMonth,
         * and ExpirationYear.
         */
        val allowPrepaidCards: Boolean? = null,

        /**
         * Controls CREDIT output. If set to true, credit are available for payment and output is
         * restricted to only card details fields for example
         * CardInfo.CardClass, ExpirationMonth, and ExpirationYear.
         */
        val allowCreditCards: Boolean? = null,

        /**
         * Whether or not, in sandbox/test environments only, to always return an assurance details
         * object in cryptogram payment credentials.
         */
        val assuranceDetailsRequired: Boolean? = null,

        /**
         * Controls the scope of the billing address for an instruction token to the selected payment instrument
         */
        val billingAddressRequired: Boolean? = null,

        val billingAddressParameters: BillingAddressParameters? = null
    )


    /**
     * BillingAddressParameters, MerchantInfo and ApiVersion are plain classes, not data classes, so
     * two separate instances never compare equal. Two otherwise identical configs holding
     * different non-null instances are therefore unequal.
     */
    class BillingAddressParameters(val format: String, val phoneNumberRequired: Boolean)

    /**
     * Contains information about the merchant
     */
    class MerchantInfo(val merchantId: String, val merchantName: String)


    /**
     * Interface with the different tokenization types implemented
     */
    sealed interface TokenizationMethod {

        val type: String
    }

    /**
     * Defines the information to be returned to a processor by Google
     */
    data class DirectTokenizationSpecification(
        val protocolVersion: String,

        val publicKey: String
    ) : TokenizationMethod {
        /**
         * type is declared in the body rather than the constructor, so it is left out of equals,
         * hashCode, copy and the generated toString.
         */
        override val type: String = "DIRECT"
    }

    /**
     * Defines the information used by a Google Pay Payment Processor/Gateway
     * for tokenization
     */
    data class PaymentGatewayTokenizationSpecification(
        /**
         * ID for the gateway
         */
        val gateway: String,
        /**
         * String identifies the merchant to the gateway
         */
        val gatewayMerchantId: String
    ) : TokenizationMethod {
        /**
         * type is fixed for this class, and like DIRECT it takes no part in equality.
         */
        override val type: String = "PAYMENT_GATEWAY"
    }
}
