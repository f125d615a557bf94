package app.payment4

/**
 * General configuration for Google Pay
 */
sealed interface GooglePayConfig {

    /**
     * The desired environment
     * (Production or Test environments)
     */
    val environment: PaymentEnvironment

    /**
     * Currency Configuration settings that can be shared across multiple flavors of Google Pay
     */
    data class CurrencyConfig(
        val currencyCode: String = "USD",
        val countryCode: String = "US",
    )

    /**
     * Supported payment environments by Google Pay
     */
    enum class PaymentEnvironment {
        /**
         * Test environment
         */
        Test,

        /**
         * Production Environment
         */
        Production
    }
}
