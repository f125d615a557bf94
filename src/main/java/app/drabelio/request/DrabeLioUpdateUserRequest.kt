/*
 * Carries the JSON body for updating a user's profile, writing each property under the key given
 * in its @SerializedName. The caller builds one instance per update and Gson turns it into JSON.
 */
package app.drabelio.request

import com.google.gson.annotations.SerializedName

/**
 * Email, firstName, lastName and profileFieldAnswers must be supplied; all other properties are
 * optional. The nullable opt-in flags default to null rather than false, so with Gson's default
 * settings an unset flag is left out of the JSON instead of being sent as false. addToSegment
 * works differently: it defaults to false, so it is written unless a caller passes null.
 * favouriteLocationExtrefs is a single String, not a list.
 */
data class DrabeLioUpdateUserRequest(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("apnToken")
    val apnToken: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("complianceOptIn")
    val complianceOptIn: Boolean? = null,
    @SerializedName("email")
    val email: String,
    @SerializedName("emailOptIn")
    val emailOptIn: Boolean? = null,
    @SerializedName("externalSource")
    val externalSource: String? = null,
    @SerializedName("externalSourceId")
    val externalSourceId: String? = null,
    @SerializedName("favouriteLocationExtrefs")
    val favouriteLocationExtrefs: String? = null,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("followUps")
    val followUps: Boolean? = null,
    @SerializedName("gcmToken")
    val gcmToken: String? = null,
    @SerializedName("gcmTokenReadability")
    val gcmTokenReadability: Boolean? = null,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("marketingSms")
    val marketingSms: Boolean? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("profileFieldAnswers")
    val profileFieldAnswers: ProfileFieldAnswers,
    @SerializedName("pushOptIn")
    val pushOptIn: Boolean? = null,
    @SerializedName("pushPromoOptIn")
    val pushPromoOptIn: Boolean? = null,
    @SerializedName("pushTransactionalOptIn")
    val pushTransactionalOptIn: Boolean? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("termsAndConditions")
    val termsAndConditions: Boolean? = null,
    @SerializedName("upsell")
    val upsell: Boolean? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("addToSegment")
    val addToSegment: Boolean? = false // default value
)
