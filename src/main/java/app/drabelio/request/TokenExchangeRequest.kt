package app.drabelio.request

import com.google.gson.annotations.SerializedName

/**
 * The user's tokens of other providers, sent to get an auth token of the profile server.
 */
data class TokenExchangeRequest(
    @SerializedName("tokens") val tokens: List<Token>
)
