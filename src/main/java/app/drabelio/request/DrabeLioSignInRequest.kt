/*
 * Holds the JSON body for an email-and-password sign-in, with each key set by @SerializedName.
 */
package app.drabelio.request

import com.google.gson.annotations.SerializedName

/**
 * Email and password are required; basketId, redirectUri and the push-token fields default to
 * null.
 */
data class DrabeLioSignInRequest(
    @SerializedName("apnToken")
    val apnToken: String? = null,
    @SerializedName("basketId")
    val basketId: String? = null,
    @SerializedName("email")
    val email: String,
    @SerializedName("gcmToken")
    val gcmToken: String? = null,
    @SerializedName("gcmTokenReadability")
    val gcmTokenReadability: Boolean? = null,
    @SerializedName("password")
    val password: String,
    @SerializedName("redirectUri")
    val redirectUri: String? = null
)
