/*
 * Describes the JSON body for getting or creating a profile through an outside sign-in provider.
 * Gson reads and writes each property under the key named in its @SerializedName.
 */
package app.drabelio.request

import com.google.gson.annotations.SerializedName

/**
 * Only provider and providerToken have to be given. Every other property defaults to null, and
 * with Gson's default settings null properties are left out of the written JSON, so a caller sends
 * just the fields it sets.
 */
data class DrabeLioGetOrCreateProfileRequest(
    @SerializedName("apnToken")
    val apnToken: String? = null,
    @SerializedName("basketId")
    val basketId: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("emailOptIn")
    val emailOptIn: Boolean? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("gcmToken")
    val gcmToken: String? = null,
    @SerializedName("gcmTokenReadability")
    val gcmTokenReadability: Boolean? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("providerToken")
    val providerToken: String,
    @SerializedName("providerUserId")
    val providerUserId: String? = null,
    @SerializedName("redirectUri")
    val redirectUri: String? = null,
    @SerializedName("signupChannel")
    val signupChannel: String? = null
)
