/*
 * Builds the Google Pay setup. createPaymentConfiguration assembles a production GooglePayV1Config
 * from string resources and ApiKeys, and createPaymentClient wraps the given GooglePayConfig in a
 * GooglePayClient, so the configuration must be created first.
 */
package app.di2

import android.content.Context
import com.redrobin.appstore.R
import app.order3.ApiKeys
import app.payment4.GooglePayClient
import app.payment4.GooglePayConfig
import app.payment4.GooglePayV1Config
import app.payment4.PaymentController

class PaymentModule {
    fun createPaymentConfiguration(
        context: Context,
        apiConfiguration: ApiKeys,
    ): GooglePayConfig {
        // with(context.resources) makes the bare getString calls below read from Resources, so
        // each throws Resources.NotFoundException if its id is missing.
        return with(context.resources) {

            // PAYMENT_GATEWAY tokenization asks Google Pay for a token meant for the named gateway
            // and merchant id. extraInfo adds two gateway-specific keys, pay_page_id from ApiKeys
            // and report_group from resources.
            val tokenizationSpecification = GooglePayV1Config.TokenizationSpecification(
                GooglePayV1Config.TokenizationSpecification.TokenizationType.PAYMENT_GATEWAY,
                gateway = getString(R.string.GooglePayGateway),
                gatewayMerchantId = getString(R.string.GooglePayGatewayMerchantId),
                extraInfo = mapOf(
                    "pay_page_id" to apiConfiguration.googlePayPageId,
                    "report_group" to getString(R.string.GooglePayReportGroup)
                )
            )

            // The environment is fixed to Production; nothing here switches to a test environment.
            GooglePayV1Config(
                environment = GooglePayConfig.PaymentEnvironment.Production,
                tokenizationSpecification = tokenizationSpecification,
                cardParameters = GooglePayV1Config.CardsParameters(
                    billingAddressRequired = true,
                    allowPrepaidCards = false,
                    supportedNetworks = listOf(
                        GooglePayV1Config.CardNetwork.VISA,
                        GooglePayV1Config.CardNetwork.MASTERCARD,
                        GooglePayV1Config.CardNetwork.DISCOVER,
                        GooglePayV1Config.CardNetwork.AMEX,
                    ),
                    supportedMethods = listOf(
                        GooglePayV1Config.PaymentMethod.CARD,
                        GooglePayV1Config.PaymentMethod.TOKENIZED_CARDS,
                    ),
                ),
                paymentParameters = GooglePayV1Config.PaymentParameters(
                    phoneNumberRequired = true,
                ),
            )
        }
    }

    fun createPaymentClient(config: GooglePayConfig): PaymentController {
        return GooglePayClient(config)
    }
}
