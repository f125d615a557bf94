package app.drabelio.request

import com.google.gson.annotations.SerializedName

/**
 * Asks the profile server to send a password-reset mail to email.
 */
data class ResetPasswordRequest(
    @SerializedName("email") val email: String
)
