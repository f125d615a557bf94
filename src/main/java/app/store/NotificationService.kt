package app.store

import app.loyalty.FetchConfig
import com.seltatix.apps.stock.DrabeLioApplication
import kotlinx.coroutines.runBlocking

/**
 * Refreshes the loyalty messages (the inbox notifications) through the loyalty manager; the call
 * blocks until the refresh is done.
 */
class NotificationService private constructor() {

    fun fetchNotifications() {
        runBlocking {
            DrabeLioApplication.appContext._appLoyaltyRepository.refreshLoyalty(FetchConfig(messages = true))
        }
    }

    companion object {
        private val instance = NotificationService()

        @JvmStatic
        fun getInstance(): NotificationService = instance
    }
}
