package app.places

import app.drabelio.model.GeoLocation

/**
 * Summary information about a place.
 */
interface PlaceData {
    /**
     * Delivery address details of the place, if any.
     */
    val deliveryAddress: app.drabelio.model.DeliveryAddress?

    /**
     * Human-readable place name.
     */
    val placeName: String?

    /**
     * The street address of the place.
     */
    val address: String

    /**
     * The geographic location of the place.
     */
    val location: GeoLocation

    /**
     * Bounds of region of interest.
     */
    val region: Bounds?
}
