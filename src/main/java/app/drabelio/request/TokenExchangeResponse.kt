package app.drabelio.request

import com.google.gson.annotations.SerializedName

/**
 * Gson fills authToken by reflection, bypassing Kotlin's non-null check.
 */
data class TokenExchangeResponse(
    @SerializedName("authToken") val authToken: AuthToken
)
