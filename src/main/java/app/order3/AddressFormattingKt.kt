/*
 * Turns addresses and stores into display text: comma-joined address lines, a localized distance
 * phrase when a user location is known, and a localized address whose template depends on whether
 * the store has a cross street.
 */
package app.order3

import android.content.Context
import android.location.Location
import android.text.TextUtils
import app.drabelio.model.Address2
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Store

/**
 * Keeps every part, so an empty city gives "1 Main, , CO, 80202".
 */
fun Address2.formatAddress(): String = listOf(street, city, state, zipCode).joinToString()

/**
 * Drops null or empty parts first, so street "1 Main", an empty city, "CO" and "80202" give "1
 * Main, CO, 80202".
 */
fun Store.formatStoreAddress(): String =
    listOf(address.street, address.city, address.state, address.zip)
        .filterNot(TextUtils::isEmpty)
        .joinToString(", ")

fun formatMilesAway(context: Context, store: Store, userLocation: Location?): String? {
    return userLocation?.let {
        context.getString(
            R.string.store_detail_miles_away_format,
            store.milesToLocation(userLocation)
        )
    }
}

fun Store.formatAddressWithCrossStreet(
    context: Context,
    address: Address2 = this.address
): String {
    return if (TextUtils.isEmpty(crossStreet)) {
        context.getString(
            R.string.location_search_store_address_format,
            address.street,
            address.city,
            address.state,
            address.zipCode
        )
    } else {
        context.getString(
            R.string.location_search_store_address_with_cross_street_format,
            address.street,
            address.city,
            address.state,
            address.zipCode,
            crossStreet
        )
    }
}
