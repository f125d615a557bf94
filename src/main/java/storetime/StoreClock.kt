package storetime

import app.delivery2.toLegacyDate
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import java.time.LocalDateTime
import java.time.ZoneOffset

/** The store's own wall clock: the time now at the store, from its UTC offset in hours. */
object StoreClock {

    fun now(store: Store): LocalDateTime = LocalDateTime.now(ZoneOffset.ofHours(store.utcOffset))

    fun isStoreOpen(store: Store, storeSchedule: StoreSchedule): Boolean =
        storeSchedule.isOpenAtTime(now(store).toLegacyDate())
}
