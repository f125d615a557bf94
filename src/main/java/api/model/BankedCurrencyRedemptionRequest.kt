/*
 * Builds the JSON body for redeeming a banked currency amount. fromRedemption copies the amount
 * and the optional location fields out of a BankedCurrencyRedemption into this data class, and
 * Gson writes each value under its SerializedName key. The client id comes from the caller, not
 * from the redemption.
 */
package api.model

import app.galberia.redemption.BankedCurrencyRedemption
import com.google.gson.annotations.SerializedName

data class BankedCurrencyRedemptionRequest(
    @SerializedName("client")
    val client: String? = null,
    @SerializedName("banked_currency")
    val bankedCurrency: Double = 0.0,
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
        /**
         * clientId may be null and is passed through unchanged, so the client key can be missing
         * from the body just like the location keys.
         */
        fun fromRedemption(clientId: String?, redemption: BankedCurrencyRedemption): BankedCurrencyRedemptionRequest {
            val bankedCurrency = redemption.bankedCurrencyAmount
            // The redemption location, when there is one, is sent with the request
            val locationId = redemption.redemptionLocation?.locationId
            val latitude = redemption.redemptionLocation?.latitude
            val longitude = redemption.redemptionLocation?.longitude
            val gpsAccuracy = redemption.redemptionLocation?.gpsAccuracy
            // Without a location these are null, so default Gson leaves them out of the JSON.
            return BankedCurrencyRedemptionRequest(
                client = clientId,
                bankedCurrency = bankedCurrency,
                locationId = locationId,
                latitude = latitude,
                longitude = longitude,
                gpsAccuracy = gpsAccuracy
            )
        }
    }
}
