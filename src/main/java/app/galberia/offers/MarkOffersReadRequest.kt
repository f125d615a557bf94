package app.galberia.offers

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT offers/mark_read: comma-separated reward and user-notification ids.
 */
data class MarkOffersReadRequest(
    @SerializedName("reward_ids") val rewardIds: String?,
    @SerializedName("user_notification_ids") val userNotificationIds: String?,
    @SerializedName("read_action") val readAction: ReadAction
)
