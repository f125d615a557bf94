/*
 * Holds one delivery address as an immutable value that implements the model's DeliveryAddress
 * interface and can be passed through an Android Parcel. Data class equality and hash code cover
 * all seven fields.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable

data class DeliveryAddress(
    override val building: String,
    override val city: String,
    override val id: Long,
    override val phoneNumber: String,
    override val specialInstructions: String,
    override val streetAddress: String,
    override val zipCode: String
) : app.drabelio.model.DeliveryAddress, Parcelable {

    override fun toString() =
        "AppDeliveryAddress(building=$building, city=$city, id=$id, phoneNumber=$phoneNumber, " +
                "specialInstructions=$specialInstructions, streetAddress=$streetAddress, zipCode=$zipCode)"

    override fun describeContents() = 0

    /**
     * Writes the fields in a fixed order that createFromParcel reads back in exactly the same
     * sequence; changing one order without the other would shift every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(building)
        parcel.writeString(city)
        parcel.writeLong(id)
        parcel.writeString(phoneNumber)
        parcel.writeString(specialInstructions)
        parcel.writeString(streetAddress)
        parcel.writeString(zipCode)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
        /**
         * Place calls this right after its own presence marker, so it must consume exactly what
         * writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = DeliveryAddress(
            building = parcel.readString(),
            city = parcel.readString(),
            id = parcel.readLong(),
            phoneNumber = parcel.readString(),
            specialInstructions = parcel.readString(),
            streetAddress = parcel.readString(),
            zipCode = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DeliveryAddress>(size)
    }

}
