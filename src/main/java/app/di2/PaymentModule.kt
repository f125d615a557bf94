package app.di2

import android.content.Context
import com.redrobin.appstore.R
import app.order3.ApiKeys
import app.payment4.GooglePayClient
import app.payment4.GooglePayConfig2
import app.payment4.GooglePayV1Config
import app.payment4.PaymentController

class PaymentModule {
    fun createPaymentConfiguration(
        context: Context,
        apiConfiguration: ApiKeys,
    ): GooglePayConfig2 {
        return with(context.resources) {

            // Gateway, merchant id and report group come from string resources, and only the pay
            // page id comes from ApiKeys.
            val tokenizationSpecification = GooglePayV1Config.TokenizationSpecification(
                GooglePayV1Config.TokenizationSpecification.TokenizationType.PAYMENT_GATEWAY,
                gateway = getString(R.string.GooglePayGateway),
                gatewayMerchantId = getString(R.string.GooglePayGatewayMerchantId),
                extraInfo = mapOf(
                    "pay_page_id" to apiConfiguration.googlePayPageId,
                    "report_group" to getString(R.string.GooglePayReportGroup)
                )
            )

            GooglePayV1Config(
                environment = GooglePayConfig2.PaymentEnvironment.Production,
                tokenizationSpecification = tokenizationSpecification,
                cardsParameters = GooglePayV1Config.CardsParameters(
                    allowPrepaidCards = false,
                    allowCreditCards = true,
                    allowedCardNetworks = listOf(
                        GooglePayV1Config.CardNetwork.VISA,
                        GooglePayV1Config.CardNetwork.MASTERCARD,
                        GooglePayV1Config.CardNetwork.DISCOVER,
                        GooglePayV1Config.CardNetwork.AMEX,
                    ),
                    allowedPaymentMethods = listOf(
                        GooglePayV1Config.PaymentMethod.CARD,
                        GooglePayV1Config.PaymentMethod.TOKENIZED_CARDS,
                    ),
                ),
                paymentParameters = GooglePayV1Config.PaymentParameters(
                    billingAddressRequired = true,
                    phoneNumberRequired = true,
                    isReadyToPayRequestMinimal = true,
                    existingPaymentMethodRequired = false,
                ),
            )
        }
    }

    fun createPaymentClient(config: GooglePayConfig2): PaymentController {
        return GooglePayClient(config)
    }
}
