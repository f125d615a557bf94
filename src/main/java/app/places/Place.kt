/*
 * Bundles a place's name, address, location and optional region and delivery address into a
 * parcelable value. Equality and hash code compare all five fields. Parceling writes each nested
 * object inline in the same Parcel, with a 0/1 marker before each nullable one so createFromParcel
 * knows whether to read it.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable

class Place(
    override val placeName: String?,
    override val address: String,
    override val location: Location2,
    override val region: Region?,
    override val deliveryAddress: DeliveryAddress?
) : PlaceData, Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Place) return false

        if (placeName != other.placeName) return false
        if (address != other.address) return false
        if (location != other.location) return false
        if (region != other.region) return false
        if (deliveryAddress != other.deliveryAddress) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination; null optional fields contribute 0, consistent with
     * equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = placeName?.hashCode() ?: 0
        result = 31 * result + address.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "AppPlace(placeName=$placeName, address=$address, location=$location, " +
                "region=$region, deliveryAddress=$deliveryAddress)"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeName)
        parcel.writeString(address)
        location.writeToParcel(parcel, flags)
        // Marker 0 means absent and nothing follows; 1 means the region's two locations follow.
        // Example: no region with a delivery address gives 0, then 1, then the seven address
        // fields.
        if (region == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            region.writeToParcel(parcel, flags)
        }
        if (deliveryAddress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            deliveryAddress.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Place> {
        /**
         * Arguments are evaluated in order, matching the write order: the strings, the location,
         * then each marker and its optional body.
         */
        override fun createFromParcel(parcel: Parcel) = Place(
            placeName = parcel.readString(),
            address = parcel.readString(),
            location = Location2.CREATOR.createFromParcel(parcel),
            region = if (parcel.readInt() == 0) null else Region.CREATOR.createFromParcel(parcel),
            deliveryAddress = if (parcel.readInt() == 0) null else DeliveryAddress.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Place>(size)
    }

}
