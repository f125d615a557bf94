/*
 * Places an order for a basket by choosing a submission path from the number of payment options
 * passed in. An empty array is accepted only when the basket total is zero. One option takes the
 * single-option path, and two or more take the multiple-payment path. Each path that takes options
 * first fetches the basket's billing schemes from the API. Every path then builds a request with
 * OloMapper, submits it and maps the response, together with the original basket, into a
 * RecentOrder.
 */
package app.olo.mapping

import app.checkout.PaymentOptionWithDeduction
import app.checkout.PlaceOrderApi
import app.checkout.UserInfo
import app.drabelio.DrabeLioApi
import app.billing.model.BasketSubmissionResponse
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.sdk.drabelio.olo.extensions.api.CreditCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.GiftCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.PciProxyCreditCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.SavedBillingAccount

internal class BasketPaymentProcessor(drabeLioAPI: DrabeLioApi) : PlaceOrderApi {

    private val api = drabeLioAPI

    override suspend fun placeOrder(
        basket: Basket,
        userInfo: UserInfo,
        httpHeaders: Map<String, String>,
        paymentOptions: Array<PaymentOptionWithDeduction>,
        extraInfo: Map<String, String?>,
        smsVerificationKey: String
    ): RecentOrder {
        return when {
            paymentOptions.isEmpty() -> {
                // Only a total comparing equal to 0.0 submits without options. Any other total
                // with an empty array throws IllegalArgumentException before any API call is made.
                if (basket.total == 0.0) payWithoutOptions(
                    basket,
                    userInfo,
                    httpHeaders,
                    smsVerificationKey
                )
                else throw IllegalArgumentException("paymentOptions could not be empty. For PayInStore use PayInStoreOption class.")
            }

            // Exactly one option goes to paySingle, the only path that receives extraInfo. With
            // two or more options, extraInfo is dropped.
            paymentOptions.size == 1 -> paySingle(
                basket,
                userInfo,
                httpHeaders,
                paymentOptions[0],
                extraInfo,
                smsVerificationKey
            )

            else -> payMultiple(
                basket,
                userInfo,
                httpHeaders,
                paymentOptions.asList(),
                smsVerificationKey
            )
        }
    }


    private suspend fun payMultiple(
        basket: Basket,
        userInfo: UserInfo,
        httpHeaders: Map<String, String>,
        paymentOptions: List<PaymentOptionWithDeduction>,
        smsVerificationKey: String
    ): RecentOrder {
        val basketId = basket.basketId
        // The full scheme list is fetched on each call and handed to the mapper, which pairs the
        // options with these schemes.
        val billingSchemes = api.getBillingSchemes(basketId).billingSchemes
        val body = OloMapper.toCheckoutRequest(userInfo, paymentOptions, billingSchemes)
        val checkoutResponse = api.submitMultiplePayments(
            basketId,
            httpHeaders = httpHeaders,
            checkoutRequest = body,
            smsVerificationKey = smsVerificationKey
        )
        return OloMapper.toRecentOrder(checkoutResponse, basket)
    }

    private suspend fun payWithoutOptions(
        basket: Basket,
        userInfo: UserInfo,
        httpHeaders: Map<String, String>,
        smsVerificationKey: String
    ): RecentOrder {
        val basketId = basket.basketId
        // No billing schemes are fetched here, so the request is built from the user info alone.
        val body = OloMapper.toBillingAccountRequest(userInfo)
        val checkoutResponse = api.submitSinglePayment(
            basketId,
            httpHeaders = httpHeaders,
            body = body,
            smsVerificationKey = smsVerificationKey
        )
        return OloMapper.toRecentOrder(checkoutResponse, basket)
    }

    private suspend fun paySingle(
        basket: Basket,
        userInfo: UserInfo,
        httpHeaders: Map<String, String>,
        paymentOption: PaymentOptionWithDeduction,
        extraInfo: Map<String, String?>,
        smsVerificationKey: String
    ): RecentOrder {
        val basketId = basket.basketId
        val billingSchemes = api.getBillingSchemes(basketId).billingSchemes
        val scheme = OloMapper.toBillingScheme(paymentOption.paymentOption)
        // The first scheme whose type matches the option's mapped scheme is picked. If none
        // matches, the exception names the option's runtime class, and it is thrown before
        // anything is submitted.
        val selectedScheme = billingSchemes.find { it.type == scheme }
            ?: throw IllegalArgumentException("Billing scheme = $scheme for the payment " + "= ${paymentOption.paymentOption::class.java} is not supported.")

        // Each branch of the when below assigns this val exactly once, which Kotlin's
        // definite-assignment rules need before it is read in the return.
        val checkoutResponse: BasketSubmissionResponse

        // Credit card, PCI proxy card, gift card and saved billing account options go to the
        // multiple-payments endpoint as a one-element list with only the matched scheme. All other
        // option types use the single-payment endpoint.
        when (paymentOption.paymentOption) {
            is PciProxyCreditCardOption, is CreditCardOption, is GiftCardOption, is SavedBillingAccount -> {
                //use Multiple API for those payments
                val request = OloMapper.toCheckoutRequest(
                    userInfo,
                    listOf(paymentOption),
                    listOf(selectedScheme)
                )
                checkoutResponse = api.submitMultiplePayments(
                    basketId,
                    httpHeaders = httpHeaders,
                    checkoutRequest = request,
                    smsVerificationKey = smsVerificationKey
                )
            }
            else -> {
                // This is the only request built with extraInfo, alongside the option and its
                // matched scheme.
                val request = OloMapper.toBillingRequest(
                    userInfo,
                    paymentOption,
                    selectedScheme,
                    extraInfo
                )
                checkoutResponse = api.submitSinglePayment(
                    basketId,
                    httpHeaders = httpHeaders,
                    body = request,
                    smsVerificationKey = smsVerificationKey
                )
            }
        }
        return OloMapper.toRecentOrder(checkoutResponse, basket)
    }
}
