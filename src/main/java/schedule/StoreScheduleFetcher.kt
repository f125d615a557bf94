/*
 * Suspending lookup of a store's schedule, given a CacheMode origin; the result may be null.
 */
package schedule

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import app.drabelio.model.CacheMode

interface StoreScheduleFetcher {
    suspend fun getStoreSchedule(
        store: Store,
        dataOrigin: CacheMode
    ): StoreSchedule?
}
