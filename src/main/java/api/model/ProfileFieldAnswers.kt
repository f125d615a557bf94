/*
 * Holds up to eight optional profile answers as mutable properties, each written by Gson under its
 * own numbered key; any left null is omitted.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ProfileFieldAnswers(
    @SerializedName("upf0")
    var upf0: String? = null,
    @SerializedName("upf1")
    var upf1: String? = null,
    @SerializedName("upf2")
    var upf2: String? = null,
    @SerializedName("upf3")
    var upf3: String? = null,
    @SerializedName("upf4")
    var upf4: String? = null,
    @SerializedName("upf5")
    var upf5: String? = null,
    @SerializedName("upf6")
    var upf6: String? = null,
    @SerializedName("upf7")
    var upf7: String? = null
)
