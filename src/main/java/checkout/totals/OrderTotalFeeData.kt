/*
 * Reduces an SDK OrderFee to the description and amount one fee row displays.
 */
package checkout.totals

import com.seltatix.DrabeLioCoreSDK.Models.OrderFee

data class OrderTotalFeeData(val description: String = "",
                          val amount: Double = 0.00) {
    companion object Factory {
        fun fromOrderFee(orderFee: OrderFee): OrderTotalFeeData {
            return OrderTotalFeeData(orderFee.description, orderFee.amount)
        }
    }
}
