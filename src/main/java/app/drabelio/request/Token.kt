/*
 * Holds a provider's access token with an optional refresh token and expiry, mapped by Gson from
 * the same-named JSON keys.
 */
package app.drabelio.request

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("expiresAt"    ) val expiresAt    : Int?    = null,
    @SerializedName("provider"     ) val provider     : String,
    @SerializedName("refreshToken" ) val refreshToken : String? = null,
    @SerializedName("token"        ) val token        : String
)
