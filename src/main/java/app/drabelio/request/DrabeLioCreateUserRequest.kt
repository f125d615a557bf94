/*
 * Gson request body for creating an account, with each JSON key fixed by @SerializedName so
 * renaming a property leaves the wire format unchanged. Every property is private, so the object
 * exists only to be built and serialized.
 */
package app.drabelio.request

import com.google.gson.annotations.SerializedName

/**
 * Email, firstName, lastName, password, phone and profileFieldAnswers have no defaults and must be
 * passed; every other field defaults to null. The exception is registrationMethod, which defaults
 * to "MobileEmail" but is nullable, so a caller can still pass null explicitly. Because some
 * parameters lack defaults, Kotlin generates no no-arg constructor for this class.
 */
data class DrabeLioCreateUserRequest(
    @SerializedName("address") private val address: String? = null,
    @SerializedName("apnToken") private val apnToken: String? = null,
    @SerializedName("basketId") private val basketId: String? = null,
    @SerializedName("birthday") private val birthday: String? = null,
    @SerializedName("city") private val city: String? = null,
    @SerializedName("complianceOptIn") private val complianceOptIn: Boolean? = null,
    @SerializedName("email") private val email: String,
    @SerializedName("emailOptIn") private val emailOptIn: Boolean? = null,
    @SerializedName("externalSource") private val externalSource: String? = null,
    @SerializedName("externalSourceId") private val externalSourceId: String? = null,
    @SerializedName("favouriteLocationExtrefs") private val favouriteLocationExtrefs: String? = null,
    @SerializedName("firstName") private val firstName: String,
    @SerializedName("followUps") private val followUps: Boolean? = null,
    @SerializedName("gcmToken") private val gcmToken: String? = null,
    @SerializedName("gcmTokenReadability") private val gcmTokenReadability: Boolean? = null,
    @SerializedName("lastName") private val lastName: String,
    @SerializedName("marketingSms") private val marketingSms: Boolean? = null,
    @SerializedName("password") private val password: String,
    @SerializedName("phone") private val phone: String,
    @SerializedName("profileFieldAnswers") private val profileFieldAnswers: ProfileFieldAnswers,
    @SerializedName("pushOptIn") private val pushOptIn: Boolean? = null,
    @SerializedName("pushPromoOptIn") private val pushPromoOptIn: Boolean? = null,
    @SerializedName("pushTransactionalOptIn") private val pushTransactionalOptIn: Boolean? = null,
    @SerializedName("registrationMethod") private val registrationMethod: String? = "MobileEmail",
    @SerializedName("state") private val state: String? = null,
    @SerializedName("termsAndConditions") private val termsAndConditions: Boolean? = null,
    @SerializedName("upsell") private val upsell: Boolean? = null,
    @SerializedName("zipCode") private val zipCode: String? = null
)
