/*
 * Builds a DeliveryAddress from a CarmenFeature. Its context entries and its own type and house
 * number become featureId/value pairs, and the place, building, address and postcode values are
 * picked from them by id.
 */
package geocoder

import app.places.DeliveryAddress
import com.mapbox.api.geocoding.v5.models.CarmenFeature

private fun combineProperties(feature: CarmenFeature): List<Property> {
    return extractContext(feature).plus(buildPlaceProperties(feature))
}

// Each context entry is keyed by the part of its id before the first dot
private fun extractContext(feature: CarmenFeature): List<Property> {
    return feature.context()?.mapNotNull {
        it.id()?.substringBefore('.')?.let { id ->
            it.text()?.let { value ->
                Property(id, value)
            }
        }
    } ?: listOf()
}

/**
 * Returns the first match, so context entries win over the feature's own property when ids repeat.
 */
private fun findProperty(list: List<Property>, id: String): String? {
    return list.find { it.featureId == id }?.value
}

private fun buildPlaceProperties(feature: CarmenFeature): List<Property> {
    val featureType = feature.id()?.substringBefore('.')
    val featureText = featureType?.let { feature.text() }
    val placeProperty = if (featureType != null && featureText != null) {
        Property(featureType, featureText)
    } else null
    val address = feature.address()?.let {
        Property("building", it)
    }
    return listOfNotNull(placeProperty, address)
}

fun CarmenFeature.toAddress(): DeliveryAddress {
    val properties = combineProperties(this)
    val city = findProperty(properties, "place") ?: ""
    // Missing or empty parts are skipped, so building "12" and address "Main St" give "12 Main
    // St", and neither part gives an empty string.
    val street = listOf(findProperty(properties, "building"), findProperty(properties, "address"))
            .filterNot { it.isNullOrEmpty() }
            .joinToString(" ")
    val zip = findProperty(properties, "postcode") ?: ""

    return DeliveryAddress("", city, 0L, "", "", street, zip)
}
