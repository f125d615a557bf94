/*
 * Holds a latitude/longitude pair as a parcelable value. It can copy any GeoLocation into this
 * concrete type, and it hands distance math to GeoLocation's shared defaults.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.drabelio.model.GeoLocation

data class Location2(
    override val latitude: Double,
    override val longitude: Double,
) : GeoLocation, Parcelable {

    /**
     * Copies only latitude and longitude, so Region and Place can store this concrete parcelable
     * type.
     */
    constructor(location: GeoLocation) : this(location.latitude, location.longitude)

    override fun distanceTo(other: GeoLocation, approximate: Boolean) =
        GeoLocation.DistanceDefaults.distanceBetween(this, other, approximate)

    override fun toString() = "AppLocation($latitude, $longitude)"

    override fun describeContents() = 0

    /**
     * Two doubles with latitude first; Region and Place embed this inline with no length or
     * marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<Location2> {
        override fun createFromParcel(parcel: Parcel) = Location2(
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<Location2>(size)
    }

}
