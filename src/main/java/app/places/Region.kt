/*
 * Stores an area as two Location2 corners, built from any two GeoLocations or from a center and a
 * square size. Both corners are parceled in order.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.drabelio.model.GeoLocation

data class Region(
    override val southWest: Location2,
    override val northEast: Location2,
) : Bounds, Parcelable {

    constructor(southWest: GeoLocation, northEast: GeoLocation) :
            this(Location2(southWest), Location2(northEast))

    /**
     * Offsets the center by half the size in each direction via offsetByMeters. For example, a
     * size of 2000 m moves each corner 1000 m, which is about 0.009 degrees of both latitude and
     * longitude.
     */
    constructor(
        center: GeoLocation,
        squareSizeMeters: Double
    ) : this(
            center.offsetByMeters(-squareSizeMeters / 2, -squareSizeMeters / 2),
            center.offsetByMeters(squareSizeMeters / 2, squareSizeMeters / 2)
        )

    override fun toString() = "AppRegion(southWest=$southWest, northEast=$northEast)"

    override fun describeContents() = 0

    /**
     * The south-west corner is written first, matching the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        southWest.writeToParcel(parcel, flags)
        northEast.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel) = Region(
            southWest = Location2.CREATOR.createFromParcel(parcel),
            northEast = Location2.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Region>(size)
    }

}
