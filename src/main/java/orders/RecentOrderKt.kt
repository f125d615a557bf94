/*
 * Picks the first recent order, in list order, that is still unfinished and uses the legacy
 * curbside mode. It returns null when none match.
 */
package orders

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import app.model2.LegacyDeliveryMode
import app.order.isFinished
import app.order.legacyDeliveryMode

private fun List<RecentOrder>.findFirstCurbside(): RecentOrder? = firstOrNull { order ->
  !order.isFinished && order.legacyDeliveryMode == LegacyDeliveryMode.Curbside
}

fun findCurbsideOrder(list: List<RecentOrder>): RecentOrder? = list.findFirstCurbside()
