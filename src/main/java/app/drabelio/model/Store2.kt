/*
 * Read-only store contract pairing an Address2 with raw latitude and longitude.
 */
package app.drabelio.model

interface Store2 {
    val id: String
    val name: String
    val address: Address2
    val latitude: Double
    val longitude: Double
}
