/*
 * Holds a delivery address as an immutable DeliveryAddress and supplies a mutable builder for it.
 * The builder collects fields through chained setters, each returning the same builder via apply.
 * build then replaces any unset field with a default, so the resulting address never holds nulls.
 */
package app.model

import app.drabelio.model.DeliveryAddress

data class DefaultDeliveryAddress(
    override val id: Long,
    override val building: String,
    override val streetAddress: String,
    override val city: String,
    override val zipCode: String,
    override val phoneNumber: String,
    override val specialInstructions: String,
) :
    DeliveryAddress {
    override fun toString(): String {
        return "DefaultDeliveryAddress(id=$id, building=$building, streetAddress=$streetAddress, city=$city, zipCode=$zipCode, phoneNumber=$phoneNumber, specialInstructions=$specialInstructions)"
    }

    /**
     * Setters may be called in any order and repeated, and the last value wins; as a data class
     * the builder also gets equals and copy over its private fields.
     */
    data class DeliveryAddressBuilder(
        private var id: Long? = null,
        private var building: String? = null,
        private var streetAddress: String? = null,
        private var city: String? = null,
        private var zipCode: String? = null,
        private var phoneNumber: String? = null,
        private var specialInstructions: String? = null,
    ) {
        /**
         * Unset fields become 0 for id and empty strings elsewhere, so build() with no setters
         * yields id 0 and all text blank.
         */
        fun build(): DefaultDeliveryAddress = DefaultDeliveryAddress(
            id ?: 0,
            building ?: "",
            streetAddress ?: "",
            city ?: "",
            zipCode ?: "",
            phoneNumber ?: "",
            specialInstructions ?: ""
        )

        fun setBuilding(building: String) = apply { this.building = building }
        fun setCity(city: String) = apply { this.city = city }

        fun setId(id: Long) = apply { this.id = id }
        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }

        fun setSpecialInstructions(specialInstructions: String) =
            apply { this.specialInstructions = specialInstructions }

        fun setStreetAddress(streetAddress: String) = apply { this.streetAddress = streetAddress }
        fun setZipCode(zipCode: String) = apply { this.zipCode = zipCode }

        override fun toString(): String {
            return "Builder(id=$id, building=$building, streetAddress=$streetAddress, city=$city, zipCode=$zipCode, phoneNumber=$phoneNumber, specialInstructions=$specialInstructions)"
        }
    }
}
