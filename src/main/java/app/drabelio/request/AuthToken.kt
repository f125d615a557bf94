/*
 * Gson model of an access token and a refresh token; every field has a default, which gives a
 * no-arg constructor, so absent keys stay zero or empty.
 */
package app.drabelio.request

import com.google.gson.annotations.SerializedName

data class AuthToken(
    @SerializedName("expiresAt") private val expiresAt: Long = 0,
    @SerializedName("refreshToken") val refreshToken: String = "",
    @SerializedName("refreshTokenExpiresAt") private val refreshTokenExpiresAt: Long = 0,
    @SerializedName("token") val token: String = ""
)
