package app.loyalty

/**
 * A notification channel: its user-visible name and description, and its id.
 */
data class ChannelData(
    val name: String,
    val description: String,
    val id: String
)
