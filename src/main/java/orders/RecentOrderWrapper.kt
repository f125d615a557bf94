package orders

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

/**
 * Only isFavorite is mutable, so the favourite flag can change after the wrapper is built.
 */
data class RecentOrderWrapper(
  val recentOrder: RecentOrder,
  val deliveryStatus: DeliveryStatus?,
  val isLastCurbsideOrder: Boolean = false,
  var isFavorite: Boolean = false
)
