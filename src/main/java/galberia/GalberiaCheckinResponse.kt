/*
 * Gson-mapped result of a check-in, where only checkinId is readable or writable outside the
 * class. Gson has no built-in Joda support, so how created_at is parsed depends on how the Gson
 * instance is configured.
 */
package galberia

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * expiringOn is typed Any?, so Gson fills it with whatever JSON shape arrives, such as a string, a
 * double or a map. locationId stays null when absent, unlike the zero-defaulted checkinId.
 */
data class GalberiaCheckinResponse(
    @SerializedName("created_at") private var createdAt: DateTime? = null,
    @SerializedName("checkin_id") var checkinId: Long = 0,
    @SerializedName("external_uid") private var externalUid: String? = null,
    @SerializedName("pending_points") private var pendingPoints: Long = 0,
    @SerializedName("pending_refresh") private var pendingRefresh: Boolean = false,
    @SerializedName("pending_checkin_message") private var pendingCheckinMessage: String? = null,
    @SerializedName("points_earned") private var pointsEarned: Long = 0,
    @SerializedName("current_membership_level") private var currentMembershipLevel: String? = null,
    @SerializedName("first_checkin") private var firstCheckin: Boolean = false,
    @SerializedName("location_id") private var locationId: Long? = null,
    @SerializedName("store_number") private var storeNumber: String? = null,
    @SerializedName("survey_url") private var surveyUrl: String? = null,
    @SerializedName("expiring_on") private var expiringOn: Any? = null,
)
