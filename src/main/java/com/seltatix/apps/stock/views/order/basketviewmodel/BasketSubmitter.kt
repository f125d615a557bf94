/*
 * Sends a basket to PlaceOrderApi.placeOrder and returns the resulting RecentOrder, through one of
 * two implementations of a sealed interface. PushTokenBasketSubmitter first tries to fetch a push
 * token and passes it as a request header. It also logs failures and reports them to AppSession
 * before rethrowing. NoPushTokenBasketSubmitter forwards the same arguments with no headers and no
 * failure handling.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.account.UserSession
import app.checkout.PaymentOptionWithDeduction
import app.checkout.PlaceOrderApi
import app.checkout.UserInfo
import app.store.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.stock.core.push.PushNotificationRepository
import java.time.format.DateTimeFormatter
import logging.Logger

sealed interface BasketSubmitter {

    suspend fun submit(
        basket: Basket,
        userInfo: UserInfo,
        paymentOptions: Array<PaymentOptionWithDeduction>,
        extraInfo: Map<String, String>,
        smsVerificationKey: String
    ): RecentOrder

    class PushTokenBasketSubmitter(
        private val basketRepository: PlaceOrderApi,
        private val pushNotificationRepository: PushNotificationRepository,
        private val userRepository: UserSession,
    ) : BasketSubmitter {

        override suspend fun submit(
            basket: Basket,
            userInfo: UserInfo,
            paymentOptions: Array<PaymentOptionWithDeduction>,
            extraInfo: Map<String, String>,
            smsVerificationKey: String
        ): RecentOrder {
            // A missing push token does not block the order
            val pushToken = try {
                // Any Throwable from fetching the token becomes null, so the order is still placed
                // without the header.
                pushNotificationRepository.getToken()
            } catch (t: Throwable) {
                null
            }
            val headers = mutableMapOf<String, String>()
            // The "push-token" header is added only when a token was obtained; otherwise the
            // header map sent to placeOrder stays empty.
            pushToken?.let { headers["push-token"] = it }
            try {
                return basketRepository.placeOrder(
                    basket,
                    userInfo,
                    headers,
                    paymentOptions,
                    extraInfo = extraInfo,
                    smsVerificationKey = smsVerificationKey,
                )
            } catch (t: Throwable) {
                Logger.error(t, "Failed to submit Curbsideapp/src/main/java/com/seltatix/apps/stock/views/order/basketviewmodel/BasketViewModel.kt basket")
                // The failure is logged and reported to the app session before being rethrown, so
                // the caller still receives the original exception.
                AppSession.getInstance().handleSubmitFailure()
                throw t
            }
        }

        companion object {
            private val timestampFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss")
        }
    }

    class NoPushTokenBasketSubmitter(
        private val basketRepository: PlaceOrderApi,
        private val userRepository: UserSession
    ) : BasketSubmitter {

        override suspend fun submit(
            basket: Basket,
            userInfo: UserInfo,
            paymentOptions: Array<PaymentOptionWithDeduction>,
            extraInfo: Map<String, String>,
            smsVerificationKey: String
        ): RecentOrder {
            // An empty header map is sent, and any exception from placeOrder reaches the caller
            // without being logged or reported to the session.
            return basketRepository.placeOrder(
                basket,
                userInfo,
                emptyMap(),
                paymentOptions,
                extraInfo = extraInfo,
                smsVerificationKey = smsVerificationKey,
            )
        }
    }
}
