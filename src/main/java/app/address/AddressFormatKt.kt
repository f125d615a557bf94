package app.address

import app.drabelio.model.DeliveryAddress

/**
 * Combines street, city, and zipcode into a single comma-separated string.
 */
/** Uses: street, city, zip code only. */
fun DeliveryAddress.formatFullAddress(): String =
    listOf(streetAddress, city, zipCode).joinToString(", ")

/** Uses: street only. */
fun DeliveryAddress.formatStreetAddress(): String =
    listOf(streetAddress).filter { it.isNotEmpty() }.joinToString(" ")

/** Uses: city, zip code. */
fun DeliveryAddress.formatCityAndZip(): String =
    listOf(city, zipCode).filter { it.isNotEmpty() }.joinToString(", ")

/** Uses: building, street, city, zip code. */
fun DeliveryAddress.formatBuildingAddress(): String =
    listOf(building, streetAddress, city, zipCode).filter { it.isNotEmpty() }.joinToString(", ")

/** Uses: building, street, city, zip code, special instructions. */
fun DeliveryAddress.formatFullDeliveryAddress(): String =
    listOf(building, streetAddress, city, zipCode, specialInstructions)
        .filter { it.isNotEmpty() }
        .joinToString(" ")
