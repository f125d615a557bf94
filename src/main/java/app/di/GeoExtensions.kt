/*
 * Extension helpers that convert app geo and cache types into Android location, Google Maps and
 * data-source types.
 */
package app.di

import android.location.Location
import app.geo.area.SquareArea
import app.model.CachePolicy
import app.model2.CacheMode as DataSource
import app.drabelio.model.CacheMode
import app.drabelio.model.GeoLocation
import app.drabelio.model.Store2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson

private val gson = Gson()

fun List<Store2>.formatItems(): String {
    // Each store becomes "[id,name]", joined with ", " inside parentheses; two stores 1/A and 2/B
    // give "([1,A], [2,B])", and an empty list gives "()".
    return joinToString(prefix = "(", postfix = ")") { "[${it.id},${it.name}]" }
}

fun GeoLocation.toLocation(): Location {
    val location = Location("app").apply {
        longitude = this@toLocation.longitude
        latitude = this@toLocation.latitude
    }
    return location
}

fun SquareArea.toLatLngBounds(): LatLngBounds {
    // LatLngBounds takes the south-west corner first, so the argument order must stay.
    return LatLngBounds(
        southWest.toLatLng(),
        northEast.toLatLng(),
    )
}

fun GeoLocation.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

fun CacheMode.toDataSource(): DataSource {
    // The CacheMode receiver is matched against the CachePolicy constants; any other value throws
    // IllegalStateException through error().
    return when (this) {
        CachePolicy.CACHE -> DataSource.CachedData
        CachePolicy.ORIGINAL -> DataSource.OriginalData
        else -> error("Unknown data origin $this")
    }
}
