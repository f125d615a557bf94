/*
 * Describes the loyalty user's profile as read from JSON.
 */
package app.loyalty

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

/**
 * userId, firstName and emailOptIn have no default or nullable type, while both dates and the
 * contact number may be null.
 */
data class AppLoyaltyUser(
    @SerializedName("userId") val userId: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("created_at") val createdAt: LocalDate?,
    @SerializedName("birthday") val birthdayDate: LocalDate?,
    @SerializedName("contact_number") val contactNumber: String?,
    @SerializedName("email_opt_in") val emailOptIn: Boolean
)
