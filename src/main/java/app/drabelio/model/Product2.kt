/*
 * Read-only product contract: numeric id, display name and cost as Double.
 */
package app.drabelio.model

interface Product2 {
    val productId: Long
    val name: String
    val cost: Double
}
