/*
 * Holds one challenge read from JSON with Gson, with each property bound to its snake_case key
 * through @SerializedName. It has no behaviour beyond the data-class methods.
 */
package galberia

import com.google.gson.annotations.SerializedName

/**
 * Dates stay plain strings here, and each tasks element is read as a generic JSON value, such as a
 * map for an object, because the list is typed Any.
 */
data class GalberiaChallenge(
    @SerializedName("gift_reason")      val giftReason: String = "",
    @SerializedName("id")               val id: Int = 0,
    @SerializedName("icon")             val icon: String = "",
    @SerializedName("icon_completed")   val iconCompleted: String = "",
    @SerializedName("name")             val name: String = "",
    @SerializedName("start_date")       val startDate: String = "",
    @SerializedName("end_date")         val endDate: String = "",
    @SerializedName("image_url")        val imageUrl: String = "",
    @SerializedName("description")      val description: String = "",
    @SerializedName("tasks")            val tasks: List<Any> = emptyList(),
    @SerializedName("miscellaneous")    val miscellaneous: String = "",
    @SerializedName("challenge_reach")  val challengeReach: String = "",
    @SerializedName("challenge_type")   val challengeType: String = "",
    @SerializedName("occurrence")       val occurrence: String = ""
)
