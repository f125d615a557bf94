/*
 * Builds the JSON body for redeeming a reward by id. fromRedemption reads the reward id and the
 * optional location from a RewardRedemption, and Gson names each field by its SerializedName key.
 * The client id comes from the caller.
 */
package api.model

import app.galberia.redemption.RewardRedemption
import com.google.gson.annotations.SerializedName

data class RewardRedemptionRequest(
    @SerializedName("client")
    val client: String? = null,
    @SerializedName("reward_id")
    val rewardId: Long = 0,
    @SerializedName("location_id")
    val locationId: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("gps_accuracy")
    val gpsAccuracy: Int? = null
) {
    companion object {
        fun fromRedemption(clientId: String?, redemption: RewardRedemption): RewardRedemptionRequest {
            val rewardId = redemption.rewardId
            // The redemption location, when there is one, is sent with the request
            val locationId = redemption.redemptionLocation?.locationId
            val latitude = redemption.redemptionLocation?.latitude
            val longitude = redemption.redemptionLocation?.longitude
            val gpsAccuracy = redemption.redemptionLocation?.gpsAccuracy
            // Without a location these are null, so default Gson omits them.
            return RewardRedemptionRequest(
                client = clientId,
                rewardId = rewardId,
                locationId = locationId,
                latitude = latitude,
                longitude = longitude,
                gpsAccuracy = gpsAccuracy
            )
        }
    }
}
