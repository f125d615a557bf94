/*
 * Fetches a store's schedules and files each one under the legacy delivery mode that matches its
 * order type.
 */
package app.order3

import app.model2.CacheMode
import app.model2.LegacyDeliveryMode
import app.model2.OrderType
import app.drabelio.model.Store2
import app.store.StoreManager
import com.seltatix.DrabeLioCoreSDK.Models.Store

@Throws(Exception::class)
fun StoreManager.assignStoreSchedules(store: Store2) {
    // The cast throws ClassCastException if the given Store2 is not a Store.
    val storeModel: Store = store as Store

    val scheduleList = StoreManager.getInstance().getSchedules(storeModel, 7, CacheMode.OriginalData)
    for (storeSchedule in scheduleList) {
        if (storeSchedule != null) {
            // Assign schedule to the store based on its type
            val orderType = OrderType.fromString(storeSchedule.type)
            // Business schedules are stored under Pickup; schedules whose type matches none of the
            // four checked order types are skipped.
            if (orderType === OrderType.Business) {
                storeModel.addStoreSchedule(LegacyDeliveryMode.Pickup.`val`, storeSchedule)
            } else if (orderType === OrderType.Curbside) {
                storeModel.addStoreSchedule(LegacyDeliveryMode.Curbside.`val`, storeSchedule)
            } else if (orderType === OrderType.DriveThru) {
                storeModel.addStoreSchedule(LegacyDeliveryMode.DriveThru.`val`, storeSchedule)
            } else if (orderType === OrderType.Dispatch) {
                storeModel.addStoreSchedule(LegacyDeliveryMode.Dispatch.`val`, storeSchedule)
            }
        }
    }
}
