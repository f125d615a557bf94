package app.galberia.offers

/**
 * Loyalty offers calls of the loyalty SDK (GalberiaSdk.offersApi).
 */
interface AuthApi {
    /**
     * Marks the offers rewardIds and the notifications userNotificationIds as read.
     */
    suspend fun markAsRead(rewardIds: String?, userNotificationIds: String?, readAction: ReadAction)
}
