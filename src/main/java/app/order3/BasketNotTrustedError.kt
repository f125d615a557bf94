/*
 * Carries a trust flag and a message read from JSON by Gson, defaulting to trusted.
 */
package app.order3

import com.google.gson.annotations.SerializedName

data class BasketNotTrustedError(
    @SerializedName("isTrusted") val isTrusted: Boolean = true,
    @SerializedName("message") val message: String = ""
)
