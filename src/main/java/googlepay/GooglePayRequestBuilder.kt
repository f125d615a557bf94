/*
 * Turns a GooglePayV1Config into Google Pay wallet requests using the builder-based Wallet API.
 * The readiness request lists the configured supported payment methods. The payment data request
 * combines tokenization parameters, transaction info carrying the formatted price, card
 * requirements and payment parameters. Each call builds fresh objects from config, so no state is
 * kept between calls.
 */
package googlepay

import app.payment4.GooglePayV1Config
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.TransactionInfo

internal class GooglePayRequestBuilder(
    private val config: GooglePayV1Config
) : PaymentRequestFactory {

    override fun createIsReadyToPayRequest(): IsReadyToPayRequest {
        val isReadyToPayRequestBuilder = IsReadyToPayRequest.newBuilder()
        // Each supported method adds its wallet constant id; an empty list adds no allowed
        // methods.
        config.cardParameters.supportedMethods.forEach { method ->
            isReadyToPayRequestBuilder.addAllowedPaymentMethod(method.walletConstantId)
        }
        return isReadyToPayRequestBuilder.build()
    }

    override fun createPaymentDataRequest(price: Double, orderId: String, transactionId: String): PaymentDataRequest {
        val paymentMethodTokenizationParametersBuilder = PaymentMethodTokenizationParameters.newBuilder().apply {

            val type = config.tokenizationSpecification.type
            // Only the payment gateway type sets a tokenization type here; any other type leaves
            // it unset.
            if (type == GooglePayV1Config.TokenizationSpecification.TokenizationType.PAYMENT_GATEWAY) {
                // payment gateway tokenization type
                setPaymentMethodTokenizationType(1)
            }
            // The gateway and the four prefixed merchant parameters are added whatever the
            // tokenization type is.
            addParameter("gateway", config.tokenizationSpecification.gateway)
            // The extraInfo value is cast to String?, so a missing key yields an empty string,
            // while a non-string value throws ClassCastException.
            addParameter("vantiv:merchantPayPageId", config.tokenizationSpecification.extraInfo["pay_page_id"] as String? ?: "")
            // orderId and transactionId come from the caller on each request; every other
            // parameter comes from config.
            addParameter("vantiv:merchantOrderId", orderId)
            addParameter("vantiv:merchantTransactionId", transactionId)
            addParameter("vantiv:merchantReportGroup", config.tokenizationSpecification.extraInfo["report_group"] as String? ?: "")
        }

        // The price is formatted by formatPrice because TransactionInfo takes the total as a
        // string.
        val transactionInfo = buildTransactionInfo(formatPrice(price))

        val  paymentMethodTokenizationParameters = paymentMethodTokenizationParametersBuilder.build()

        return buildCardPaymentDataRequest(transactionInfo, paymentMethodTokenizationParameters)
    }

    private fun buildTransactionInfo(price: String): TransactionInfo =
        TransactionInfo.newBuilder()
            // final total price status
            .setTotalPriceStatus(3)
            .setTotalPrice(price)
            .setCurrencyCode(config.currencyConfig.currencyCode)
            .build()

    private fun buildCardPaymentDataRequest(
        transactionInfo: TransactionInfo,
        paymentMethodTokenizationParameters: PaymentMethodTokenizationParameters
    ): PaymentDataRequest {
        val cardParameters = config.cardParameters

        // Allowed networks are mapped to wallet constant ids, and the prepaid and billing flags
        // are copied from the card parameters.
        val cardRequirements = CardRequirements.newBuilder()
            .addAllowedCardNetworks(cardParameters.supportedNetworks.map { it.walletConstantId })
            .setAllowPrepaidCards(cardParameters.allowPrepaidCards)
            .setBillingAddressRequired(cardParameters.billingAddressRequired)
            .build()

        val paymentParameters = config.paymentParameters

        // The allowed methods reuse the same supportedMethods list as the readiness request, so
        // both requests permit the same methods.
        return PaymentDataRequest.newBuilder()
            .setPhoneNumberRequired(paymentParameters.phoneNumberRequired)
            .setEmailRequired(paymentParameters.emailRequired)
            .setShippingAddressRequired(paymentParameters.shippingAddressRequired)
            .setTransactionInfo(transactionInfo)
            .addAllowedPaymentMethods(config.cardParameters.supportedMethods.map { it.walletConstantId })
            .setCardRequirements(cardRequirements)
            .setPaymentMethodTokenizationParameters(paymentMethodTokenizationParameters)
            .setUiRequired(paymentParameters.uiRequired)
            .build()
    }

}
