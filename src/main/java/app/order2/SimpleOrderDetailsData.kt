/*
 * Immutable value passed to OrderDetailsView: delivery mode, store name, address.
 */
package app.order2

import app.drabelio.model.Address2
import com.seltatix.drabelio.core.api.DeliveryMode

data class SimpleOrderDetailsData(
    val deliveryMode: DeliveryMode,
    val storeName: String,
    val address: Address2
)
