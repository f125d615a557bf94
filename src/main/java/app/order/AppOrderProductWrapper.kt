/*
 * Gives an order product a value identity built from its name and special instructions, so product
 * lists can be turned into sets and compared.
 */
package app.order

import java.util.Objects

class AppOrderProductWrapper(
    private val name: String?,
    private val quantity: Int,
    private val specialInstructions: String?
) {
    // Quantity is not part of equality.
    override fun equals(other: Any?): Boolean =
        this === other || other is AppOrderProductWrapper &&
                name == other.name &&
                specialInstructions == other.specialInstructions

    /**
     * Hashes the same two fields that equals compares, which set comparison relies on.
     */
    override fun hashCode(): Int = Objects.hash(name, specialInstructions)
    override fun toString(): String =
        "AppOrderProductWrapper(name=$name, quantity=$quantity, specialInstructions=$specialInstructions)"
}
