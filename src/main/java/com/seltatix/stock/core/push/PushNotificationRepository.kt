/*
 * Declares a push messaging contract: a suspending token lookup, a check and recheck of whether
 * notifications are enabled, and callback registration for incoming messages, enabled-state
 * changes and new tokens.
 */
package com.seltatix.stock.core.push

import com.google.firebase.messaging.RemoteMessage

interface PushNotificationRepository {
    suspend fun getToken(): String?
    fun checkNotificationsState()
    fun areNotificationEnabled(): Boolean
    fun addPushNotificationHandler(pushNotificationHandler: (RemoteMessage) -> Unit)
    fun addNotificationsEnabledListener(notificationsEnabledListener: (Boolean) -> Unit)
    fun removeNotificationsEnabledListener(notificationsEnabledListener: (Boolean) -> Unit)
    fun addTokenListener(pushTokenListener: (String) -> Unit)
}
