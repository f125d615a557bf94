/*
 * Holds the figures a checkout totals view needs, built from either a live Basket or a past
 * RecentOrder. Every amount defaults to 0.00 and the coupon text to an empty string; only fees has
 * no default. Both factories map differently named source fields onto the same constructor order.
 */
package checkout.totals

import app.order3.totalWithTip
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

data class OrderTotalData(val subtotal: Double = 0.00,
                          val rewards: Double = 0.00,
                          val tax: Double = 0.00,
                          val total: Double = 0.00,
                          val tip: Double = 0.00,
                          val deliveryFee: Double = 0.00,
                          val promoCode: Double = 0.00,
                          val promoCouponCode: String = "",
                          val isRewardApplied: Boolean = false,
                          val fees: List<OrderFee>) {
    companion object Factory {
        fun fromBasket(basket: Basket, tipIncludedInTotal: Boolean): OrderTotalData {
            val subTotal = basket.subtotal
            val salesTax = basket.salesTax
            // When tipIncludedInTotal is true the basket's own total is used; otherwise the
            // totalWithTip extension supplies it.
            val total = if (tipIncludedInTotal) basket.total else basket.totalWithTip
            val tip = basket.tip
            val deliveryFee = basket.deliveryFee
            // Coupon amount and description are read only when a coupon exists, falling back to
            // 0.00 and an empty string; rewards always comes from basket.discount.
            val discount = if (basket.coupon != null) basket.couponDiscount else 0.00
            val rewards = basket.discount
            val couponCode = if (basket.coupon != null) basket.coupon.description else ""
            val hasAppliedRewards = basket.appliedRewards.isNotEmpty()
            val fees = basket.fees
            // Arguments are positional, so their order must match the constructor: rewards before
            // tax, promoCode before the coupon text.
            return OrderTotalData(subTotal,rewards,salesTax, total,tip,deliveryFee, discount,couponCode,hasAppliedRewards, fees)

        }

        /**
         * A recent order sets promoCode to 0.00 and isRewardApplied to false; its delivery fee
         * comes from the hand-off charge.
         */
        fun fromRecentOrder(recentOrder: RecentOrder): OrderTotalData {
            val subTotal = recentOrder.subtotal
            val salesTax = recentOrder.taxes
            val total = recentOrder.total
            val tip = recentOrder.tip
            val deliveryFee = recentOrder.customerHandOffCharge
            val rewards = recentOrder.discount
            // Only the first discount's description is used; with no discounts the code stays
            // empty.
            val promoCouponCode = if (recentOrder.discounts.isNotEmpty()) recentOrder.discounts.first().description else ""
            val fees = recentOrder.orderFees
            return OrderTotalData(subTotal,rewards,salesTax, total,tip,deliveryFee, 0.00,promoCouponCode,false, fees)

        }
    }
}
