package app.loyalty

import com.google.gson.annotations.SerializedName
import org.joda.time.j_2

/**
 * userId, firstName and emailOptIn cannot be null; both dates and the contact number may be.
 */
data class AppLoyaltyUser(
    @SerializedName("userId") val userId: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("created_at") val createdAt: j_2?,
    @SerializedName("birthday") val birthdayDate: j_2?,
    @SerializedName("contact_number") val contactNumber: String?,
    @SerializedName("email_opt_in") val emailOptIn: Boolean
)
