/*
 * Remembers store schedules by store id. A cache request only reads the map and returns null for a
 * store never fetched. Any other origin fetches the default schedule from StoreManager with
 * original data and overwrites the stored entry.
 */
package app.tooltip

import app.model2.CacheMode as OldCacheType
import app.model.CachePolicy
import app.drabelio.model.CacheMode
import app.store.StoreManager
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import schedule.StoreScheduleFetcher

class StoreScheduleCache : StoreScheduleFetcher {
    private val scheduleMap = mutableMapOf<String, StoreSchedule>()
    override suspend fun getStoreSchedule(store: Store, dataOrigin: CacheMode): StoreSchedule? {
        return if (CachePolicy.CACHE == dataOrigin) {
            scheduleMap[store.id]
        } else {
            StoreManager.getInstance().getDefaultSchedule(store, OldCacheType.OriginalData).also {
                scheduleMap[store.id] = it
            }
        }
    }
}
