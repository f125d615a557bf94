/*
 * Pairs a recent order with its possibly absent delivery status and display flags. Only isFavorite
 * can change after construction.
 */
package orders

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

data class RecentOrderWrapper(
  val order: RecentOrder,
  val deliveryStatus: DeliveryStatus?,
  val isMostRecent: Boolean = false,
  var isFavorite: Boolean = false
)
