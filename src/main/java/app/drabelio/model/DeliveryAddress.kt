/*
 * Read-only delivery destination carrying an id, a contact phone and courier instructions.
 */
package app.drabelio.model

interface DeliveryAddress {
    val id: Long
    val streetAddress: String
    val building: String
    val zipCode: String
    val city: String
    val specialInstructions: String
    val phoneNumber: String
}
