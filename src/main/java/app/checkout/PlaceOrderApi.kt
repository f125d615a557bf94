/*
 * Suspending contract that submits a basket as an order, with buyer details, headers, split
 * payments and an SMS verification key, and returns a RecentOrder.
 */
package app.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

interface PlaceOrderApi {
    suspend fun placeOrder(
        basket: Basket, userInfo: UserInfo, extraHeaders: Map<String, String>,
        paymentOptions: Array<PaymentOptionWithDeduction>, extraInfo: Map<String, String?>,
        smsVerificationKey: String
    ): RecentOrder
}
