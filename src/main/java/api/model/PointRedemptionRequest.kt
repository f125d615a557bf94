/*
 * Builds the JSON body for redeeming a reward with points. fromRedemption takes the id and the
 * optional location fields from a PointRedemption, and Gson writes them under the SerializedName
 * keys.
 */
package api.model

import app.galberia.redemption.PointRedemption
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so each of the six values must be passed explicitly, as
 * fromRedemption does.
 */
data class PointRedemptionRequest(
    @SerializedName("client")
    val client: String?,
    @SerializedName("redeemable_id")
    val redeemableId: Long,
    @SerializedName("location_id")
    val locationId: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("gps_accuracy")
    val gpsAccuracy: Int?
) {
    companion object {
        fun fromRedemption(clientId: String?, redemption: PointRedemption): PointRedemptionRequest {
            // The redemption's rewardId is sent under the redeemable_id key, not under reward_id.
            val redeemableId = redemption.rewardId
            // The redemption location, when there is one, is sent with the request
            val locationId = redemption.redemptionLocation?.locationId
            val latitude = redemption.redemptionLocation?.latitude
            val longitude = redemption.redemptionLocation?.longitude
            val gpsAccuracy = redemption.redemptionLocation?.gpsAccuracy
            // Without a location these are null, so default Gson omits them from the body.
            return PointRedemptionRequest(
                client = clientId,
                redeemableId = redeemableId,
                locationId = locationId,
                latitude = latitude,
                longitude = longitude,
                gpsAccuracy = gpsAccuracy
            )
        }
    }
}
