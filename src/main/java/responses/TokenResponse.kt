package responses

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a push-token (DBM) registration: whether it was taken, and its message.
 */
data class TokenResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?
)
