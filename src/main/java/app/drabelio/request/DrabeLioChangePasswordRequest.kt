/*
 * Gson body for a password change; all three fields are required and private, so the object is
 * only built and serialized.
 */
package app.drabelio.request

import com.google.gson.annotations.SerializedName

data class DrabeLioChangePasswordRequest(
    @SerializedName("currentPassword") private val currentPassword: String,
    @SerializedName("newPassword") private val newPassword: String,
    @SerializedName("newPasswordConfirmation") private val newPasswordConfirmation: String
)
