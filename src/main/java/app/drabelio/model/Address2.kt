/*
 * Read-only postal address contract; Store2 uses it for its address.
 */
package app.drabelio.model

interface Address2 {
    val city: String
    val state: String
    val street: String
    val zipCode: String
}
