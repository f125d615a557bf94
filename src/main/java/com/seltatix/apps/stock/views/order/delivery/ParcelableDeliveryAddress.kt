/*
 * Delivery address that can be passed through Android Parcels. writeToParcel writes the id and
 * then the six strings. CREATOR reads them back in the same order to rebuild the object. Both
 * sides must keep that order.
 */
package com.seltatix.apps.stock.views.order.delivery

import android.os.Parcel
import android.os.Parcelable
import app.drabelio.model.DeliveryAddress

data class ParcelableDeliveryAddress(
    override val id: Long,
    override val building: String,
    override val city: String,
    override val phoneNumber: String,
    override val streetAddress: String,
    override val zipCode: String,
    override val specialInstructions: String
) : DeliveryAddress, Parcelable {

    /**
     * The field order here must match the read order in createFromParcel; a swap would silently
     * put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(building)
        parcel.writeString(city)
        parcel.writeString(phoneNumber)
        parcel.writeString(streetAddress)
        parcel.writeString(zipCode)
        parcel.writeString(specialInstructions)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor field in order and stops at the first difference, so equality
     * matches the generated hashCode, which covers the same fields.
     */
    override fun equals(other: Any?): Boolean {

        when {

            this === other -> return true

            // Also covers null, so a null argument returns false here.
            other !is ParcelableDeliveryAddress -> return false

            this.id != other.id -> return false

            this.building != other.building -> return false

            this.city != other.city -> return false

            this.phoneNumber != other.phoneNumber -> return false

            this.streetAddress != other.streetAddress -> return false

            this.zipCode != other.zipCode -> return false

            this.specialInstructions != other.specialInstructions -> return false

        }

        return true

    }

    /**
     * Named CREATOR so that Android finds the static CREATOR field it needs to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<ParcelableDeliveryAddress> {

        override fun createFromParcel(parcel: Parcel): ParcelableDeliveryAddress {

            // Reads in the same order as writeToParcel; a null string in the parcel makes the !!
            // calls throw instead of building an address with null fields.
            return ParcelableDeliveryAddress(

                parcel.readLong(),

                parcel.readString()!!,

                parcel.readString()!!,

                parcel.readString()!!,

                parcel.readString()!!,

                parcel.readString()!!,

                parcel.readString()!!

            )

        }

        /**
         * Returns a null-filled array, e.g. size 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<ParcelableDeliveryAddress?> {

            return arrayOfNulls(size)

        }

    }

}
