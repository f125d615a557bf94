package app.payment4

import com.google.android.gms.wallet.WalletConstants

/**
 * Defines V1 of the configuration settings for interacting with the Google Pay API.
 */
data class GooglePayV1Config(
    /**
     * The environment mode for Google Pay
     */
    override val environment: GooglePayConfig.PaymentEnvironment,

    /**
     * Settings about how the payment should be tokenized
     */
    val tokenizationSpecification: TokenizationSpecification,

    /**
     * Settings about the user's credit card used as the payment method
     */
    val cardParameters: CardsParameters,

    /**
     * Settings for the payment itself
     */
    val paymentParameters: PaymentParameters,

    /**
     * The configuration settings describing the currencies supported
     */
    val currencyConfig: GooglePayConfig.CurrencyConfig = GooglePayConfig.CurrencyConfig()
) : GooglePayConfig {

    /**
     * This replaces the generated data-class toString, so the printed name is the literal
     * HwayGPayV1Config rather than the class name. A constructor property added later is not
     * printed until it is added here. Nested values print through their own generated toString.
     */
    override fun toString(): String =
        "HwayGPayV1Config(environment=$environment, tokenizationSpecification=$tokenizationSpecification, " +
            "cardParameters=$cardParameters, paymentParameters=$paymentParameters, currencyConfig=$currencyConfig)"

    /**
     * The values used for tokenizing the payment
     */
    data class TokenizationSpecification(

        /**
         * The type of tokenization that will be used
         *
         * - [PAYMENT_GATEWAY] Use the different settings to describe the 3p provider to prepare payment data in a format supported by this processor
         */
        val type: TokenizationType,

        /**
         * The name of the Payment Provider
         */
        val gateway: String,

        /**
         * The ID assigned to your merchant ID
         */
        val gatewayMerchantId: String,

        /**
         * Optional extra configuration values based on the provider given to [gateway]
         */
        val extraInfo: Map<String, String>
    ) {
        /**
         * Enum holding the possible values of tokenization
         */
        enum class TokenizationType {

            /**
             * Utilizes the value of [TokenizationSpecification.gateway] to indicate the third-party
             * used to prepare and process payment data
             *
             * Please reference Google Pay best practices for examples
             */
            PAYMENT_GATEWAY,
        }
    }

    /**
     * Credit card settings
     */
    data class CardsParameters(
        /**
         * Whether or not when prompted by Google Pay
         * the user be required to give up their billing address
         */
        val billingAddressRequired: Boolean,

        /**
         * Can the user pay with a prepaid card
         */
        val allowPrepaidCards: Boolean,

        /**
         * The card networks
         */
        val supportedNetworks: List<CardNetwork>,

        /**
         * The payment methods to be accepted from the user
         */
        val supportedMethods: List<PaymentMethod>
    )

    /**
     * Configuration settings on how the payment itself is handled
     */
    data class PaymentParameters(
        /**
         * Is the user's phone number required for the payment?
         */
        val phoneNumberRequired: Boolean = false,

        /**
         * Is the user's email required for the payment?
         */
        val emailRequired: Boolean = false,

        /**
         * Is the user's shipping address required for the payment
         */
        val shippingAddressRequired: Boolean = false,

        /**
         * The default UI does not have to be used, but it still might be needed to
         * capture the event
         */
        val uiRequired: Boolean = false
    )

    /**
     * Google Pay supported methods for accepting payment from the user
     */
    enum class PaymentMethod(internal val walletConstantId: Int) {

        /**
         * Cards are accepted only
         */
        CARD(WalletConstants.PAYMENT_METHOD_CARD),

        /**
         * Tokenized cards are accepted only
         */
        TOKENIZED_CARDS(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
    }

    /**
     * Google Pay supported card networks
     */
    enum class CardNetwork(internal val walletConstantId: Int) {

        /**
         * Credit card by AMEX
         */
        AMEX(WalletConstants.CARD_NETWORK_AMEX),

        /**
         * Credit Card by Discover
         */
        DISCOVER(WalletConstants.CARD_NETWORK_DISCOVER),

        /**
         * Visa Credit Card
         */
        VISA(WalletConstants.CARD_NETWORK_VISA),

        /**
         * Mastercard Credit Card
         */
        MASTERCARD(WalletConstants.CARD_NETWORK_MASTERCARD)
    }
}
