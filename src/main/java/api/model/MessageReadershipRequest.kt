/*
 * Sends message ids as one comma-separated string under user_rich_notifications.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class MessageReadershipRequest(
    @SerializedName("user_rich_notifications")
    val commaSeparatedMessageIds: String = ""
)
