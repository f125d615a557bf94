/*
 * Gson-mapped inbox message together with its nested media and type models. The raw message_type
 * string stays private and is exposed only through the messageType getter, which parses it again
 * through MessageType.fromValue on every read. Hero content exposes its url, while background
 * content keeps every field private.
 */
package galberia

import com.google.gson.annotations.SerializedName

data class GalberiaMessage(
    @SerializedName("background_content") private var backgroundContent: BackgroundContent? = null,
    @SerializedName("body") var body: String? = null,
    @SerializedName("cta") private var ctas: List<Any> = listOf(),
    @SerializedName("dismissable") private var dismissable: Boolean = false,
    @SerializedName("hero_content") var heroContent: HeroContent? = null,
    @SerializedName("launch_time") var launchTime: String? = null,
    @SerializedName("message_id") var messageId: Long = 0,
    @SerializedName("message_type") private var messageTypeRaw: String? = null,
    @SerializedName("rank") private var rank: Long = 0,
    @SerializedName("style_url") private var styleUrl: String? = null,
    @SerializedName("subtitle") private var subtitle: String? = null,
    @SerializedName("tags") private var tags: List<String> = listOf(),
    @SerializedName("take_down_time") private var takeDownTime: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("read_at") var readAt: String? = null
) {
    // Parsed form of the raw message type; null when missing or unknown.
    val messageType: MessageType?
        get() = messageTypeRaw?.let { MessageType.fromValue(it) }

    data class BackgroundContent(
        @SerializedName("alt_text") private val altText: String? = null,
        @SerializedName("initial_frame") private val initialFrame: String? = null,
        @SerializedName("type") private val type: String? = null,
        @SerializedName("url") private val url: String? = null
    )

    enum class MessageType(val value: String) {
        /**
         * value is the wire string that fromValue compares against. Renaming a constant is
         * harmless, but changing its value changes which JSON strings match.
         */
        UserSpecific("user_specific"), BusinessWide("business_wide");

        companion object {
            /**
             * Linear scan with exact, case-sensitive matching. "business_wide" gives BusinessWide,
             * while "Business_Wide" or any unlisted value gives null instead of throwing.
             */
            fun fromValue(value: String): MessageType? {
                return values().find { it.value == value }
            }
        }
    }

    /**
     * Has the same keys as BackgroundContent, but only url is public.
     */
    data class HeroContent(
        @SerializedName("alt_text") private val altText: String? = null,
        @SerializedName("initial_frame") private val initialFrame: String? = null,
        @SerializedName("type") private val type: String? = null,
        @SerializedName("url") val url: String? = null
    )
}
