package api.model

import app.galberia.redemption.BankedCurrencyRedemption
import com.google.gson.annotations.SerializedName

/**
 * Gson request body for redeeming banked currency. Every field has a default, so an empty
 * construction sends a zero amount.
 */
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
         * clientId is passed through as given and may be null.
         */
        fun fromRedemption(clientId: String?, redemption: BankedCurrencyRedemption): BankedCurrencyRedemptionRequest {
            val bankedCurrency = redemption.bankedCurrencyAmount
            // The redemption location is read, but no location data is sent with the request
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
            redemption.redemptionLocation
            // Location fields are always null here, so default Gson leaves them out of the JSON.
            return BankedCurrencyRedemptionRequest(
                client = clientId,
                bankedCurrency = bankedCurrency,
                locationId = null,
                latitude = null,
                longitude = null,
                gpsAccuracy = null
            )
        }
    }
}
